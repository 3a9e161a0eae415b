/*
 * Stand-in for GysoTreeView's TreeViewAdapter (com.gyso.treeview), which isn't served here: makes
 * and binds one view per node of its TreeModel and names the line drawn to each node; the
 * GysoTreeView it is set on rebuilds when the model is set or the data change.
 */
package com.gyso.treeview.adapter;

import android.view.ViewGroup;

import com.gyso.treeview.line.BaseLine;
import com.gyso.treeview.model.NodeModel;
import com.gyso.treeview.model.TreeModel;

public abstract class TreeViewAdapter<T> {
    private TreeModel<T> treeModel;
    private Runnable observer;

    public abstract TreeViewHolder<T> onCreateViewHolder(ViewGroup parent, NodeModel<T> node);

    public abstract void onBindViewHolder(TreeViewHolder<T> holder);

    /** The line drawn from the parent to holder's node; null uses the layout manager's line. */
    public BaseLine onDrawLine(DrawInfo drawInfo) {
        return null;
    }

    public TreeModel<T> getTreeModel() {
        return treeModel;
    }

    public void setTreeModel(TreeModel<T> treeModel) {
        this.treeModel = treeModel;
        notifyDataSetChange();
    }

    public void notifyDataSetChange() {
        if (observer != null) observer.run();
    }

    /** Called by GysoTreeView when the adapter is set on it. */
    public void setDataSetObserver(Runnable observer) {
        this.observer = observer;
    }
}
