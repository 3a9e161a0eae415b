/*
 * Binds the dialog_invite_clipboard layout: a LinearLayout root holding a CircleImageView avatar,
 * four TextViews and a plain View between the two buttons. Callers get the tree through inflate,
 * which always routes through bind. bind resolves all six children by id in a fixed order and
 * either builds the binding with all of them or throws, naming the first absent id.
 * CircleImageView comes from the hdodenhof circleimageview library, so img_inviter_avatar must be
 * declared with that type in the layout.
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

import de.hdodenhof.circleimageview.CircleImageView;

import cn.quatevo.yunnian.R;

/**
 * The constructor takes the views in bind's lookup order, not in field order, so positional
 * arguments must match bind, not the field list.
 */
public final class DialogInviteClipboardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView loginText;

  /**
   * midDivider is the view_button_split child, held as a plain View; it is the last id bind
   * checks.
   */
  @NonNull
  public final View midDivider;

  @NonNull
  public final TextView inviteContentText;

  @NonNull
  public final TextView inviterNicknameText;

  /**
   * Signature order is avatar, cancel, login, inviteContent, inviterNickname, then midDivider,
   * whereas the fields declare midDivider before the two content texts. The four TextView
   * arguments share a type, so swapping two of them compiles and mislabels them.
   */
  public DialogInviteClipboardBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull TextView cancelText,
      @NonNull TextView loginText, @NonNull TextView inviteContentText,
      @NonNull TextView inviterNicknameText, @NonNull View midDivider) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.cancelText = cancelText;
    this.loginText = loginText;
    this.midDivider = midDivider;
    this.inviteContentText = inviteContentText;
    this.inviterNicknameText = inviterNicknameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteClipboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteClipboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached from the parent. Attaching it afterwards with addView needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_invite_clipboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteClipboardBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its id.
    int id;
    // Six required views; the first one missing aborts the bind and is the only one reported.
    // inviteContentText is the invite message, inviterNicknameText the inviter's nickname,
    // loginText the login (right) button.
    missingId: {
      id = R.id.img_inviter_avatar;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_invite_content;
      TextView inviteContentText = ViewBindings.findChildViewById(rootView, id);
      if (inviteContentText == null) {
        break missingId;
      }

      id = R.id.tv_inviter_nickname;
      TextView inviterNicknameText = ViewBindings.findChildViewById(rootView, id);
      if (inviterNicknameText == null) {
        break missingId;
      }

      id = R.id.view_button_split;
      View midDivider = ViewBindings.findChildViewById(rootView, id);
      if (midDivider == null) {
        break missingId;
      }

      return new DialogInviteClipboardBinding((LinearLayout) rootView, avatarImage, cancelText,
          loginText, inviteContentText, inviterNicknameText, midDivider);
    }
    // This point is reached only through a break, so id holds the last id tried, the one whose
    // lookup returned null. getResourceName turns it into the package:id/name form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
