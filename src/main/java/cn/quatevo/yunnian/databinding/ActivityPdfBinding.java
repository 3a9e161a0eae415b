/*
 * Binds the PDF screen's layout. bind requires an action bar under abc and a FrameLayout under
 * flt_fragment, checked in that order, and throws naming the first id it cannot find. The binding
 * itself exposes only the root.
 */
package cn.quatevo.yunnian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import per.goweii.actionbarex.common.ActionBarCommon;

import cn.quatevo.yunnian.R;

public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * actionBar and frameLayout are accepted but not stored, so the binding offers them to callers
   * only as parts of the tree under getRoot.
   */
  public ActivityPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarCommon actionBar, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's own root reaches bind; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.abc;
      ActionBarCommon actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.flt_fragment;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws after both lookups have
      // succeeded.
      return new ActivityPdfBinding((ConstraintLayout) rootView, actionBar, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
