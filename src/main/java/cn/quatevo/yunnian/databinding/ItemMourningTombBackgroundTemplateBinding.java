/*
 * Binds the item_mourning_tomb_background_template layout: a RoundImageView under img_bg and a
 * TextView under tv_title, held with the ConstraintLayout root. inflate builds the tree and passes
 * its root to bind, which resolves both ids in order and throws with the resource name of the
 * first one absent.
 */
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

public final class ItemMourningTombBackgroundTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView backgroundImage;

  @NonNull
  public final TextView templateNameText;

  public ItemMourningTombBackgroundTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView backgroundImage, @NonNull TextView templateNameText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.templateNameText = templateNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMourningTombBackgroundTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can give the root layout params from
    // it; the flag then decides on adding it, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mourning_tomb_background_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMourningTombBackgroundTemplateBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.img_bg;
      // img_bg must be a RoundImageView; any other view class there fails the cast before the null
      // check.
      RoundImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView templateNameText = ViewBindings.findChildViewById(rootView, id);
      if (templateNameText == null) {
        break missingId;
      }

      return new ItemMourningTombBackgroundTemplateBinding((ConstraintLayout) rootView,
          backgroundImage, templateNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name, so a layout without the title names tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
