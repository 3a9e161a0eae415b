package cn.quatevo.yunnian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveto.updateapp.ui.widget.RoundImageView;

import cn.quatevo.yunnian.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of the item_mourning_tomb_expired_action layout: an action icon, an avatar and
 * two labels.
 */
public final class ItemMourningTombExpiredActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView actionIconImage;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView actionNameText;

  public ItemMourningTombExpiredActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView actionIconImage, @NonNull CircleImageView avatarImage,
      @NonNull TextView actionNameText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.actionIconImage = actionIconImage;
    this.avatarImage = avatarImage;
    this.userNameText = userNameText;
    this.actionNameText = actionNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMourningTombExpiredActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout params, but attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_mourning_tomb_expired_action, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMourningTombExpiredActionBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // Lookups run in this order, so the first missing id decides which name the error reports.
      id = R.id.img_action_icon;
      RoundImageView actionIconImage = ViewBindings.findChildViewById(rootView, id);
      if (actionIconImage == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      // The avatar must be a CircleImageView, while the action icon above must be a RoundImageView.
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView actionNameText = ViewBindings.findChildViewById(rootView, id);
      if (actionNameText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The constructor takes actionNameText before userNameText, unlike the field order. Both are
      // TextViews, so a swap would compile.
      return new ItemMourningTombExpiredActionBinding((ConstraintLayout) rootView, actionIconImage,
          avatarImage, actionNameText, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
