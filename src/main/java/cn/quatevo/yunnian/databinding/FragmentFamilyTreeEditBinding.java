/*
 * Gives typed access to the fragment_family_tree_edit views once a root is inflated or supplied.
 * inflate creates the tree without attaching it, optionally adds it to the parent, and delegates
 * to bind. bind accepts the root only if family_tree_view, img_location, tv_save and tv_scale are
 * all present among its descendants, then passes them to the constructor in that order. If any is
 * absent, bind throws NullPointerException with that id's resource name. The root must also be a
 * ConstraintLayout for the cast to succeed.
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

import com.gyso.treeview.GysoTreeView;

import cn.quatevo.yunnian.R;

/**
 * Binding for the family tree edit layout: the tree view, the location button and two TextViews
 * (the save button and the zoom label).
 */
public final class FragmentFamilyTreeEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GysoTreeView familyTreeView;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView scaleText;

  public FragmentFamilyTreeEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull GysoTreeView familyTreeView, @NonNull ImageView locationImage,
      @NonNull TextView saveText, @NonNull TextView scaleText) {
    this.rootView = rootView;
    this.familyTreeView = familyTreeView;
    this.locationImage = locationImage;
    this.saveText = saveText;
    this.scaleText = scaleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyTreeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams from the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyTreeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_family_tree_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyTreeEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.family_tree_view;
      // findChildViewById searches only the children of rootView and their descendants, so an id
      // placed on the root itself is not found here.
      GysoTreeView familyTreeView = ViewBindings.findChildViewById(rootView, id);
      if (familyTreeView == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tv_scale;
      TextView scaleText = ViewBindings.findChildViewById(rootView, id);
      if (scaleText == null) {
        break missingId;
      }

      // The four views are passed in lookup order, which matches the constructor's parameter
      // order.
      return new FragmentFamilyTreeEditBinding((ConstraintLayout) rootView, familyTreeView,
          locationImage, saveText, scaleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
