/*
 * Binds the item_memorial_hall_list layout to an image, a views icon, three TextViews and a
 * StarRatingView under a ConstraintLayout root. inflate produces the tree, and bind resolves six
 * children by id in a fixed order, stopping at the first missing one and throwing with its
 * resource name. The returned binding holds the root plus five typed views.
 */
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

public final class ItemMemorialHallListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView viewsText;

  @NonNull
  public final TextView creatorText;

  @NonNull
  public final StarRatingView ratingView;

  @NonNull
  public final TextView hallNameText;

  /**
   * Does no null checks itself; bind is the path that ensures every argument is present.
   */
  public ItemMemorialHallListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImage, @NonNull ImageView viewsImage, @NonNull TextView viewsText,
      @NonNull TextView creatorText, @NonNull TextView hallNameText,
      @NonNull StarRatingView ratingView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.viewsText = viewsText;
    this.creatorText = creatorText;
    this.ratingView = ratingView;
    this.hallNameText = hallNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemorialHallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root its layout params; attaching
    // is then done only when the flag is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_memorial_hall_list, parent, false);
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
      // The view under img_avatar is stored as coverImage; the id and field name differ, so search
      // by id when tracing it in the layout.
      id = R.id.img_avatar;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.img_views;
      // viewsImage has no field, but a layout without it still makes bind throw.
      ImageView viewsImage = ViewBindings.findChildViewById(rootView, id);
      if (viewsImage == null) {
        break missingId;
      }

      id = R.id.tv_views;
      TextView viewsText = ViewBindings.findChildViewById(rootView, id);
      if (viewsText == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView creatorText = ViewBindings.findChildViewById(rootView, id);
      if (creatorText == null) {
        break missingId;
      }

      id = R.id.tv_hall_name;
      TextView hallNameText = ViewBindings.findChildViewById(rootView, id);
      if (hallNameText == null) {
        break missingId;
      }

      id = R.id.view_stars;
      // view_stars must hold a StarRatingView; any other view class there fails the cast instead
      // of taking the null branch.
      StarRatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      // The constructor takes hallNameText before ratingView, unlike the field order. Keep this
      // argument order matched to it.
      return new ItemMemorialHallListBinding((ConstraintLayout) rootView, coverImage, viewsImage,
          viewsText, creatorText, hallNameText, ratingView);
    }
    // id is the lookup that ran last, for example tv_creator when the three before it succeeded
    // and it returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
