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

/**
 * Binding for the member edit layout. bind requires 33 child views below the root, and 19 of them
 * are stored as fields. Each stored field is non-null after a successful bind.
 */
public final class FragmentFamilyTreeEditMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAlive;

  @NonNull
  public final CheckBox cbManagement;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EditText etDeadReason;

  @NonNull
  public final EditText etFamilyName;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llDead;

  @NonNull
  public final LinearLayout llStartNode;

  @NonNull
  public final LinearLayout llStartNodeRoot;

  @NonNull
  public final TextView tvDeadReason;

  @NonNull
  public final TextView tvDeadText;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvTopText;

  @NonNull
  public final TextView tvYearsOldText;

  @NonNull
  public final TextView tvWomen;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Arguments must follow the order used in bind. Many neighbouring parameters share a type
   * (ImageView, LinearLayout, TextView), so swapping two of them still compiles and binds the
   * wrong views.
   */
  public FragmentFamilyTreeEditMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAlive, @NonNull CheckBox cbManagement, @NonNull ConstraintLayout cl,
      @NonNull EditText etDeadReason, @NonNull EditText etFamilyName, @NonNull ImageView bottom,
      @NonNull ImageView ivMan, @NonNull ImageView ivTop, @NonNull ImageView ivWomen,
      @NonNull ImageView svgCancel, @NonNull LinearLayout llAge, @NonNull LinearLayout llDead,
      @NonNull LinearLayout llStartNode, @NonNull LinearLayout llStartNodeRoot, @NonNull Space line,
      @NonNull TextView tvDead, @NonNull TextView tvDeadReason, @NonNull TextView tvDeadText,
      @NonNull TextView tvDownText, @NonNull TextView tvMan, @NonNull TextView tvManage,
      @NonNull TextView tvName, @NonNull TextView tvRecoveryMemberText, @NonNull TextView tvRemarkText,
      @NonNull TextView tvTopText, @NonNull TextView tvYearsOld, @NonNull TextView tvYearsOldText,
      @NonNull TextView tvYearsOldValue, @NonNull TextView tvWomen, @NonNull TextView tvId,
      @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.cbAlive = cbAlive;
    this.cbManagement = cbManagement;
    this.cl = cl;
    this.etDeadReason = etDeadReason;
    this.etFamilyName = etFamilyName;
    this.ivMan = ivMan;
    this.llAge = llAge;
    this.llDead = llDead;
    this.llStartNode = llStartNode;
    this.llStartNodeRoot = llStartNodeRoot;
    this.tvDeadReason = tvDeadReason;
    this.tvDeadText = tvDeadText;
    this.tvMan = tvMan;
    this.tvTopText = tvTopText;
    this.tvYearsOldText = tvYearsOldText;
    this.tvWomen = tvWomen;
    this.tvId = tvId;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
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
    View root = inflater.inflate(2131492949, parent, false);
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
      id = 2131296448;
      CheckBox cbAlive = ViewBindings.findChildViewById(rootView, id);
      if (cbAlive == null) {
        break missingId;
      }

      id = 2131296449;
      CheckBox cbManagement = ViewBindings.findChildViewById(rootView, id);
      if (cbManagement == null) {
        break missingId;
      }

      id = 2131296470;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = 2131296536;
      EditText etDeadReason = ViewBindings.findChildViewById(rootView, id);
      if (etDeadReason == null) {
        break missingId;
      }

      id = 2131296537;
      EditText etFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (etFamilyName == null) {
        break missingId;
      }

      id = 2131296662;
      ImageView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = 2131296664;
      ImageView ivMan = ViewBindings.findChildViewById(rootView, id);
      if (ivMan == null) {
        break missingId;
      }

      id = 2131296666;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = 2131296683;
      ImageView ivWomen = ViewBindings.findChildViewById(rootView, id);
      if (ivWomen == null) {
        break missingId;
      }

      id = 2131296684;
      ImageView svgCancel = ViewBindings.findChildViewById(rootView, id);
      if (svgCancel == null) {
        break missingId;
      }

      id = 2131296732;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = 2131296735;
      LinearLayout llDead = ViewBindings.findChildViewById(rootView, id);
      if (llDead == null) {
        break missingId;
      }

      id = 2131296741;
      LinearLayout llStartNode = ViewBindings.findChildViewById(rootView, id);
      if (llStartNode == null) {
        break missingId;
      }

      id = 2131296742;
      LinearLayout llStartNodeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llStartNodeRoot == null) {
        break missingId;
      }

      id = 2131296977;
      // This child is a Space, and its presence is checked like any other view.
      Space line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = 2131297112;
      TextView tvDead = ViewBindings.findChildViewById(rootView, id);
      if (tvDead == null) {
        break missingId;
      }

      id = 2131297113;
      TextView tvDeadReason = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadReason == null) {
        break missingId;
      }

      id = 2131297134;
      TextView tvDeadText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadText == null) {
        break missingId;
      }

      id = 2131297136;
      TextView tvDownText = ViewBindings.findChildViewById(rootView, id);
      if (tvDownText == null) {
        break missingId;
      }

      id = 2131297137;
      TextView tvMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMan == null) {
        break missingId;
      }

      id = 2131297143;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = 2131297162;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = 2131297163;
      TextView tvRecoveryMemberText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryMemberText == null) {
        break missingId;
      }

      id = 2131297179;
      TextView tvRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkText == null) {
        break missingId;
      }

      id = 2131297180;
      TextView tvTopText = ViewBindings.findChildViewById(rootView, id);
      if (tvTopText == null) {
        break missingId;
      }

      id = 2131297181;
      TextView tvYearsOld = ViewBindings.findChildViewById(rootView, id);
      if (tvYearsOld == null) {
        break missingId;
      }

      id = 2131297182;
      TextView tvYearsOldText = ViewBindings.findChildViewById(rootView, id);
      if (tvYearsOldText == null) {
        break missingId;
      }

      id = 2131297183;
      TextView tvYearsOldValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYearsOldValue == null) {
        break missingId;
      }

      id = 2131297184;
      TextView tvWomen = ViewBindings.findChildViewById(rootView, id);
      if (tvWomen == null) {
        break missingId;
      }

      id = 2131297186;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = 2131297188;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131297195;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = 2131297236;
      // Looked up as a plain View, so any view type with this id satisfies the check.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout. The
      // argument list mirrors the constructor order exactly.
      return new FragmentFamilyTreeEditMemberBinding((ConstraintLayout) rootView, cbAlive,
          cbManagement, cl, etDeadReason, etFamilyName, bottom, ivMan, ivTop, ivWomen, svgCancel,
          llAge, llDead, llStartNode, llStartNodeRoot, line, tvDead, tvDeadReason, tvDeadText,
          tvDownText, tvMan, tvManage, tvName, tvRecoveryMemberText, tvRemarkText, tvTopText,
          tvYearsOld, tvYearsOldText, tvYearsOldValue, tvWomen, tvId, tvTitle, tvSubtitle, vLine);
    }
    // getResourceName turns the last id assigned, the one that failed, into its package:type/name
    // form for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
