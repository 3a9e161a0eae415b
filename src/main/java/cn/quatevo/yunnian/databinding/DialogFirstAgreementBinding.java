/*
 * Binds the dialog_first_agreement layout: a LinearLayout root with four TextViews for agree,
 * title, content and disagree. inflate builds the tree and passes it to bind, which resolves each
 * child by id and stops at the first one absent, throwing with that id's resource name. Only when
 * all four are found does it construct the binding.
 */
package cn.quatevo.yunnian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.quatevo.yunnian.R;

public final class DialogFirstAgreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView disagreeText;

  /**
   * The constructor takes agreeText, titleText, contentText and disagreeText in that order. This
   * differs from bind's lookup order (agree, content, disagree, title), and bind passes them by
   * this signature.
   */
  public DialogFirstAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeText,
      @NonNull TextView titleText, @NonNull TextView contentText, @NonNull TextView disagreeText) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.titleText = titleText;
    this.contentText = contentText;
    this.disagreeText = disagreeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_first_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstAgreementBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its id.
    int id;
    // Ids are tried as tv_agree, tv_content, tv_disagree, then tv_title. If both tv_content and
    // tv_title were missing, only tv_content is reported, because the block exits on the first
    // null.
    missingId: {
      id = R.id.tv_agree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView disagreeText = ViewBindings.findChildViewById(rootView, id);
      if (disagreeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with
      // ClassCastException rather than the missing-view error.
      return new DialogFirstAgreementBinding((LinearLayout) rootView, agreeText, titleText,
          contentText, disagreeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
