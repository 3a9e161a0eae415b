/*
 * Stand-in for GysoTreeView's NodeModel (com.gyso.treeview), which isn't served here: one node of
 * a tree, holding the app's value, its parent and its children in order.
 */
package com.gyso.treeview.model;

import java.util.ArrayList;
import java.util.List;

public class NodeModel<T> {
    public T value;
    public NodeModel<T> parentNode;
    public final List<NodeModel<T>> childNodes = new ArrayList<>();
    /** Depth below the root (root = 0), kept up to date by TreeModel. */
    public int deep;

    public NodeModel(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public NodeModel<T> getParentNode() {
        return parentNode;
    }

    public List<NodeModel<T>> getChildNodes() {
        return childNodes;
    }
}
