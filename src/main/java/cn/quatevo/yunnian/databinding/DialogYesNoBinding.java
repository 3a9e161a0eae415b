/*
 * Binds the dialog_yes_no layout: a LinearLayout root with content, title, yes and cancel
 * TextViews and a plain View at view_yes_no_split. inflate always ends in bind, which looks up the
 * five children in id order. It either passes them all to the constructor or throws, naming the
 * first id whose lookup returned null.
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

public final class DialogYesNoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView yesText;

  /**
   * divider holds view_yes_no_split, kept as a plain View.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order follows the fields' declaration order; divider comes last though it is declared
   * between yesText and cancelText.
   */
  public DialogYesNoBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull TextView yesText, @NonNull TextView cancelText, @NonNull TextView titleText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.yesText = yesText;
    this.divider = divider;
    this.cancelText = cancelText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYesNoBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its id.
    int id;
    missingId: {
      // Lookups run tv_content, tv_yes_no_cancel, tv_yes_no_title, tv_yes_no_yes, then
      // view_yes_no_split. If tv_yes_no_title and tv_yes_no_yes are both absent, the message names
      // only tv_yes_no_title.
      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_yes_no_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_yes_no_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_yes_no_yes;
      TextView yesText = ViewBindings.findChildViewById(rootView, id);
      if (yesText == null) {
        break missingId;
      }

      id = R.id.view_yes_no_split;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Arguments go in constructor order (content, yes, cancel, title, divider), not lookup
      // order. yesText and cancelText are both TextView, so swapping them would still compile.
      return new DialogYesNoBinding((LinearLayout) rootView, contentText, yesText, cancelText,
          titleText, divider);
    }
    // id still holds the id whose lookup failed. Each step assigns it before its lookup, and the
    // block is left by break right after a null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
