/*
 * Binds the fragment_family_add_tree layout. Its ConstraintLayout root contains a top
 * ConstraintLayout, description and name EditTexts, a close ImageView, a submit and a title
 * TextView, and a spacer View. inflate hands the tree to bind, which resolves all seven children
 * by id in a fixed order and throws on the first missing one. The root, top layout, both inputs,
 * the close image and the submit text are exposed as fields.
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

public final class FragmentFamilyAddTreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * topLayout is clt_top, a nested ConstraintLayout; the fragment root itself is rootView.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * descInput is edt_desc, the description input.
   */
  @NonNull
  public final EditText descInput;

  @NonNull
  public final ImageView closeImage;

  /** The tree's name (edt_name). */
  @NonNull
  public final EditText nameInput;

  /** The submit button (tv_submit). */
  @NonNull
  public final TextView submitText;

  /**
   * Parameter order is topLayout, descInput, nameInput, closeImage, submitText, titleText,
   * spaceView, which follows bind's lookup order. descInput and nameInput are both EditText, so
   * swapping them compiles.
   */
  public FragmentFamilyAddTreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull EditText descInput,
      @NonNull EditText nameInput, @NonNull ImageView closeImage, @NonNull TextView submitText,
      @NonNull TextView titleText, @NonNull View spaceView) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.descInput = descInput;
    this.closeImage = closeImage;
    this.nameInput = nameInput;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyAddTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyAddTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_family_add_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyAddTreeBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.clt_top;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.edt_desc;
      EditText descInput = ViewBindings.findChildViewById(rootView, id);
      if (descInput == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // tv_title and view_space are required like the other children, so removing either from the
      // layout makes every bind of it throw.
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

      return new FragmentFamilyAddTreeBinding((ConstraintLayout) rootView, topLayout, descInput,
          nameInput, closeImage, submitText, titleText, spaceView);
    }
    // For example, a layout lacking edt_name but having clt_top and edt_desc breaks at the third
    // lookup, so the message names edt_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
