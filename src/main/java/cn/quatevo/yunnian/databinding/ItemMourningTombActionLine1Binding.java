/*
 * Binds the item_mourning_tomb_action_line_1 layout to a FixedWidthAspectRatioImageView and a
 * spacer view. bind looks them up by id, first img_icon and then view_space, and wraps them with
 * the ConstraintLayout root, throwing if either is absent; inflate just creates the tree and calls
 * bind.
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

import cn.quatevo.yunnian.R;
import cn.quatevo.yunnian.views.FixedWidthAspectRatioImageView;

public final class ItemMourningTombActionLine1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved from view_space and typed as a plain View, so any view class under that id is
   * accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final FixedWidthAspectRatioImageView photoImage;

  public ItemMourningTombActionLine1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FixedWidthAspectRatioImageView photoImage, @NonNull View dividerView) {
    this.rootView = rootView;
    this.photoImage = photoImage;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMourningTombActionLine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the root takes layout params from the parent; adding it to the
    // parent is left to the flag, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mourning_tomb_action_line_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMourningTombActionLine1Binding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.img_icon;
      FixedWidthAspectRatioImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemMourningTombActionLine1Binding((ConstraintLayout) rootView, photoImage,
          viewDivider);
    }
    // id still names the failed lookup, so the message points at the exact absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
