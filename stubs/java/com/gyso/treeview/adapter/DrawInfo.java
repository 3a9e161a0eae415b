/*
 * Stand-in for GysoTreeView's DrawInfo (com.gyso.treeview), which isn't served here: what a line
 * needs to join a parent node's view to a child node's view on a canvas.
 */
package com.gyso.treeview.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class DrawInfo {
    private final Canvas canvas;
    private final TreeViewHolder<?> fromHolder;
    private final TreeViewHolder<?> toHolder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public DrawInfo(Canvas canvas, TreeViewHolder<?> fromHolder, TreeViewHolder<?> toHolder) {
        this.canvas = canvas;
        this.fromHolder = fromHolder;
        this.toHolder = toHolder;
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public TreeViewHolder<?> getFromHolder() {
        return fromHolder;
    }

    public TreeViewHolder<?> getToHolder() {
        return toHolder;
    }

    public Paint getPaint() {
        return paint;
    }

    public Path getPath() {
        return path;
    }
}
