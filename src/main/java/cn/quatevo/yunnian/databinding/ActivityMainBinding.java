/*
 * Binds the main screen layout, holding a LinearLayout root and nine child views as final fields.
 * inflate builds the tree and passes it to bind. bind finds each child under the root in a fixed
 * order and constructs the binding only when every one is present. The first missing child stops
 * the search, and its resource name is put into a NullPointerException. The constructor stores
 * whatever it is given, so a binding made with bind always has all nine references non-null.
 */
package cn.quatevo.yunnian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import cn.quatevo.yunnian.R;

/**
 * The main screen: a title bar (scan, title, search, add, message box with its count), the tab
 * pager and the bottom navigation.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final FrameLayout lytMessage;

  @NonNull
  public final BottomNavigationView navigationBottom;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The argument order must match the call in bind. Several parameters share a type (four
   * ImageViews, two TextViews), so swapping two of them still compiles but binds the wrong views.
   */
  public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView imgMessage, @NonNull ImageView imgScan, @NonNull ImageView imgSearch,
      @NonNull FrameLayout lytMessage, @NonNull BottomNavigationView navigationBottom,
      @NonNull TextView tvMessageCount, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgMessage = imgMessage;
    this.imgScan = imgScan;
    this.imgSearch = imgSearch;
    this.lytMessage = lytMessage;
    this.navigationBottom = navigationBottom;
    this.tvMessageCount = tvMessageCount;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The result is detached and its root has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The explicit addView below does
    // the attaching, and with attachToParent true a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Lookups run in field order. A miss breaks out of this block with id still holding the id
    // that failed, so later views are never searched for.
    missingId: {
      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_message;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.lyt_message;
      FrameLayout lytMessage = ViewBindings.findChildViewById(rootView, id);
      if (lytMessage == null) {
        break missingId;
      }

      id = R.id.navigation_bottom;
      BottomNavigationView navigationBottom = ViewBindings.findChildViewById(rootView, id);
      if (navigationBottom == null) {
        break missingId;
      }

      // The field names do not follow the ids: tvMessageCount is bound to tv_message_badge, and
      // tvTitle below is bound to tv_toolbar_title.
      id = R.id.tv_message_badge;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager_2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, imgAdd, imgMessage, imgScan,
          imgSearch, lytMessage, navigationBottom, tvMessageCount, tvTitle, viewPager);
    }
    // The numeric id becomes its full resource name, so the error names the view that must be
    // added to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
