/*
 * inflate builds the tree and hands it to bind, which resolves img_icon, img_selected,
 * space_bottom and tv_title in that order and wraps them with the ConstraintLayout root. The Space
 * is only checked for presence and has no field, so removing it from the layout makes bind throw
 * even though callers never touch it.
 */
package cn.quatevo.yunnian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.quatevo.yunnian.R;

/**
 * Holds the views of the item_pay_way layout: an icon, a selection mark, a spacer and a label.
 */
public final class ItemPayWayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  /**
   * Parameters run icon, selected, spacer, label, while the fields list selectedImage before
   * iconImage; match arguments to parameters, not fields.
   */
  public ItemPayWayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull ImageView selectedImage, @NonNull Space spacer, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.selectedImage = selectedImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root takes layout params from the parent; the flag then decides on
    // adding it and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayWayBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      // A view under space_bottom of another class fails the Space cast rather than reaching the
      // null branch.
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // iconImage and selectedImage are both ImageViews and are positional. Swapping them compiles
      // but binds the wrong view.
      return new ItemPayWayBinding((ConstraintLayout) rootView, iconImage, selectedImage, spacer,
          labelText);
    }
    // If img_selected is absent, the block stops there and the message names it, even if later ids
    // are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
