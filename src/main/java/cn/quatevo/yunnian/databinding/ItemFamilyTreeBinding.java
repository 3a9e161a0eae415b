/*
 * Binds the item_family_tree layout to final fields for ten TextViews under a ConstraintLayout
 * root. They are grouped as title/value pairs for audit status, create time and update time, plus
 * description, has-data, show and title views. inflate creates the row and passes it to bind, and
 * bind looks up every child in a fixed order. The binding is built only when all ten are present,
 * and its fields stay fixed after construction.
 */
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

public final class ItemFamilyTreeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView auditStatusTitleText;

    @NonNull
    public final TextView auditStatusValueText;

    @NonNull
    public final TextView createTimeTitleText;

    @NonNull
    public final TextView createTimeValueText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView tvHasData;

    @NonNull
    public final TextView showPdfText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView updateTimeTitleText;

    @NonNull
    public final TextView updateTimeValueText;

    /**
     * Parameters after the root follow the lookup order in bind, which is alphabetical by view ID.
     * The positional call in bind passes them in that order, so a new view must go at the matching
     * position in both places.
     */
    public ItemFamilyTreeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView auditStatusTitleText, @NonNull TextView auditStatusValueText,
            @NonNull TextView createTimeTitleText, @NonNull TextView createTimeValueText,
            @NonNull TextView descText, @NonNull TextView tvHasData,
            @NonNull TextView showPdfText, @NonNull TextView titleText,
            @NonNull TextView updateTimeTitleText, @NonNull TextView updateTimeValueText) {
        this.rootView = rootView;
        this.auditStatusTitleText = auditStatusTitleText;
        this.auditStatusValueText = auditStatusValueText;
        this.createTimeTitleText = createTimeTitleText;
        this.createTimeValueText = createTimeValueText;
        this.descText = descText;
        this.tvHasData = tvHasData;
        this.showPdfText = showPdfText;
        this.titleText = titleText;
        this.updateTimeTitleText = updateTimeTitleText;
        this.updateTimeValueText = updateTimeValueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFamilyTreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters during inflation. When attachToParent is
        // true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.item_family_tree, parent, false);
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
            // findChildViewById searches the root's descendants, not the root itself, so every ID
            // below must sit inside the layout.
            id = R.id.tv_audit_status_title;
            TextView auditStatusTitleText = ViewBindings.findChildViewById(rootView, id);
            if (auditStatusTitleText == null) {
                break missingId;
            }

            id = R.id.tv_audit_status_value;
            TextView auditStatusValueText = ViewBindings.findChildViewById(rootView, id);
            if (auditStatusValueText == null) {
                break missingId;
            }

            id = R.id.tv_create_time_title;
            TextView createTimeTitleText = ViewBindings.findChildViewById(rootView, id);
            if (createTimeTitleText == null) {
                break missingId;
            }

            id = R.id.tv_create_time_value;
            TextView createTimeValueText = ViewBindings.findChildViewById(rootView, id);
            if (createTimeValueText == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            // The view with ID tv_has_data is stored under the field name tvHasData, which keeps
            // the tv prefix the other fields drop.
            id = R.id.tv_has_data;
            TextView tvHasData = ViewBindings.findChildViewById(rootView, id);
            if (tvHasData == null) {
                break missingId;
            }

            // The view with ID tv_show is stored as showPdfText.
            id = R.id.tv_show;
            TextView showPdfText = ViewBindings.findChildViewById(rootView, id);
            if (showPdfText == null) {
                break missingId;
            }

            // Lookups stop at the first null. For example, if tv_title and tv_update_time_value
            // are both absent, id is left at tv_title and the later views are never searched.
            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_update_time_title;
            TextView updateTimeTitleText = ViewBindings.findChildViewById(rootView, id);
            if (updateTimeTitleText == null) {
                break missingId;
            }

            id = R.id.tv_update_time_value;
            TextView updateTimeValueText = ViewBindings.findChildViewById(rootView, id);
            if (updateTimeValueText == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. The cast throws ClassCastException for a
            // root that is not a ConstraintLayout.
            return new ItemFamilyTreeBinding((ConstraintLayout) rootView, auditStatusTitleText,
                    auditStatusValueText, createTimeTitleText, createTimeValueText, descText,
                    tvHasData, showPdfText, titleText, updateTimeTitleText, updateTimeValueText);
        }
        // getResourceName turns the integer ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
