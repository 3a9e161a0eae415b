/*
 * Stand-in for the MultiStateView library (com.kennyc:multistateview), which isn't served here.
 * Only what the app calls: one content child from the layout plus error / empty / loading views
 * inflated from the layouts named by app:msv_errorView, msv_emptyView, msv_loadingView, and the
 * state (app:msv_viewState) that decides which one shows.
 */
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MultiStateView extends FrameLayout {

    public enum ViewState { CONTENT, ERROR, EMPTY, LOADING }

    private View contentView;
    private View errorView;
    private View emptyView;
    private View loadingView;
    private ViewState viewState = ViewState.CONTENT;

    public MultiStateView(@NonNull Context context) {
        this(context, null);
    }

    public MultiStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The stub matches these attributes by their bare name, whatever their namespace, and
        // takes msv_viewState as a position in ViewState. The library instead reads them through
        // its declared styleable attributes.
        if (attrs == null) return;
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("msv_viewState".equals(name)) {
                viewState = ViewState.values()[attrs.getAttributeIntValue(i, 0)];
                continue;
            }
            int layout = attrs.getAttributeResourceValue(i, 0);
            if (layout == 0) continue;
            if ("msv_errorView".equals(name)) errorView = inflater.inflate(layout, this, false);
            else if ("msv_emptyView".equals(name)) emptyView = inflater.inflate(layout, this, false);
            else if ("msv_loadingView".equals(name)) loadingView = inflater.inflate(layout, this, false);
        }
        for (View v : new View[] {errorView, emptyView, loadingView}) {
            if (v != null) super.addView(v, -1, v.getLayoutParams());
        }
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        if (contentView == null && child != errorView && child != emptyView && child != loadingView) {
            contentView = child;
        }
        super.addView(child, index, params);
        showState();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showState();
    }

    @Nullable
    public View getView(@NonNull ViewState state) {
        switch (state) {
            case ERROR: return errorView;
            case EMPTY: return emptyView;
            case LOADING: return loadingView;
            default: return contentView;
        }
    }

    @NonNull
    public ViewState getViewState() {
        return viewState;
    }

    /**
     * This stub only sets the visibility of each state view. The library also tells its state
     * listener about the change.
     */
    public void setViewState(@NonNull ViewState state) {
        viewState = state;
        showState();
    }

    private void showState() {
        for (ViewState state : ViewState.values()) {
            View v = getView(state);
            if (v != null) v.setVisibility(state == viewState ? View.VISIBLE : View.GONE);
        }
    }
}
