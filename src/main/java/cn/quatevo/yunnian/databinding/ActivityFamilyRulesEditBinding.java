/*
 * Wraps the inflated family rules edit layout and keeps typed references to its title bar and
 * fragment container, so callers need no lookups by id. Both inflate overloads build the view tree
 * and pass it to bind, which finds each required child and creates the instance. bind also works
 * on a tree inflated elsewhere. If a child is missing, bind throws instead of returning a partial
 * binding.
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

/**
 * Binding for the family rules edit screen: a title bar over the container of the rules fragment.
 */
public final class ActivityFamilyRulesEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionBarCommon titleBar;

  @NonNull
  public final FrameLayout mainLayout;

  public ActivityFamilyRulesEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarCommon titleBar, @NonNull FrameLayout mainLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyRulesEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyRulesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params and the add happens
    // below. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_family_rules_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyRulesEditBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
      id = R.id.abc;
      ActionBarCommon titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.flt_fragment;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The root of the bound tree must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new ActivityFamilyRulesEditBinding((ConstraintLayout) rootView, titleBar, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
