/*
 * Binds the item_family_rules_show layout, a ConstraintLayout with a content TextView and a title
 * TextView, to typed fields. inflate creates the row and hands it to bind. bind finds tv_content,
 * then tv_title, and constructs the binding only if both exist; otherwise it throws
 * NullPointerException naming the missing ID.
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

public final class ItemFamilyRulesShowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    public ItemFamilyRulesShowBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView contentText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFamilyRulesShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the row layout parameters from parent without
        // adding it. If attachToParent is true, parent must then be non-null.
        View root = inflater.inflate(R.layout.item_family_rules_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFamilyRulesShowBinding bind(@NonNull View rootView) {
        // 任一必需子视图缺失时跳出，并按其 ID 抛出异常
        int id;
        missingId: {
            id = R.id.tv_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // contentText is checked first. If both views are missing, the error names its ID.
            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Constructor arguments follow lookup order, content before title. The cast requires a
            // ConstraintLayout root.
            return new ItemFamilyRulesShowBinding((ConstraintLayout) rootView, contentText,
                    titleText);
        }
        // If only tv_title is missing, id was reassigned before its lookup, so the message names
        // tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
