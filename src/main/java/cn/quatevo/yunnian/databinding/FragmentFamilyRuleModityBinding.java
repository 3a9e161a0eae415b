/*
 * Binds the fragment_family_rule_modity layout. Its ConstraintLayout root holds a top
 * ConstraintLayout, an EditText, a close ImageView, a RecyclerView, four TextViews and a spacer
 * View. inflate passes the tree to bind, which looks up all nine children in a fixed id order and
 * throws on the first one missing. On success the binding exposes the root, close image, edit
 * text, submit text and recycler view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.quatevo.yunnian.R;

public final class FragmentFamilyRuleModityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  /**
   * editText is bound from edt_content.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView submitText;

  /**
   * recyclerView is bound from recycler_view, the same id DialogBottomIphoneSelectorBinding uses.
   * Each binding searches only under its own root, so the shared id causes no clash.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The ten parameters follow bind's lookup order after the root: topLayout, editText, closeImage,
   * recyclerView, categoryTitleText, contentTitleText, submitText, titleText, spaceView. Four of
   * them are TextView, so a misordered call among those still compiles.
   */
  public FragmentFamilyRuleModityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull EditText editText,
      @NonNull ImageView closeImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView categoryTitleText, @NonNull TextView contentTitleText,
      @NonNull TextView submitText, @NonNull TextView titleText, @NonNull View spaceView) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.editText = editText;
    this.submitText = submitText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyRuleModityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyRuleModityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_family_rule_modity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyRuleModityBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.clt_top;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // tv_category_title, tv_content_title, tv_title and view_space must all exist for bind to
      // succeed, so deleting any of them from the layout breaks every bind.
      id = R.id.tv_category_title;
      TextView categoryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleText == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView contentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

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

      // This point is reached only when all nine lookups returned views. The root is cast to
      // ConstraintLayout, so a different root type throws ClassCastException here.
      return new FragmentFamilyRuleModityBinding((ConstraintLayout) rootView, topLayout, editText,
          closeImage, recyclerView, categoryTitleText, contentTitleText, submitText, titleText,
          spaceView);
    }
    // For example, if recycler_view is the first missing id, the block exits at the fourth lookup
    // and the message ends with id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
