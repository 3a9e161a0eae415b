/*
 * Binds the mourning tomb screen's layout to typed view references, so callers need no
 * findViewById calls of their own. A caller either inflates the layout through one of the inflate
 * overloads, which then call bind, or passes an already inflated root straight to bind. bind looks
 * up each required id in a fixed order. It stops at the first id that is absent and throws with
 * that id's resource name. Only when every lookup succeeds does it build the binding, whose public
 * fields point into the same view tree that getRoot returns.
 */
package cn.quatevo.yunnian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.quatevo.yunnian.views.BottomAlignedRecyclerView;
import cn.quatevo.yunnian.views.VerticalTextView;

import com.kennyc.view.MultiStateView;

import cn.quatevo.yunnian.R;

/**
 * Each instance is fixed once built: every field is final and set only by the constructor, so a
 * newly inflated tree needs a new binding.
 */
public final class ActivityMourningTombBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionPreviewLayout;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final FrameLayout imagePreviewLayout;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to the views it references;
   * it does not hold them as children.
   */
  @NonNull
  public final Group tombTextGroup;

  @NonNull
  public final ImageView actionIconImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView backgroundCloseImage;

  @NonNull
  public final ImageView musicImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final LinearLayout visitUserLayout;

  /**
   * bind requires the view under id multi_stat_view to be this library class.
   */
  @NonNull
  public final MultiStateView stateView;

  /**
   * Typed as the app's BottomAlignedRecyclerView, so the view bound here must be that class or a
   * subclass.
   */
  @NonNull
  public final BottomAlignedRecyclerView bottomList;

  @NonNull
  public final RecyclerView backgroundList;

  @NonNull
  public final RecyclerView expiredActionList;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView actionDurationText;

  @NonNull
  public final TextView actionPreviewText;

  @NonNull
  public final TextView actionTitleText;

  @NonNull
  public final TextView actionUseText;

  @NonNull
  public final TextView backgroundUseText;

  @NonNull
  public final VerticalTextView birthdayText;

  @NonNull
  public final TextView chooseThemeText;

  @NonNull
  public final VerticalTextView createTimeText;

  @NonNull
  public final VerticalTextView deathDayText;

  @NonNull
  public final TextView deceasedNameText;

  @NonNull
  public final VerticalTextView deceasedNameCenterText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView visitCountText;

  /**
   * Takes every view that bind found, including four that it does not store: actionOptionsLayout,
   * visitLayout, space and backgroundTitleText, which only have to exist. Many parameters share a
   * type, so a swapped pair would still compile; the argument order in bind must match this list
   * exactly.
   */
  public ActivityMourningTombBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionPreviewLayout, @NonNull ConstraintLayout backgroundLayout,
      @NonNull FrameLayout imagePreviewLayout, @NonNull Group tombTextGroup,
      @NonNull ImageView actionIconImage, @NonNull ImageView avatarImage,
      @NonNull ImageView backImage, @NonNull ImageView backgroundImage,
      @NonNull ImageView backgroundCloseImage, @NonNull ImageView musicImage,
      @NonNull ImageView previewImage, @NonNull LinearLayout actionOptionsLayout,
      @NonNull LinearLayout visitLayout, @NonNull LinearLayout visitUserLayout,
      @NonNull MultiStateView stateView, @NonNull BottomAlignedRecyclerView bottomList,
      @NonNull RecyclerView backgroundList, @NonNull RecyclerView expiredActionList,
      @NonNull Space space, @NonNull TextView actionText, @NonNull TextView actionDurationText,
      @NonNull TextView actionPreviewText, @NonNull TextView actionTitleText,
      @NonNull TextView actionUseText, @NonNull TextView backgroundTitleText,
      @NonNull TextView backgroundUseText, @NonNull VerticalTextView birthdayText,
      @NonNull TextView chooseThemeText, @NonNull VerticalTextView createTimeText,
      @NonNull VerticalTextView deathDayText, @NonNull TextView deceasedNameText,
      @NonNull VerticalTextView deceasedNameCenterText, @NonNull TextView messageText,
      @NonNull TextView visitCountText) {
    this.rootView = rootView;
    this.actionPreviewLayout = actionPreviewLayout;
    this.backgroundLayout = backgroundLayout;
    this.imagePreviewLayout = imagePreviewLayout;
    this.tombTextGroup = tombTextGroup;
    this.actionIconImage = actionIconImage;
    this.avatarImage = avatarImage;
    this.backImage = backImage;
    this.backgroundImage = backgroundImage;
    this.backgroundCloseImage = backgroundCloseImage;
    this.musicImage = musicImage;
    this.previewImage = previewImage;
    this.visitUserLayout = visitUserLayout;
    this.stateView = stateView;
    this.bottomList = bottomList;
    this.backgroundList = backgroundList;
    this.expiredActionList = expiredActionList;
    this.actionText = actionText;
    this.actionDurationText = actionDurationText;
    this.actionPreviewText = actionPreviewText;
    this.actionTitleText = actionTitleText;
    this.actionUseText = actionUseText;
    this.backgroundUseText = backgroundUseText;
    this.birthdayText = birthdayText;
    this.chooseThemeText = chooseThemeText;
    this.createTimeText = createTimeText;
    this.deathDayText = deathDayText;
    this.deceasedNameText = deceasedNameText;
    this.deceasedNameCenterText = deceasedNameCenterText;
    this.messageText = messageText;
    this.visitCountText = visitCountText;
  }

  /**
   * Returns the same root that bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the root's XML layout
   * parameters are not resolved against any parent.
   */
  @NonNull
  public static ActivityMourningTombBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMourningTombBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and attaches separately below, so bind receives the
    // layout's own root rather than the parent; parent here only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_mourning_tomb, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated view whose descendants hold all 34 required ids; rootView itself must be
   * a ConstraintLayout because the result casts it.
   */
  @NonNull
  public static ActivityMourningTombBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // The labelled block gives one exit for every failed lookup: each break skips the return and
    // lands on the throw, with id still set to the lookup that failed. Because the lookups run in
    // this order, only the first absent view is reported; for example, if img_avatar and
    // tv_message are both missing, the message names img_avatar.
    missingId: {
      id = R.id.clt_action_preview_bd;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the declared type on assignment, so a view of another class under this
      // id throws ClassCastException instead of breaking out to the missing-id error.
      ConstraintLayout actionPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionPreviewLayout == null) {
        break missingId;
      }

      id = R.id.clt_background_bd;
      ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.flt_image_preview;
      FrameLayout imagePreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewLayout == null) {
        break missingId;
      }

      id = R.id.group_tomb_text;
      Group tombTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (tombTextGroup == null) {
        break missingId;
      }

      id = R.id.img_action_icon;
      ImageView actionIconImage = ViewBindings.findChildViewById(rootView, id);
      if (actionIconImage == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.img_bg_close;
      ImageView backgroundCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCloseImage == null) {
        break missingId;
      }

      id = R.id.img_music;
      ImageView musicImage = ViewBindings.findChildViewById(rootView, id);
      if (musicImage == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.lyt_action_options;
      LinearLayout actionOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionOptionsLayout == null) {
        break missingId;
      }

      id = R.id.lyt_visit_bd;
      LinearLayout visitLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitLayout == null) {
        break missingId;
      }

      id = R.id.lyt_visit_user_bd;
      LinearLayout visitUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitUserLayout == null) {
        break missingId;
      }

      id = R.id.multi_stat_view;
      MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The id and field name differ here: bottomList holds the view with id
      // recycler_action_line_1.
      id = R.id.recycler_action_line_1;
      BottomAlignedRecyclerView bottomList = ViewBindings.findChildViewById(rootView, id);
      if (bottomList == null) {
        break missingId;
      }

      id = R.id.recycler_background;
      RecyclerView backgroundList = ViewBindings.findChildViewById(rootView, id);
      if (backgroundList == null) {
        break missingId;
      }

      id = R.id.recycler_expired_action;
      RecyclerView expiredActionList = ViewBindings.findChildViewById(rootView, id);
      if (expiredActionList == null) {
        break missingId;
      }

      // The Space must be present, yet it is only handed to the constructor, which drops it;
      // removing it from the layout still makes bind throw.
      id = R.id.space_action;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tv_action_duration;
      TextView actionDurationText = ViewBindings.findChildViewById(rootView, id);
      if (actionDurationText == null) {
        break missingId;
      }

      id = R.id.tv_action_preview;
      TextView actionPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (actionPreviewText == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView actionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (actionTitleText == null) {
        break missingId;
      }

      id = R.id.tv_action_use;
      TextView actionUseText = ViewBindings.findChildViewById(rootView, id);
      if (actionUseText == null) {
        break missingId;
      }

      id = R.id.tv_bg_title;
      TextView backgroundTitleText = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTitleText == null) {
        break missingId;
      }

      id = R.id.tv_bg_use;
      TextView backgroundUseText = ViewBindings.findChildViewById(rootView, id);
      if (backgroundUseText == null) {
        break missingId;
      }

      // Must be a VerticalTextView in the layout, as with createTimeText, deathDayText and
      // deceasedNameCenterText. A plain TextView here fails with ClassCastException.
      id = R.id.tv_birthday;
      VerticalTextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.tv_choose_theme;
      TextView chooseThemeText = ViewBindings.findChildViewById(rootView, id);
      if (chooseThemeText == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      VerticalTextView createTimeText = ViewBindings.findChildViewById(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.tv_death_day;
      VerticalTextView deathDayText = ViewBindings.findChildViewById(rootView, id);
      if (deathDayText == null) {
        break missingId;
      }

      id = R.id.tv_deceased_name;
      TextView deceasedNameText = ViewBindings.findChildViewById(rootView, id);
      if (deceasedNameText == null) {
        break missingId;
      }

      id = R.id.tv_deceased_name_center;
      VerticalTextView deceasedNameCenterText = ViewBindings.findChildViewById(rootView, id);
      if (deceasedNameCenterText == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_visit_count;
      TextView visitCountText = ViewBindings.findChildViewById(rootView, id);
      if (visitCountText == null) {
        break missingId;
      }

      // Reached only after all 34 lookups succeed. The layout's root element must be a
      // ConstraintLayout, or this cast throws ClassCastException even though every child was
      // found.
      return new ActivityMourningTombBinding((ConstraintLayout) rootView, actionPreviewLayout,
          backgroundLayout, imagePreviewLayout, tombTextGroup, actionIconImage, avatarImage,
          backImage, backgroundImage, backgroundCloseImage, musicImage, previewImage,
          actionOptionsLayout, visitLayout, visitUserLayout, stateView, bottomList, backgroundList,
          expiredActionList, space, actionText, actionDurationText, actionPreviewText,
          actionTitleText, actionUseText, backgroundTitleText, backgroundUseText, birthdayText,
          chooseThemeText, createTimeText, deathDayText, deceasedNameText, deceasedNameCenterText,
          messageText, visitCountText);
    }
    // getResourceName turns the saved numeric id back into its package:type/name form, so the
    // message ends with a readable name such as id/img_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing id surfaces as this NullPointerException, so a caller that must survive a
    // layout lacking one of these views has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
