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
        float[] from = fromPoint(drawInfo.getFromHolder().getView());
        float[] to = toPoint(drawInfo.getToHolder().getView());
        drawInfo.getCanvas().drawLine(from[0], from[1], to[0], to[1], paint);
    }
}
