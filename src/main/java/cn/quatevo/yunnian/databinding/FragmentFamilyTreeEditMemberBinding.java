/*
 * Collects the views of fragment_family_tree_edit_member, whose children include two CheckBoxes,
 * two EditTexts, four LinearLayout rows and many TextViews. Callers inflate the layout or pass an
 * existing root to bind. bind looks up thirty-three child ids in alphabetical order and fails on
 * the first absent one. Only nineteen of those views become fields. The other fourteen, mostly
 * titles, choose icons and spacers, must still exist for bind to succeed, so removing them from
 * the layout breaks binding even though no field refers to them.
 */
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

public final class FragmentFamilyTreeEditMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The two CheckBoxes are separate views and nothing here links them, so any exclusive choice
   * between them is up to the caller.
   */
  @NonNull
  public final CheckBox checkboxFemale;

  @NonNull
  public final CheckBox checkboxMale;

  @NonNull
  public final ConstraintLayout cltTop;

  /**
   * edtName and edtSpouseName are the only EditTexts the binding exposes.
   */
  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtSpouseName;

  @NonNull
  public final ImageView imgClose;

  /**
   * For the four LinearLayout rows, bind requires the matching title TextViews and choose icons
   * but does not keep them.
   */
  @NonNull
  public final LinearLayout lytBirthday;

  @NonNull
  public final LinearLayout lytDiedDay;

  @NonNull
  public final LinearLayout lytSpouseBirthday;

  @NonNull
  public final LinearLayout lytSpouseDiedDay;

  /**
   * The *Value TextViews are kept while their *Title siblings are not, so a caller updating a row
   * writes through these fields.
   */
  @NonNull
  public final TextView tvBirthdayValue;

  @NonNull
  public final TextView tvDeleteSpouse;

  @NonNull
  public final TextView tvDiedDayValue;

  @NonNull
  public final TextView tvSpouseBirthdayValue;

  @NonNull
  public final TextView tvSpouseDiedDayValue;

  @NonNull
  public final TextView tvSpouseUnDie;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnDie;

  /**
   * Takes all thirty-three looked-up views in bind's order but stores only nineteen. The four
   * choose icons, spaceCenterH, viewSpace and eight TextViews are not stored: the four date
   * titles, tvGender, tvMustName, tvName and tvSpouseName.
   */
  public FragmentFamilyTreeEditMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxFemale, @NonNull CheckBox checkboxMale,
      @NonNull ConstraintLayout cltTop, @NonNull EditText edtName, @NonNull EditText edtSpouseName,
      @NonNull ImageView imgBirthdayChooseIcon, @NonNull ImageView imgClose,
      @NonNull ImageView imgDiedChooseIcon, @NonNull ImageView imgSpouseBirthdayChooseIcon,
      @NonNull ImageView imgSpouseDiedChooseIcon, @NonNull LinearLayout lytBirthday,
      @NonNull LinearLayout lytDiedDay, @NonNull LinearLayout lytSpouseBirthday,
      @NonNull LinearLayout lytSpouseDiedDay, @NonNull Space spaceCenterH,
      @NonNull TextView tvBirthdayTitle, @NonNull TextView tvBirthdayValue,
      @NonNull TextView tvDeleteSpouse, @NonNull TextView tvDiedDayTitle,
      @NonNull TextView tvDiedDayValue, @NonNull TextView tvGender, @NonNull TextView tvMustName,
      @NonNull TextView tvName, @NonNull TextView tvSpouseBirthdayTitle,
      @NonNull TextView tvSpouseBirthdayValue, @NonNull TextView tvSpouseDiedDayTitle,
      @NonNull TextView tvSpouseDiedDayValue, @NonNull TextView tvSpouseName,
      @NonNull TextView tvSpouseUnDie, @NonNull TextView tvSubmit, @NonNull TextView tvTitle,
      @NonNull TextView tvUnDie, @NonNull View viewSpace) {
    // Fields are final and assigned once, so a binding never points at views from another
    // inflation.
    this.rootView = rootView;
    this.checkboxFemale = checkboxFemale;
    this.checkboxMale = checkboxMale;
    this.cltTop = cltTop;
    this.edtName = edtName;
    this.edtSpouseName = edtSpouseName;
    this.imgClose = imgClose;
    this.lytBirthday = lytBirthday;
    this.lytDiedDay = lytDiedDay;
    this.lytSpouseBirthday = lytSpouseBirthday;
    this.lytSpouseDiedDay = lytSpouseDiedDay;
    this.tvBirthdayValue = tvBirthdayValue;
    this.tvDeleteSpouse = tvDeleteSpouse;
    this.tvDiedDayValue = tvDiedDayValue;
    this.tvSpouseBirthdayValue = tvSpouseBirthdayValue;
    this.tvSpouseDiedDayValue = tvSpouseDiedDayValue;
    this.tvSpouseUnDie = tvSpouseUnDie;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvUnDie = tvUnDie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind was given, so getRoot() and rootView are the same object.
    return rootView;
  }

  @NonNull
  public static FragmentFamilyTreeEditMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyTreeEditMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so that inflate returns the form root rather
    // than the parent and bind searches the right tree.
    View root = inflater.inflate(R.layout.fragment_family_tree_edit_member, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyTreeEditMemberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // This id is checked first, so a root that lacks every child reports checkbox_female.
      id = R.id.checkbox_female;
      // The generic lookup is cast on assignment. If the id belongs to a view of another type,
      // this line throws ClassCastException instead of taking the missing-view path; the same
      // holds for every lookup below.
      CheckBox checkboxFemale = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFemale == null) {
        break missingId;
      }

      id = R.id.checkbox_male;
      CheckBox checkboxMale = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMale == null) {
        break missingId;
      }

      // clt_top, img_close, tv_submit, tv_title and view_space are the same id constants that
      // FragmentFamilyRulesModifyNoCategoryListBinding requires, so an error naming one of them
      // does not by itself show which layout failed.
      id = R.id.clt_top;
      ConstraintLayout cltTop = ViewBindings.findChildViewById(rootView, id);
      if (cltTop == null) {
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

      // The choose icons are required here although no field exposes them.
      id = R.id.img_birthday_choose_icon;
      ImageView imgBirthdayChooseIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBirthdayChooseIcon == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_died_choose_icon;
      ImageView imgDiedChooseIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDiedChooseIcon == null) {
        break missingId;
      }

      id = R.id.img_spouse_birthday_choose_icon;
      ImageView imgSpouseBirthdayChooseIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSpouseBirthdayChooseIcon == null) {
        break missingId;
      }

      id = R.id.img_spouse_died_choose_icon;
      ImageView imgSpouseDiedChooseIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSpouseDiedChooseIcon == null) {
        break missingId;
      }

      id = R.id.lyt_birthday;
      LinearLayout lytBirthday = ViewBindings.findChildViewById(rootView, id);
      if (lytBirthday == null) {
        break missingId;
      }

      id = R.id.lyt_died_day;
      LinearLayout lytDiedDay = ViewBindings.findChildViewById(rootView, id);
      if (lytDiedDay == null) {
        break missingId;
      }

      id = R.id.lyt_spouse_birthday;
      LinearLayout lytSpouseBirthday = ViewBindings.findChildViewById(rootView, id);
      if (lytSpouseBirthday == null) {
        break missingId;
      }

      id = R.id.lyt_spouse_died_day;
      LinearLayout lytSpouseDiedDay = ViewBindings.findChildViewById(rootView, id);
      if (lytSpouseDiedDay == null) {
        break missingId;
      }

      // spaceCenterH must be a Space or a subclass of Space; a view of any other type with this id
      // fails the cast even though bind never stores it.
      id = R.id.space_center_h;
      Space spaceCenterH = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterH == null) {
        break missingId;
      }

      id = R.id.tv_birthday_title;
      TextView tvBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayTitle == null) {
        break missingId;
      }

      // If only tv_birthday_value and tv_submit are missing, bind stops here and the message names
      // tv_birthday_value; tv_submit is never checked.
      id = R.id.tv_birthday_value;
      TextView tvBirthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayValue == null) {
        break missingId;
      }

      id = R.id.tv_delete_spouse;
      TextView tvDeleteSpouse = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteSpouse == null) {
        break missingId;
      }

      id = R.id.tv_died_day_title;
      TextView tvDiedDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiedDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_died_day_value;
      TextView tvDiedDayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiedDayValue == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_must_name;
      TextView tvMustName = ViewBindings.findChildViewById(rootView, id);
      if (tvMustName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_spouse_birthday_title;
      TextView tvSpouseBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.tv_spouse_birthday_value;
      TextView tvSpouseBirthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseBirthdayValue == null) {
        break missingId;
      }

      id = R.id.tv_spouse_died_day_title;
      TextView tvSpouseDiedDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseDiedDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_spouse_died_day_value;
      TextView tvSpouseDiedDayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseDiedDayValue == null) {
        break missingId;
      }

      id = R.id.tv_spouse_name;
      TextView tvSpouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseName == null) {
        break missingId;
      }

      // tv_spouse_un_die sorts before tv_submit because 'p' precedes 'u', so the spouse entries
      // are checked before the submit and title texts.
      id = R.id.tv_spouse_un_die;
      TextView tvSpouseUnDie = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseUnDie == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_un_die;
      TextView tvUnDie = ViewBindings.findChildViewById(rootView, id);
      if (tvUnDie == null) {
        break missingId;
      }

      // view_space is checked last; reaching the return below means all thirty-three ids resolved.
      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Arguments follow bind's lookup order, which is also the constructor's parameter order.
      // Swapping two views of the same type, such as two TextViews, would still compile but bind
      // the wrong widgets.
      return new FragmentFamilyTreeEditMemberBinding((ConstraintLayout) rootView, checkboxFemale,
          checkboxMale, cltTop, edtName, edtSpouseName, imgBirthdayChooseIcon, imgClose,
          imgDiedChooseIcon, imgSpouseBirthdayChooseIcon, imgSpouseDiedChooseIcon, lytBirthday,
          lytDiedDay, lytSpouseBirthday, lytSpouseDiedDay, spaceCenterH, tvBirthdayTitle,
          tvBirthdayValue, tvDeleteSpouse, tvDiedDayTitle, tvDiedDayValue, tvGender, tvMustName,
          tvName, tvSpouseBirthdayTitle, tvSpouseBirthdayValue, tvSpouseDiedDayTitle,
          tvSpouseDiedDayValue, tvSpouseName, tvSpouseUnDie, tvSubmit, tvTitle, tvUnDie, viewSpace);
    }
    // id holds the last value assigned before the break, which is the first missing id.
    // getResourceName turns it into a package:id/entry string, and it would itself throw
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind are not forced to handle
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
