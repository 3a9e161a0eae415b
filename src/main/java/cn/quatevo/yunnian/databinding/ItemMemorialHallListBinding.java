package cn.quatevo.yunnian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.quatevo.yunnian.R;
import cn.quatevo.yunnian.views.StarRatingView;

/**
 * Holds the views of the item_memorial_hall_list layout. All six lookups must succeed before a
 * binding is built.
 */
public final class ItemMemorialHallListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final StarRatingView ratingView;

  @NonNull
  public final TextView timeText;

  public ItemMemorialHallListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImage, @NonNull ImageView tagImage, @NonNull TextView infoText,
      @NonNull TextView nameText, @NonNull TextView timeText, @NonNull StarRatingView ratingView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.infoText = infoText;
    this.nameText = nameText;
    this.ratingView = ratingView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemorialHallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout params, but attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_memorial_hall_list, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemorialHallListBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.img_avatar;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.img_views;
      // tagImage has no field, but a layout without it still makes bind throw.
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.tv_views;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_hall_name;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.view_stars;
      // The lookup is generic, so the declared type decides the cast. A view of another class here
      // throws ClassCastException.
      StarRatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      // The constructor takes timeText before ratingView, unlike the field order. Keep this
      // argument order matched to it.
      return new ItemMemorialHallListBinding((ConstraintLayout) rootView, coverImage, tagImage,
          infoText, nameText, timeText, ratingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
