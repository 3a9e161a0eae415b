/*
 * Binds the item_mourning_tomb_action layout: inflate builds the tree, and bind resolves five
 * children in order: an icon, a LinearLayout, two TextViews and a plain View. Only the icon, name
 * and duration views become fields, yet all five ids must be present, or bind throws with the name
 * of the first one missing.
 */
package cn.quatevo.yunnian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.quatevo.yunnian.R;

public final class ItemMourningTombActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView durationText;

  /**
   * Performs no checks; only bind ensures these arguments are non-null.
   */
  public ItemMourningTombActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull LinearLayout rightLayout,
      @NonNull TextView durationText, @NonNull TextView nameText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMourningTombActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so the root gets layout params from it; adding it is
    // left to the flag, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_mourning_tomb_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMourningTombActionBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.lyt_right_bd;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.view_split;
      // view_split is fetched as a plain View, so any view class with that id passes; only its
      // absence makes bind throw.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The order is icon, right column, duration, name, divider. The two TextViews are
      // positional and swapping them still compiles.
      return new ItemMourningTombActionBinding((ConstraintLayout) rootView, iconImage, rightLayout,
          durationText, nameText, viewDivider);
    }
    // A layout lacking lyt_right_bd reports that id even if tv_duration is also missing, because
    // the block stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
