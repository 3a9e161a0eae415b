/*
 * Stand-in for GysoTreeView (com.gyso.treeview), which isn't served here: shows a TreeModel through
 * its TreeViewAdapter, one child view per node placed by the TreeLayoutManager with lines drawn from
 * each parent to its children; drag to move, pinch to zoom (reported to the control listener).
 */
package com.gyso.treeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gyso.treeview.adapter.DrawInfo;
import com.gyso.treeview.adapter.TreeViewAdapter;
import com.gyso.treeview.adapter.TreeViewHolder;
import com.gyso.treeview.layout.TreeLayoutManager;
import com.gyso.treeview.line.BaseLine;
import com.gyso.treeview.listener.TreeViewControlListener;
import com.gyso.treeview.model.NodeModel;
import com.gyso.treeview.model.TreeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GysoTreeView extends FrameLayout {
    private static final float MIN_SCALE = 0.3f;
    private static final float MAX_SCALE = 3f;

    private final TreeContainer container;
    private TreeViewAdapter<?> adapter;
    private TreeLayoutManager layoutManager;
    private TreeViewControlListener controlListener;
    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;
    private float lastX, lastY, downX, downY;
    private boolean dragging;

    public GysoTreeView(Context context) {
        this(context, null);
    }

    public GysoTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(true);
        container = new TreeContainer(context);
        container.setPivotX(0);
        container.setPivotY(0);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                setScale(container.getScaleX() * factor, factor >= 1f ? TreeViewControlListener.MAX_SCALE : TreeViewControlListener.MIN_SCALE);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                reportScale(TreeViewControlListener.FREE_SCALE);
            }
        });
    }

    public void setAdapter(TreeViewAdapter<?> adapter) {
        if (this.adapter != null) this.adapter.setDataSetObserver(null);
        this.adapter = adapter;
        if (adapter != null) adapter.setDataSetObserver(container::syncWithAdapter);
        container.syncWithAdapter();
    }

    public TreeViewAdapter<?> getAdapter() {
        return adapter;
    }

    public void setTreeLayoutManager(TreeLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        container.requestLayout();
    }

    public TreeLayoutManager getTreeLayoutManager() {
        return layoutManager;
    }

    public void setTreeViewControlListener(TreeViewControlListener listener) {
        this.controlListener = listener;
    }

    public TreeViewEditor getEditor() {
        return new TreeViewEditor(this);
    }

    /** Sets the zoom (clamped) and reports it with the given state. */
    public void setScale(float scale, int state) {
        float clampedScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        container.setScaleX(clampedScale);
        container.setScaleY(clampedScale);
        reportScale(state);
    }

    public float getScale() {
        return container.getScaleX();
    }

    private void reportScale(int state) {
        if (controlListener != null) controlListener.onScaling(state, Math.round(container.getScaleX() * 100));
    }

    /** Moves the tree so that its middle sits in the middle of this view. */
    void focusMidLocation() {
        float scale = container.getScaleX();
        container.setTranslationX((getWidth() - container.contentWidth * scale) / 2f);
        container.setTranslationY((getHeight() - container.contentHeight * scale) / 2f);
    }

    /** Measures and lays out the tree at its natural size (used before drawing it off screen). */
    int[] ensureContentLaidOut() {
        container.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        container.layout(container.getLeft(), container.getTop(),
                container.getLeft() + container.getMeasuredWidth(), container.getTop() + container.getMeasuredHeight());
        return new int[] {container.contentWidth, container.contentHeight};
    }

    /** Draws the whole tree (nodes and lines, unscaled, untranslated) onto canvas. */
    void drawContent(Canvas canvas) {
        container.draw(canvas);
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // The tree keeps its natural size whatever this view's size is.
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && ev.getPointerCount() == 1) {
                    container.setTranslationX(container.getTranslationX() + ev.getX() - lastX);
                    container.setTranslationY(container.getTranslationY() + ev.getY() - lastY);
                    dragging = true;
                }
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            default:
                return true;
        }
    }

    /** Holds one view per node; places them with the layout manager and draws the lines under them. */
    private final class TreeContainer extends ViewGroup {
        private final Map<NodeModel<?>, TreeViewHolder<?>> holders = new LinkedHashMap<>();
        private final Map<NodeModel<?>, Rect> positions = new HashMap<>();
        int contentWidth;
        int contentHeight;

        TreeContainer(Context context) {
            super(context);
            setWillNotDraw(false);
            setClipChildren(false);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void syncWithAdapter() {
            TreeModel<?> model = adapter == null ? null : adapter.getTreeModel();
            List<NodeModel<?>> nodes = new ArrayList<>();
            if (model != null) nodes.addAll((List) model.getAllNodes());
            for (NodeModel<?> gone : new ArrayList<>(holders.keySet())) {
                if (!nodes.contains(gone)) removeView(holders.remove(gone).getView());
            }
            Map<NodeModel<?>, TreeViewHolder<?>> ordered = new LinkedHashMap<>();
            for (NodeModel<?> node : nodes) {
                TreeViewHolder holder = holders.get(node);
                if (holder == null) {
                    holder = ((TreeViewAdapter) adapter).onCreateViewHolder(this, node);
                    addView(holder.getView());
                }
                ((TreeViewAdapter) adapter).onBindViewHolder(holder);
                ordered.put(node, holder);
            }
            holders.clear();
            holders.putAll(ordered);
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            Map<NodeModel<?>, View> views = new HashMap<>();
            for (Map.Entry<NodeModel<?>, TreeViewHolder<?>> e : holders.entrySet()) {
                View v = e.getValue().getView();
                LayoutParams lp = v.getLayoutParams();
                v.measure(childSpec(lp == null ? LayoutParams.WRAP_CONTENT : lp.width),
                        childSpec(lp == null ? LayoutParams.WRAP_CONTENT : lp.height));
                views.put(e.getKey(), v);
            }
            positions.clear();
            TreeModel<?> model = adapter == null ? null : adapter.getTreeModel();
            if (model != null && layoutManager != null && !holders.isEmpty()) {
                int[] size = layoutManager.performLayout(model, views, positions);
                contentWidth = size[0];
                contentHeight = size[1];
            } else {
                contentWidth = 0;
                contentHeight = 0;
            }
            setMeasuredDimension(contentWidth, contentHeight);
        }

        private int childSpec(int size) {
            return size >= 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (Map.Entry<NodeModel<?>, TreeViewHolder<?>> e : holders.entrySet()) {
                Rect position = positions.get(e.getKey());
                if (position != null) e.getValue().getView().layout(position.left, position.top, position.right, position.bottom);
            }
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // Lines first, so the node views are drawn over their ends.
            for (TreeViewHolder<?> to : holders.values()) {
                NodeModel<?> parent = to.getNode().parentNode;
                TreeViewHolder<?> from = parent == null ? null : holders.get(parent);
                if (from == null) continue;
                DrawInfo info = new DrawInfo(canvas, from, to);
                BaseLine line = adapter.onDrawLine(info);
                if (line == null && layoutManager != null) line = layoutManager.getBaseline();
                if (line != null) line.draw(info);
            }
            super.dispatchDraw(canvas);
        }
    }
}
