/*
 * Stand-in for GysoTreeView's top-down layout manager (com.gyso.treeview), which isn't served here:
 * the root on top, each generation one row lower (rows spaceParentToChild dp apart), siblings side
 * by side (spacePeerToPeer dp apart) and every parent centred over its own subtree.
 */
package com.gyso.treeview.layout;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.gyso.treeview.line.BaseLine;
import com.gyso.treeview.model.NodeModel;
import com.gyso.treeview.model.TreeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerticalDownTreeLayoutManager extends TreeLayoutManager {
    private final int spaceParentToChild;
    private final int spacePeerToPeer;

    public VerticalDownTreeLayoutManager(Context context, int spaceParentToChildDp, int spacePeerToPeerDp, BaseLine baseline) {
        super(baseline);
        float density = context.getResources().getDisplayMetrics().density;
        this.spaceParentToChild = Math.round(spaceParentToChildDp * density);
        this.spacePeerToPeer = Math.round(spacePeerToPeerDp * density);
    }

    @Override
    public int[] performLayout(TreeModel<?> model, Map<NodeModel<?>, View> views, Map<NodeModel<?>, Rect> positions) {
        NodeModel<?> root = model.getRootNode();
        List<Integer> rowHeights = new ArrayList<>();
        Map<NodeModel<?>, Integer> widths = new HashMap<>();
        measureSubtree(root, 0, views, rowHeights, widths);
        int[] rowTops = new int[rowHeights.size()];
        int y = 0;
        for (int i = 0; i < rowTops.length; i++) {
            rowTops[i] = y;
            y += rowHeights.get(i) + spaceParentToChild;
        }
        place(root, 0, 0, views, widths, rowTops, positions);
        int height = rowTops.length == 0 ? 0 : y - spaceParentToChild;
        return new int[] {widths.get(root), height};
    }

    private int measureSubtree(NodeModel<?> node, int depth, Map<NodeModel<?>, View> views,
                               List<Integer> rowHeights, Map<NodeModel<?>, Integer> widths) {
        View view = views.get(node);
        int width = view == null ? 0 : view.getMeasuredWidth();
        int height = view == null ? 0 : view.getMeasuredHeight();
        if (rowHeights.size() <= depth) rowHeights.add(height);
        else rowHeights.set(depth, Math.max(rowHeights.get(depth), height));
        int childrenWidth = 0;
        for (NodeModel<?> child : node.childNodes) {
            if (childrenWidth > 0) childrenWidth += spacePeerToPeer;
            childrenWidth += measureSubtree(child, depth + 1, views, rowHeights, widths);
        }
        int subtreeWidth = Math.max(width, childrenWidth);
        widths.put(node, subtreeWidth);
        return subtreeWidth;
    }

    private void place(NodeModel<?> node, int depth, int left, Map<NodeModel<?>, View> views,
                       Map<NodeModel<?>, Integer> widths, int[] rowTops, Map<NodeModel<?>, Rect> positions) {
        int subtreeWidth = widths.get(node);
        View view = views.get(node);
        int width = view == null ? 0 : view.getMeasuredWidth();
        int height = view == null ? 0 : view.getMeasuredHeight();
        int x = left + (subtreeWidth - width) / 2;
        positions.put(node, new Rect(x, rowTops[depth], x + width, rowTops[depth] + height));
        int childrenWidth = -spacePeerToPeer;
        for (NodeModel<?> child : node.childNodes) childrenWidth += widths.get(child) + spacePeerToPeer;
        int childLeft = left + (subtreeWidth - Math.max(childrenWidth, 0)) / 2;
        for (NodeModel<?> child : node.childNodes) {
            place(child, depth + 1, childLeft, views, widths, rowTops, positions);
            childLeft += widths.get(child) + spacePeerToPeer;
        }
    }
}
