/*
 * Stand-in for GysoTreeView's layout managers (com.gyso.treeview), which aren't served here: place
 * every node's view (already measured) and report the size of the whole tree.
 */
package com.gyso.treeview.layout;

import android.graphics.Rect;
import android.view.View;

import com.gyso.treeview.line.BaseLine;
import com.gyso.treeview.model.NodeModel;
import com.gyso.treeview.model.TreeModel;

import java.util.Map;

public abstract class TreeLayoutManager {
    protected final BaseLine baseline;

    protected TreeLayoutManager(BaseLine baseline) {
        this.baseline = baseline;
    }

    public BaseLine getBaseline() {
        return baseline;
    }

    /** Fills positions (left/top/right/bottom of each node's view) and returns the tree's size. */
    public abstract int[] performLayout(TreeModel<?> model, Map<NodeModel<?>, View> views, Map<NodeModel<?>, Rect> positions);
}
