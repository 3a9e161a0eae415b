/*
 * Binds the fragment_mine tree, whose root is a ScrollView, to fifteen typed child views: the user
 * header, two lists, and the version and VIP texts. inflate builds the tree and passes it to bind.
 * bind looks up each child in a fixed order, stops at the first absent one and throws with its
 * resource name. The two ConstraintLayout Groups let the logged-in and logged-out header views be
 * shown or hidden as sets, because a Group applies its visibility to every view it references.
 */
package cn.quatevo.yunnian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.quatevo.yunnian.R;

/**
 * Binding of fragment_mine: the user header (logged-in and logged-out groups, avatar, nickname,
 * real-name badge, QR code, VIP row), the services grid, the general list and the version text.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Scrolling container of the whole page and the value getRoot returns. bind throws
   * ClassCastException if the layout root is not a ScrollView.
   */
  @NonNull
  public final ScrollView rootView;
  @NonNull
  public final Button loginButton;
  @NonNull
  public final ConstraintLayout containerLayout;
  /**
   * Required like every other child: bind fails at group_is_login or group_un_login if the layout
   * drops either group.
   */
  @NonNull
  public final Group loggedInGroup;
  @NonNull
  public final Group loggedOutGroup;
  @NonNull
  public final ImageView avatarImage;
  @NonNull
  public final ImageView qrCodeImage;
  @NonNull
  public final ImageView imgVip;
  /**
   * One of two separate lists on the same scrolling page. Each list needs its own adapter and
   * layout manager before it draws rows, and this binding sets neither.
   */
  @NonNull
  public final RecyclerView generalList;
  @NonNull
  public final RecyclerView serviceList;
  @NonNull
  public final TextView authNameText;
  @NonNull
  public final TextView nicknameText;
  @NonNull
  public final TextView tryAgainServiceText;
  @NonNull
  public final TextView versionText;
  @NonNull
  public final TextView tvVipExpired;
  @NonNull
  public final TextView tvVipType;
  public FragmentMineBinding(@NonNull ScrollView rootView, @NonNull Button loginButton,
      @NonNull ConstraintLayout containerLayout, @NonNull Group loggedInGroup,
      @NonNull Group loggedOutGroup, @NonNull ImageView avatarImage, @NonNull ImageView qrCodeImage,
      @NonNull ImageView imgVip, @NonNull RecyclerView generalList,
      @NonNull RecyclerView serviceList, @NonNull TextView authNameText,
      @NonNull TextView nicknameText, @NonNull TextView tryAgainServiceText,
      @NonNull TextView versionText, @NonNull TextView tvVipExpired, @NonNull TextView tvVipType) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.containerLayout = containerLayout;
    this.loggedInGroup = loggedInGroup;
    this.loggedOutGroup = loggedOutGroup;
    this.avatarImage = avatarImage;
    this.qrCodeImage = qrCodeImage;
    this.imgVip = imgVip;
    this.generalList = generalList;
    this.serviceList = serviceList;
    this.authNameText = authNameText;
    this.nicknameText = nicknameText;
    this.tryAgainServiceText = tryAgainServiceText;
    this.versionText = versionText;
    this.tvVipExpired = tvVipExpired;
    this.tvVipType = tvVipType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The addView below attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView runs first, a failed bind leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups in sequence. A break jumps past the return with id still set to the view
    // that was not found.
    missingId: {
      id = R.id.btn_login;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.clt_user;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.group_is_login;
      Group loggedInGroup = ViewBindings.findChildViewById(rootView, id);
      if (loggedInGroup == null) {
        break missingId;
      }

      id = R.id.group_un_login;
      Group loggedOutGroup = ViewBindings.findChildViewById(rootView, id);
      if (loggedOutGroup == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.recycler_view_general;
      RecyclerView generalList = ViewBindings.findChildViewById(rootView, id);
      if (generalList == null) {
        break missingId;
      }

      id = R.id.recycler_view_service;
      RecyclerView serviceList = ViewBindings.findChildViewById(rootView, id);
      if (serviceList == null) {
        break missingId;
      }

      id = R.id.tv_auth_name;
      TextView authNameText = ViewBindings.findChildViewById(rootView, id);
      if (authNameText == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tv_try_again_service;
      TextView tryAgainServiceText = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainServiceText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.tv_vip_expired;
      TextView tvVipExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpired == null) {
        break missingId;
      }

      id = R.id.tv_vip_type;
      TextView tvVipType = ViewBindings.findChildViewById(rootView, id);
      if (tvVipType == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order. The root is cast last, so a missing child
      // is reported before a wrong root type.
      return new FragmentMineBinding((ScrollView) rootView, loginButton, containerLayout,
          loggedInGroup, loggedOutGroup, avatarImage, qrCodeImage, imgVip, generalList, serviceList,
          authNameText, nicknameText, tryAgainServiceText, versionText, tvVipExpired, tvVipType);
    }
    // Example: if every view through tv_version exists but tv_vip_expired does not, id is
    // R.id.tv_vip_expired here and the message ends with package:id/tv_vip_expired.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
