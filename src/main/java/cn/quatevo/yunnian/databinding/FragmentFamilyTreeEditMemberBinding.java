package cn.quatevo.yunnian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.quatevo.yunnian.R;

/**
 * Binding for the member edit layout. bind requires 33 child views below the root, and 19 of them
 * are stored as fields. Each stored field is non-null after a successful bind.
 */
public final class FragmentFamilyTreeEditMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtSpouseName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final TextView tvBirthdayValue;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView tvDiedDayValue;

  @NonNull
  public final TextView tvSpouseBirthdayValue;

  @NonNull
  public final TextView tvSpouseDiedDayValue;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final TextView eighthLabel;

  @NonNull
  public final TextView ninthLabel;

  /**
   * Arguments must follow the order used in bind. Many neighbouring parameters share a type
   * (ImageView, LinearLayout, TextView), so swapping two of them still compiles and binds the
   * wrong views.
   */
  public FragmentFamilyTreeEditMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox firstCheckBox, @NonNull CheckBox secondCheckBox, @NonNull ConstraintLayout contentLayout,
      @NonNull EditText edtName, @NonNull EditText edtSpouseName, @NonNull ImageView bottom,
      @NonNull ImageView imageView, @NonNull ImageView ivTop, @NonNull ImageView ivWomen,
      @NonNull ImageView svgCancel, @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
      @NonNull LinearLayout thirdRow, @NonNull LinearLayout fourthRow, @NonNull Space line,
      @NonNull TextView tvDead, @NonNull TextView tvBirthdayValue, @NonNull TextView secondLabel,
      @NonNull TextView tvDownText, @NonNull TextView tvDiedDayValue, @NonNull TextView tvManage,
      @NonNull TextView tvName, @NonNull TextView tvRecoveryMemberText, @NonNull TextView tvRemarkText,
      @NonNull TextView tvSpouseBirthdayValue, @NonNull TextView tvYearsOld, @NonNull TextView tvSpouseDiedDayValue,
      @NonNull TextView tvYearsOldValue, @NonNull TextView sixthLabel, @NonNull TextView seventhLabel,
      @NonNull TextView eighthLabel, @NonNull TextView ninthLabel, @NonNull View vLine) {
    this.rootView = rootView;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.contentLayout = contentLayout;
    this.edtName = edtName;
    this.edtSpouseName = edtSpouseName;
    this.imageView = imageView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.tvBirthdayValue = tvBirthdayValue;
    this.secondLabel = secondLabel;
    this.tvDiedDayValue = tvDiedDayValue;
    this.tvSpouseBirthdayValue = tvSpouseBirthdayValue;
    this.tvSpouseDiedDayValue = tvSpouseDiedDayValue;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyTreeEditMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyTreeEditMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than parent. bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.fragment_family_tree_edit_member, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyTreeEditMemberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The checks run in the order listed. The first child found missing ends the block, and its
      // id is the one reported. With 33 checks, a layout lacking several views shows only one of
      // them per failure.
      id = R.id.checkbox_female;
      CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = R.id.checkbox_male;
      CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = R.id.clt_top;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_spouse_name;
      EditText edtSpouseName = ViewBindings.findChildViewById(rootView, id);
      if (edtSpouseName == null) {
        break missingId;
      }

      id = R.id.img_birthday_choose_icon;
      ImageView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_died_choose_icon;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.img_spouse_birthday_choose_icon;
      ImageView ivWomen = ViewBindings.findChildViewById(rootView, id);
      if (ivWomen == null) {
        break missingId;
      }

      id = R.id.img_spouse_died_choose_icon;
      ImageView svgCancel = ViewBindings.findChildViewById(rootView, id);
      if (svgCancel == null) {
        break missingId;
      }

      id = R.id.lyt_birthday;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.lyt_died_day;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.lyt_spouse_birthday;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.lyt_spouse_died_day;
      LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = R.id.space_center_h;
      // This child is a Space, and its presence is checked like any other view.
      Space line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_birthday_title;
      TextView tvDead = ViewBindings.findChildViewById(rootView, id);
      if (tvDead == null) {
        break missingId;
      }

      id = R.id.tv_birthday_value;
      TextView tvBirthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayValue == null) {
        break missingId;
      }

      id = R.id.tv_delete_spouse;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.tv_died_day_title;
      TextView tvDownText = ViewBindings.findChildViewById(rootView, id);
      if (tvDownText == null) {
        break missingId;
      }

      id = R.id.tv_died_day_value;
      TextView tvDiedDayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiedDayValue == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_must_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvRecoveryMemberText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryMemberText == null) {
        break missingId;
      }

      id = R.id.tv_spouse_birthday_title;
      TextView tvRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkText == null) {
        break missingId;
      }

      id = R.id.tv_spouse_birthday_value;
      TextView tvSpouseBirthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseBirthdayValue == null) {
        break missingId;
      }

      id = R.id.tv_spouse_died_day_title;
      TextView tvYearsOld = ViewBindings.findChildViewById(rootView, id);
      if (tvYearsOld == null) {
        break missingId;
      }

      id = R.id.tv_spouse_died_day_value;
      TextView tvSpouseDiedDayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseDiedDayValue == null) {
        break missingId;
      }

      id = R.id.tv_spouse_name;
      TextView tvYearsOldValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYearsOldValue == null) {
        break missingId;
      }

      id = R.id.tv_spouse_un_die;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = R.id.tv_un_die;
      TextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      id = R.id.view_space;
      // Looked up as a plain View, so any view type with this id satisfies the check.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout. The
      // argument list mirrors the constructor order exactly.
      return new FragmentFamilyTreeEditMemberBinding((ConstraintLayout) rootView, firstCheckBox,
          secondCheckBox, contentLayout, edtName, edtSpouseName, bottom, imageView, ivTop, ivWomen, svgCancel,
          firstRow, secondRow, thirdRow, fourthRow, line, tvDead, tvBirthdayValue, secondLabel,
          tvDownText, tvDiedDayValue, tvManage, tvName, tvRecoveryMemberText, tvRemarkText, tvSpouseBirthdayValue,
          tvYearsOld, tvSpouseDiedDayValue, tvYearsOldValue, sixthLabel, seventhLabel, eighthLabel, ninthLabel, vLine);
    }
    // getResourceName turns the last id assigned, the one that failed, into its package:type/name
    // form for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
