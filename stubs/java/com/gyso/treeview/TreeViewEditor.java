/*
 * Stand-in for GysoTreeView's TreeViewEditor (com.gyso.treeview), which isn't served here: edits
 * the shown tree (add/remove nodes), centres it, and draws the whole tree into a Bitmap.
 */
package com.gyso.treeview;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.gyso.treeview.adapter.TreeViewAdapter;
import com.gyso.treeview.model.NodeModel;
import com.gyso.treeview.model.TreeModel;

public class TreeViewEditor {
    private final GysoTreeView treeView;

    public TreeViewEditor(GysoTreeView treeView) {
        this.treeView = treeView;
    }

    /** Moves the tree so that its middle is in the middle of the view. */
    public void focusMidLocation() {
        treeView.focusMidLocation();
    }

    @SafeVarargs
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final <T> void addChildNodes(NodeModel<T> parent, NodeModel<T>... children) {
        TreeViewAdapter adapter = treeView.getAdapter();
        TreeModel<T> model = adapter.getTreeModel();
        model.addNode(parent, children);
        adapter.notifyDataSetChange();
    }

    /** Removes node (with its subtree) from its parent. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> void removeNode(NodeModel<T> node) {
        TreeViewAdapter adapter = treeView.getAdapter();
        TreeModel<T> model = adapter.getTreeModel();
        model.removeNode(node.parentNode, node);
        adapter.notifyDataSetChange();
    }

    /**
     * Draws the whole tree, whatever part of it is on screen, scaled by scale on a bgColor
     * background with padding pixels around it.
     */
    public Bitmap drawTreeToBitmap(float scale, int bgColor, int padding) {
        int[] size = treeView.ensureContentLaidOut();
        int width = Math.max(1, Math.round(size[0] * scale) + 2 * padding);
        int height = Math.max(1, Math.round(size[1] * scale) + 2 * padding);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(bgColor);
        canvas.translate(padding, padding);
        canvas.scale(scale, scale);
        treeView.drawContent(canvas);
        return bitmap;
    }
}
