/*
 * Binds the item_memorial_hall layout: inflate creates the tree and bind resolves nine child views
 * by id before wrapping them with the root. Only the avatar, name, tribute, level and views
 * references are kept as fields, but the two cover layouts and two icons must still exist, since
 * any lookup that returns null ends the block. A missing view, or a view of the wrong class, makes
 * bind throw rather than leave a field null.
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

import com.belveto.updateapp.ui.widget.RoundImageView;

import cn.quatevo.yunnian.R;

public final class ItemMemorialHallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tributeText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView viewsText;

  /**
   * Does no null checks of its own, so bind is the path that backs the non-null annotations on
   * these arguments.
   */
  public ItemMemorialHallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coverLayout, @NonNull RoundImageView avatarImage,
      @NonNull ImageView tributeImage, @NonNull ImageView viewsImage,
      @NonNull ConstraintLayout coverBottomLayout, @NonNull TextView nameText,
      @NonNull TextView tributeText, @NonNull TextView levelText, @NonNull TextView viewsText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.tributeText = tributeText;
    this.levelText = levelText;
    this.viewsText = viewsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemorialHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can give the root layout params from
    // it; adding it to the parent is left to the flag, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_memorial_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemorialHallBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // Checks run from clt_cover to tv_views; if both img_tribute and tv_level are absent,
      // img_tribute is reported because it fails first.
      id = R.id.clt_cover;
      ConstraintLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.img_cover;
      // The view under img_cover must be a RoundImageView; a plain ImageView there fails the cast
      // on assignment instead of reaching the null branch.
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.img_tribute;
      ImageView tributeImage = ViewBindings.findChildViewById(rootView, id);
      if (tributeImage == null) {
        break missingId;
      }

      id = R.id.img_views;
      ImageView viewsImage = ViewBindings.findChildViewById(rootView, id);
      if (viewsImage == null) {
        break missingId;
      }

      id = R.id.lyt_cover_bottom;
      ConstraintLayout coverBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverBottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_tribute;
      TextView tributeText = ViewBindings.findChildViewById(rootView, id);
      if (tributeText == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tv_views;
      TextView viewsText = ViewBindings.findChildViewById(rootView, id);
      if (viewsText == null) {
        break missingId;
      }

      // Arguments are positional, and four TextViews come in name, tribute, level, views order.
      // Swapping two still compiles but binds the wrong view.
      return new ItemMemorialHallBinding((ConstraintLayout) rootView, coverLayout, avatarImage,
          tributeImage, viewsImage, coverBottomLayout, nameText, tributeText, levelText, viewsText);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
