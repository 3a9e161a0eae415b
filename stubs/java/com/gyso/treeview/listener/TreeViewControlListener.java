/*
 * Stand-in for GysoTreeView's TreeViewControlListener (com.gyso.treeview), which isn't served here.
 */
package com.gyso.treeview.listener;

import android.view.View;

import com.gyso.treeview.model.NodeModel;

public interface TreeViewControlListener {
    int MAX_SCALE = 1;
    int MIN_SCALE = -1;
    int FREE_SCALE = 0;

    /** state: 1 while enlarging, -1 while shrinking, 0 once scaling ends; percent = scale * 100. */
    void onScaling(int state, int percent);

    void onDragMoveNodesHit(NodeModel<?> draggingNode, NodeModel<?> hittingNode, View draggingView, View hittingView);
}
