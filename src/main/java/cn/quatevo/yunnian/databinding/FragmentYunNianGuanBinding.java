/*
 * Wraps an inflated fragment_yun_nian_guan layout so callers reach its indicator and pager through
 * fields instead of repeated lookups. inflate creates the view tree and hands it to bind; bind can
 * also be called directly on a tree that already exists. bind looks up each child by ID and builds
 * the object only once every one is found.
 */
package cn.quatevo.yunnian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import cn.quatevo.yunnian.R;

/**
 * Fragment 布局绑定类。
 *
 * <p>包含两个控件：</p>
 * <ul>
 *   <li>{@link MagicIndicator} 指示器</li>
 *   <li>{@link ViewPager2} 页面容器</li>
 * </ul>
 */
public final class FragmentYunNianGuanBinding implements ViewBinding {

    /** 根布局视图（约束布局）。 */
    @NonNull
    public final ConstraintLayout rootView;

    /** 指示器。 */
    @NonNull
    public final MagicIndicator indicator;

    /** 页面容器。 */
    @NonNull
    public final ViewPager2 pager;

    public FragmentYunNianGuanBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull MagicIndicator indicator,
                                      @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 填充布局并创建绑定对象，不附加到父容器。
     *
     * @param inflater 布局填充器
     * @return 已填充视图的绑定对象
     */
    @NonNull
    public static FragmentYunNianGuanBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root takes no layout parameters from a container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * 填充布局并创建绑定对象。
     *
     * @param inflater       布局填充器
     * @param parent         父容器，可为 {@code null}
     * @param attachToParent 是否附加到父容器中
     * @return 视图绑定对象
     */
    @NonNull
    public static FragmentYunNianGuanBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToParent is forced to false here so that parent only supplies layout parameters.
        // Attaching is done by hand below, so bind always receives the inflated root rather than
        // the parent.
        View root = inflater.inflate(R.layout.fragment_yun_nian_guan, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将布局树中的子视图与当前绑定类进行映射。
     *
     * @param rootView 已填充的布局视图
     * @return 绑定对象
     * @throws NullPointerException 当缺少必要的子视图时抛出
     */
    @NonNull
    public static FragmentYunNianGuanBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being looked up, so after a break it names the first missing view
        // in lookup order. For example, if magic_indicator is present but view_pager_hall is not,
        // the message names view_pager_hall.
        missingId:
        {
            // 查找指示器控件
            id = R.id.magic_indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) break missingId;

            // 查找页面容器控件
            id = R.id.view_pager_hall;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) break missingId;

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new FragmentYunNianGuanBinding((ConstraintLayout) rootView, indicator, pager);
        }

        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
