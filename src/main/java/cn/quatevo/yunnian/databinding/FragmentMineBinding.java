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

/**
 * Binding of fragment_mine: the user header (logged-in and logged-out groups, avatar, nickname,
 * real-name badge, QR code, VIP row), the services grid, the general list and the version text.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;
  @NonNull
  public final Button button;
  @NonNull
  public final ConstraintLayout containerLayout;
  @NonNull
  public final Group firstGroup;
  @NonNull
  public final Group secondGroup;
  @NonNull
  public final ImageView avatarImage;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final ImageView imgVip;
  @NonNull
  public final RecyclerView firstRecyclerView;
  @NonNull
  public final RecyclerView secondRecyclerView;
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView thirdText;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final TextView fourthText;
  @NonNull
  public final TextView tvVipExpired;
  @NonNull
  public final TextView tvVipType;
  public FragmentMineBinding(@NonNull ScrollView rootView, @NonNull Button button, @NonNull ConstraintLayout containerLayout, @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull ImageView avatarImage, @NonNull ImageView iconImage, @NonNull ImageView imgVip, @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView, @NonNull TextView firstText, @NonNull TextView thirdText, @NonNull TextView secondText, @NonNull TextView fourthText, @NonNull TextView tvVipExpired, @NonNull TextView tvVipType) {
    this.rootView = rootView;
    this.button = button;
    this.containerLayout = containerLayout;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.imgVip = imgVip;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.firstText = firstText;
    this.thirdText = thirdText;
    this.secondText = secondText;
    this.fourthText = fourthText;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492953, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296428;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131296471;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131296633;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = 2131296636;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = 2131296658;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131296677;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296689;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = 2131296911;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = 2131296913;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = 2131297108;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131297165;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131297194;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131297202;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131297208;
      TextView tvVipExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpired == null) {
        break missingId;
      }

      id = 2131297211;
      TextView tvVipType = ViewBindings.findChildViewById(rootView, id);
      if (tvVipType == null) {
        break missingId;
      }

      return new FragmentMineBinding((ScrollView) rootView, button, containerLayout, firstGroup, secondGroup, avatarImage, iconImage, imgVip, firstRecyclerView, secondRecyclerView, firstText, thirdText, secondText, fourthText, tvVipExpired, tvVipType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
