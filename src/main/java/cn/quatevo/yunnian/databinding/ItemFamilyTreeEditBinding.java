/*
 * Binds the item_family_tree_edit layout to final fields under a ConstraintLayout root. The fields
 * are four Buttons, a constraint Group, and six VerticalTextViews split into left and right name,
 * birthday and died-day columns. inflate creates the row and delegates to bind, which finds each
 * child by ID in a fixed order and constructs the binding only when every one is found. Because
 * bind aborts at the first null, a layout missing several children reports only the earliest one
 * in that order.
 */
package cn.quatevo.yunnian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.quatevo.yunnian.views.VerticalTextView;

import cn.quatevo.yunnian.R;

public final class ItemFamilyTreeEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnUpdate;

    /**
     * A ConstraintLayout Group is a helper that references other views by ID, and its visibility
     * setting applies to the views it references.
     */
    @NonNull
    public final Group groupOption;

    @NonNull
    public final VerticalTextView tvLeftBirthday;

    @NonNull
    public final VerticalTextView tvLeftDiedDay;

    @NonNull
    public final VerticalTextView tvLeftName;

    @NonNull
    public final VerticalTextView tvRightBirthday;

    @NonNull
    public final VerticalTextView tvRightDiedDay;

    @NonNull
    public final VerticalTextView tvRightName;

    /**
     * Arguments after the root are in the same order as the lookups in bind, with left-side views
     * before right-side views. The positional call in bind depends on that order.
     */
    public ItemFamilyTreeEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnAdd, @NonNull Button btnCancel, @NonNull Button btnDelete,
            @NonNull Button btnUpdate, @NonNull Group groupOption,
            @NonNull VerticalTextView tvLeftBirthday,
            @NonNull VerticalTextView tvLeftDiedDay,
            @NonNull VerticalTextView tvLeftName,
            @NonNull VerticalTextView tvRightBirthday,
            @NonNull VerticalTextView tvRightDiedDay,
            @NonNull VerticalTextView tvRightName) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.btnUpdate = btnUpdate;
        this.groupOption = groupOption;
        this.tvLeftBirthday = tvLeftBirthday;
        this.tvLeftDiedDay = tvLeftDiedDay;
        this.tvLeftName = tvLeftName;
        this.tvRightBirthday = tvRightBirthday;
        this.tvRightDiedDay = tvRightDiedDay;
        this.tvRightName = tvRightName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFamilyTreeEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the row itself rather than the parent, so bind
        // always gets the item root. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_family_tree_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFamilyTreeEditBinding bind(@NonNull View rootView) {
        // 任一必需子视图缺失时跳出，并按其 ID 抛出异常
        int id;
        missingId: {
            // Each step assigns id first, so the exception after the block can name whichever
            // lookup returned null.
            id = R.id.btn_add;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_update;
            Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            // The result of findChildViewById is cast to the variable's type. A view of another
            // class carrying group_option therefore throws ClassCastException instead of breaking
            // out.
            id = R.id.group_option;
            Group groupOption = ViewBindings.findChildViewById(rootView, id);
            if (groupOption == null) {
                break missingId;
            }

            // The VerticalTextView lookups run through the left column first (birthday, died day,
            // name), then the right column in the same order.
            id = R.id.tv_left_birthday;
            VerticalTextView tvLeftBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftBirthday == null) {
                break missingId;
            }

            id = R.id.tv_left_died_day;
            VerticalTextView tvLeftDiedDay = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftDiedDay == null) {
                break missingId;
            }

            id = R.id.tv_left_name;
            VerticalTextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftName == null) {
                break missingId;
            }

            id = R.id.tv_right_birthday;
            VerticalTextView tvRightBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvRightBirthday == null) {
                break missingId;
            }

            id = R.id.tv_right_died_day;
            VerticalTextView tvRightDiedDay = ViewBindings.findChildViewById(rootView, id);
            if (tvRightDiedDay == null) {
                break missingId;
            }

            id = R.id.tv_right_name;
            VerticalTextView tvRightName = ViewBindings.findChildViewById(rootView, id);
            if (tvRightName == null) {
                break missingId;
            }

            // Reached only when all eleven children are found. The cast requires the layout root
            // to be a ConstraintLayout.
            return new ItemFamilyTreeEditBinding((ConstraintLayout) rootView, btnAdd,
                    btnCancel, btnDelete, btnUpdate, groupOption, tvLeftBirthday,
                    tvLeftDiedDay, tvLeftName, tvRightBirthday, tvRightDiedDay,
                    tvRightName);
        }
        // For example, if btn_update and tv_right_name are both missing, id still holds btn_update
        // here and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
