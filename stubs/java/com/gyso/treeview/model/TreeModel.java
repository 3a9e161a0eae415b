/*
 * Stand-in for GysoTreeView's TreeModel (com.gyso.treeview), which isn't served here: the tree of
 * NodeModels the view draws, with adding and removing of child nodes.
 */
package com.gyso.treeview.model;

import java.util.ArrayList;
import java.util.List;

public class TreeModel<T> {
    private final NodeModel<T> rootNode;

    public TreeModel(NodeModel<T> rootNode) {
        this.rootNode = rootNode;
        rootNode.parentNode = null;
        setDeep(rootNode, 0);
    }

    public NodeModel<T> getRootNode() {
        return rootNode;
    }

    @SafeVarargs
    public final void addNode(NodeModel<T> parent, NodeModel<T>... children) {
        for (NodeModel<T> child : children) {
            child.parentNode = parent;
            parent.childNodes.add(child);
            setDeep(child, parent.deep + 1);
        }
    }

    public void removeNode(NodeModel<T> parent, NodeModel<T> child) {
        if (parent != null && parent.childNodes.remove(child)) {
            child.parentNode = null;
        }
    }

    /** All nodes, breadth first from the root. */
    public List<NodeModel<T>> getAllNodes() {
        List<NodeModel<T>> out = new ArrayList<>();
        out.add(rootNode);
        for (int i = 0; i < out.size(); i++) {
            out.addAll(out.get(i).childNodes);
        }
        return out;
    }

    private void setDeep(NodeModel<T> node, int deep) {
        node.deep = deep;
        for (NodeModel<T> child : node.childNodes) setDeep(child, deep + 1);
    }
}
