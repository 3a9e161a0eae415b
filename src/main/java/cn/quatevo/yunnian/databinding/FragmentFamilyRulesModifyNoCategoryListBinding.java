/*
 * Wraps the fragment_family_rules_modify_no_category_list layout so callers get typed access to
 * its text input, close icon, category title and submit view without doing their own lookups.
 * inflate builds the view tree and hands the unattached root to bind. bind must find every
 * required child before the constructor runs. A missing child stops bind at that point with a
 * NullPointerException whose message carries the id's resource name. So a layout change that drops
 * or renames any of the required ids fails at the first bind, not later when a field is used.
 */
package cn.quatevo.yunnian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.quatevo.yunnian.R;

/**
 * Binding for one inflated layout. bind requires eight child views to be present, but only
 * editText, closeImage, categoryTitleText and submitText are kept as fields.
 */
public final class FragmentFamilyRulesModifyNoCategoryListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView categoryTitleText;

  @NonNull
  public final TextView submitText;

  /**
   * topLayout, contentTitleText, titleText and spaceView are accepted so the constructor matches
   * what bind verifies, but they are not stored; callers who need them must look them up from
   * getRoot() themselves.
   */
  public FragmentFamilyRulesModifyNoCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull EditText editText,
      @NonNull ImageView closeImage, @NonNull TextView categoryTitleText,
      @NonNull TextView contentTitleText, @NonNull TextView submitText, @NonNull TextView titleText,
      @NonNull View spaceView) {
    this.rootView = rootView;
    this.editText = editText;
    this.closeImage = closeImage;
    this.categoryTitleText = categoryTitleText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyRulesModifyNoCategoryListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyRulesModifyNoCategoryListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. It is added afterwards when attachToParent is
    // true, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_family_rules_modify_no_category_list, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyRulesModifyNoCategoryListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order fixes which id is named when several are missing. Here topLayout is
      // checked first and spaceView last.
      id = R.id.clt_top;
      // The ids are checked in alphabetical order, from clt_top through view_space. For example,
      // if tv_submit and tv_title are both gone, the message names tv_submit.
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView categoryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleText == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView contentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_space;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      // This return is reached only after all eight lookups have produced non-null views.
      return new FragmentFamilyRulesModifyNoCategoryListBinding((ConstraintLayout) rootView,
          topLayout, editText, closeImage, categoryTitleText, contentTitleText, submitText,
          titleText, spaceView);
    }
    // id still holds the value set just before the failing lookup, because each break leaves the
    // block before id is reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
