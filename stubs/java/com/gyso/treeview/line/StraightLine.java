/*
 * Stand-in for GysoTreeView's StraightLine (com.gyso.treeview), which isn't served here: a straight
 * line from the parent's bottom centre to the child's top centre.
 */
package com.gyso.treeview.line;

import android.graphics.Paint;

import com.gyso.treeview.adapter.DrawInfo;

public class StraightLine extends BaseLine {
    public StraightLine(int color, int widthDp) {
        super(color, widthDp);
    }

    @Override
    public void draw(DrawInfo drawInfo) {
        Paint paint = preparePaint(drawInfo);
        float[] a = fromPoint(drawInfo.getFromHolder().getView());
        float[] b = toPoint(drawInfo.getToHolder().getView());
        drawInfo.getCanvas().drawLine(a[0], a[1], b[0], b[1], paint);
    }
}
