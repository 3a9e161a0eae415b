/*
 * Binds the VIP order screen's layout to typed references for the payment list and the text views
 * for the name, code, duration, price, total price and pay label. Both inflate overloads create
 * the tree and hand it to bind. bind looks up ten ids in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Only after every lookup succeeds is
 * the root cast to ConstraintLayout and the binding built.
 */
package cn.quatevo.yunnian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import per.goweii.actionbarex.common.ActionBarCommon;

import cn.quatevo.yunnian.R;

/**
 * Holds the order list and the six detail text views. The action bar, bottom bar and scroll
 * layout must exist for bind to succeed, but are not kept.
 */
public final class ActivityVipOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under id recycler_view_pay_way.
   */
  @NonNull
  public final RecyclerView payWayList;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView vipCodeText;

  @NonNull
  public final TextView vipDurationText;

  @NonNull
  public final TextView vipNameText;

  @NonNull
  public final TextView vipPriceText;

  /**
   * Six parameters are TextViews, so a swapped pair would still compile; the argument order in
   * bind must match this list exactly.
   */
  public ActivityVipOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarCommon actionBar, @NonNull LinearLayout bottomLayout,
      @NonNull RecyclerView payWayList, @NonNull ScrollView scrollLayout, @NonNull TextView payText,
      @NonNull TextView totalPriceText, @NonNull TextView vipCodeText,
      @NonNull TextView vipDurationText, @NonNull TextView vipNameText,
      @NonNull TextView vipPriceText) {
    this.rootView = rootView;
    this.payWayList = payWayList;
    this.payText = payText;
    this.totalPriceText = totalPriceText;
    this.vipCodeText = vipCodeText;
    this.vipDurationText = vipDurationText;
    this.vipNameText = vipNameText;
    this.vipPriceText = vipPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled after inflation rather than passed through, so bind gets the layout
    // root instead of the parent; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_vip_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipOrderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Each break jumps to the throw with id still naming the failed lookup. For example, if
    // layout_bottom is absent, the lookups after it never run and the message names layout_bottom.
    missingId: {
      id = R.id.abc;
      // findChildViewById searches only below rootView, and the assignment casts to
      // ActionBarCommon, so a different class under abc throws ClassCastException.
      ActionBarCommon actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_pay_way;
      RecyclerView payWayList = ViewBindings.findChildViewById(rootView, id);
      if (payWayList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = R.id.tv_vip_code;
      TextView vipCodeText = ViewBindings.findChildViewById(rootView, id);
      if (vipCodeText == null) {
        break missingId;
      }

      id = R.id.tv_vip_duration;
      TextView vipDurationText = ViewBindings.findChildViewById(rootView, id);
      if (vipDurationText == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView vipNameText = ViewBindings.findChildViewById(rootView, id);
      if (vipNameText == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView vipPriceText = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceText == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, or this cast throws even though all ten
      // children were found.
      return new ActivityVipOrderBinding((ConstraintLayout) rootView, actionBar, bottomLayout,
          payWayList, scrollLayout, payText, totalPriceText, vipCodeText, vipDurationText,
          vipNameText, vipPriceText);
    }
    // Converts the id saved before the failed lookup into its resource name, so the message names
    // a view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
