package cn.quatevo.yunnian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.quatevo.yunnian.R;

/**
 * Binding whose root is a ConstraintLayout. bind requires ten TextViews and fails on the first one
 * it does not find.
 */
public final class ItemFamilyTreeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView bottomVerticalText;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondVertivalText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView tvHasData;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView updateTimeTitleText;

    @NonNull
    public final TextView seventhText;

    public ItemFamilyTreeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bottomVerticalText, @NonNull TextView firstText,
            @NonNull TextView secondVertivalText, @NonNull TextView secondText,
            @NonNull TextView thirdText, @NonNull TextView tvHasData,
            @NonNull TextView fifthText, @NonNull TextView sixthText,
            @NonNull TextView updateTimeTitleText, @NonNull TextView seventhText) {
        this.rootView = rootView;
        this.bottomVerticalText = bottomVerticalText;
        this.firstText = firstText;
        this.secondVertivalText = secondVertivalText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.tvHasData = tvHasData;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.updateTimeTitleText = updateTimeTitleText;
        this.seventhText = seventhText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFamilyTreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, which bind expects.
        View root = inflater.inflate(R.layout.item_family_tree, parent, false);
        // attachToParent true requires a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFamilyTreeBinding bind(@NonNull View rootView) {
        // 任一必需子视图缺失时跳出，并按其 ID 抛出异常
        int id;
        missingId: {
            // The lookups run in ascending ID order. That order decides which ID is reported when
            // several views are missing, but not the result when all of them are present.
            id = R.id.tv_audit_status_title;
            TextView bottomVerticalText = ViewBindings.findChildViewById(rootView, id);
            if (bottomVerticalText == null) {
                break missingId;
            }

            id = R.id.tv_audit_status_value;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.tv_create_time_title;
            TextView secondVertivalText = ViewBindings.findChildViewById(rootView, id);
            if (secondVertivalText == null) {
                break missingId;
            }

            id = R.id.tv_create_time_value;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.tv_has_data;
            TextView tvHasData = ViewBindings.findChildViewById(rootView, id);
            if (tvHasData == null) {
                break missingId;
            }

            id = R.id.tv_show;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            // Other bindings here use this same ID. Each lookup searches only the tree under
            // rootView, so in every layout it resolves to that layout's own view.
            id = R.id.tv_title;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            id = R.id.tv_update_time_title;
            TextView updateTimeTitleText = ViewBindings.findChildViewById(rootView, id);
            if (updateTimeTitleText == null) {
                break missingId;
            }

            id = R.id.tv_update_time_value;
            TextView seventhText = ViewBindings.findChildViewById(rootView, id);
            if (seventhText == null) {
                break missingId;
            }

            // The constructor is reached only after all ten lookups succeed. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemFamilyTreeBinding((ConstraintLayout) rootView, bottomVerticalText,
                    firstText, secondVertivalText, secondText, thirdText,
                    tvHasData, fifthText, sixthText, updateTimeTitleText, seventhText);
        }
        // id holds the ID of the failed lookup, so the message names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
