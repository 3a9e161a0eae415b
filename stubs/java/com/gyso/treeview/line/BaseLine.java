/*
 * Stand-in for GysoTreeView's BaseLine (com.gyso.treeview), which isn't served here: a line style
 * (colour, width in dp) that draws the connection between a parent's view and a child's view.
 */
package com.gyso.treeview.line;

import android.content.res.Resources;
import android.graphics.Paint;
import android.view.View;

import com.gyso.treeview.adapter.DrawInfo;

public abstract class BaseLine {
    protected final int color;
    protected final int widthDp;

    protected BaseLine(int color, int widthDp) {
        this.color = color;
        this.widthDp = widthDp;
    }

    public abstract void draw(DrawInfo drawInfo);

    protected Paint preparePaint(DrawInfo drawInfo) {
        Paint paint = drawInfo.getPaint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(widthDp * Resources.getSystem().getDisplayMetrics().density);
        drawInfo.getPath().reset();
        return paint;
    }

    /** Bottom centre of the parent's view, in the views' common parent coordinates. */
    protected static float[] fromPoint(View from) {
        return new float[] {from.getLeft() + from.getWidth() / 2f, from.getBottom()};
    }

    /** Top centre of the child's view. */
    protected static float[] toPoint(View to) {
        return new float[] {to.getLeft() + to.getWidth() / 2f, to.getTop()};
    }
}
