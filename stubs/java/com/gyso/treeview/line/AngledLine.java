/*
 * Stand-in for GysoTreeView's AngledLine (com.gyso.treeview), which isn't served here: an elbow
 * line (down from the parent, across at mid height, down into the child), as family trees draw.
 */
package com.gyso.treeview.line;

import android.graphics.Paint;
import android.graphics.Path;

import com.gyso.treeview.adapter.DrawInfo;

public class AngledLine extends BaseLine {
    public AngledLine(int color, int widthDp) {
        super(color, widthDp);
    }

    @Override
    public void draw(DrawInfo drawInfo) {
        Paint paint = preparePaint(drawInfo);
        float[] from = fromPoint(drawInfo.getFromHolder().getView());
        float[] to = toPoint(drawInfo.getToHolder().getView());
        float midY = (from[1] + to[1]) / 2f;
        Path path = drawInfo.getPath();
        path.moveTo(from[0], from[1]);
        path.lineTo(from[0], midY);
        path.lineTo(to[0], midY);
        path.lineTo(to[0], to[1]);
        drawInfo.getCanvas().drawPath(path, paint);
    }
}
