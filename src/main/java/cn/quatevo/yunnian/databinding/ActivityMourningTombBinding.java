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
 * Holds the views of one inflated layout. Every field is non-null because bind throws before
 * construction if any looked-up id is absent.
 */
public final class ActivityMourningTombBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Group groupView;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final BottomAlignedRecyclerView bottomList;

  @NonNull
  public final RecyclerView listPrimary;

  @NonNull
  public final RecyclerView listSecondary;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final VerticalTextView verticalTitle;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final VerticalTextView verticalCaption;

  @NonNull
  public final VerticalTextView verticalLabel;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final VerticalTextView verticalNote;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footerTextTwo;

  /**
   * Arguments arrive in the same order bind looks them up. Only the views assigned below can be
   * reached from the binding afterwards.
   */
  public ActivityMourningTombBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull FrameLayout frameLayout, @NonNull Group groupView, @NonNull ImageView imageTop,
      @NonNull ImageView imageBottom, @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout, @NonNull MultiStateView stateView,
      @NonNull BottomAlignedRecyclerView bottomList, @NonNull RecyclerView listPrimary,
      @NonNull RecyclerView listSecondary, @NonNull Space space, @NonNull TextView titleText,
      @NonNull TextView nameText, @NonNull TextView dateText, @NonNull TextView infoText,
      @NonNull TextView subtitleText, @NonNull TextView textView,
      @NonNull TextView contentText, @NonNull VerticalTextView verticalTitle,
      @NonNull TextView captionText, @NonNull VerticalTextView verticalCaption,
      @NonNull VerticalTextView verticalLabel, @NonNull TextView labelText,
      @NonNull VerticalTextView verticalNote, @NonNull TextView footerText,
      @NonNull TextView footerTextTwo) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.frameLayout = frameLayout;
    this.groupView = groupView;
    this.imageTop = imageTop;
    this.imageBottom = imageBottom;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.linearLayout = linearLayout;
    this.stateView = stateView;
    this.bottomList = bottomList;
    this.listPrimary = listPrimary;
    this.listSecondary = listSecondary;
    this.titleText = titleText;
    this.nameText = nameText;
    this.dateText = dateText;
    this.infoText = infoText;
    this.subtitleText = subtitleText;
    this.contentText = contentText;
    this.verticalTitle = verticalTitle;
    this.captionText = captionText;
    this.verticalCaption = verticalCaption;
    this.verticalLabel = verticalLabel;
    this.labelText = labelText;
    this.verticalNote = verticalNote;
    this.footerText = footerText;
    this.footerTextTwo = footerTextTwo;
  }

  /**
   * Returns the view bind was given. Pass it to setContentView or add it to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are ignored, because no LayoutParams can be
   * generated for it.
   */
  @NonNull
  public static ActivityMourningTombBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMourningTombBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, so bind always
    // receives that root. Attaching is a separate step, and parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mourning_tomb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order. The first one not found stops the search and is
   * reported by its resource name. rootView must be a ConstraintLayout, or the cast at
   * construction throws ClassCastException.
   */
  @NonNull
  public static ActivityMourningTombBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Each break skips the return and goes to the error path, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.clt_action_preview_bd;
      // Searches only below rootView, not rootView itself, and yields null when no descendant has
      // this id.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.clt_background_bd;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.flt_image_preview;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.group_tomb_text;
      Group groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.img_action_icon;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageBottom == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.img_bg_close;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.img_music;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.lyt_action_options;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.lyt_visit_bd;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.lyt_visit_user_bd;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.multi_stat_view;
      MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // If the layout declares a different class for this id, the assignment throws
      // ClassCastException instead of yielding null.
      id = R.id.recycler_action_line_1;
      BottomAlignedRecyclerView bottomList = ViewBindings.findChildViewById(rootView, id);
      if (bottomList == null) {
        break missingId;
      }

      id = R.id.recycler_background;
      RecyclerView listPrimary = ViewBindings.findChildViewById(rootView, id);
      if (listPrimary == null) {
        break missingId;
      }

      id = R.id.recycler_expired_action;
      RecyclerView listSecondary = ViewBindings.findChildViewById(rootView, id);
      if (listSecondary == null) {
        break missingId;
      }

      id = R.id.space_action;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_action_duration;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_action_preview;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_action_use;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_bg_title;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_bg_use;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Must be a VerticalTextView in the layout, as with verticalCaption, verticalLabel and verticalNote. A
      // plain TextView here fails with ClassCastException.
      id = R.id.tv_birthday;
      VerticalTextView verticalTitle = ViewBindings.findChildViewById(rootView, id);
      if (verticalTitle == null) {
        break missingId;
      }

      id = R.id.tv_choose_theme;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      VerticalTextView verticalCaption = ViewBindings.findChildViewById(rootView, id);
      if (verticalCaption == null) {
        break missingId;
      }

      id = R.id.tv_death_day;
      VerticalTextView verticalLabel = ViewBindings.findChildViewById(rootView, id);
      if (verticalLabel == null) {
        break missingId;
      }

      id = R.id.tv_deceased_name;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_deceased_name_center;
      VerticalTextView verticalNote = ViewBindings.findChildViewById(rootView, id);
      if (verticalNote == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.tv_visit_count;
      TextView footerTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (footerTextTwo == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so no argument is null.
      return new ActivityMourningTombBinding((ConstraintLayout) rootView, contentLayout,
          bottomLayout, frameLayout, groupView, imageTop, imageBottom, imageLeft, imageRight, imageOne,
          imageTwo, imageThree, linearLayout5, linearLayout7, linearLayout, stateView,
          bottomList, listPrimary, listSecondary, space, titleText, nameText, dateText,
          infoText, subtitleText, textView, contentText, verticalTitle, captionText, verticalCaption, verticalLabel,
          labelText, verticalNote, footerText, footerTextTwo);
    }
    // If id is not a known resource, this throws Resources.NotFoundException before the message is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never holds a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
