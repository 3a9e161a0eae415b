/*
 * Binds the dialog_my_qr_code layout: a ConstraintLayout root with the image view img_qr_code and
 * three TextViews for cancel, title and save. inflate routes through bind, which resolves
 * img_qr_code, tv_cancel, tv_title and tv_yes in that order. It throws on the first absent one,
 * naming it by resource name.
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

public final class DialogMyQrCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView saveText;

  /**
   * The constructor puts qrCodeImage before the three texts (cancel, title, save). This matches
   * bind's lookup order rather than the field order, which starts with cancelText.
   */
  public DialogMyQrCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView qrCodeImage,
      @NonNull TextView cancelText, @NonNull TextView titleText, @NonNull TextView saveText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.titleText = titleText;
    this.qrCodeImage = qrCodeImage;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_my_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyQrCodeBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.img_qr_code;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // saveText is bound from the id tv_yes, so the field and the layout id do not share a name.
      id = R.id.tv_yes;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // All four children are non-null at this point. The root is cast to ConstraintLayout, so a
      // different root type throws ClassCastException instead of the missing-view error.
      return new DialogMyQrCodeBinding((ConstraintLayout) rootView, qrCodeImage, cancelText,
          titleText, saveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
