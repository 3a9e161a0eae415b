/*
 * Binds the item_family_rule layout, whose ConstraintLayout root holds a FrameLayout, an ImageView
 * and four TextViews, to final fields. inflate creates the row and delegates to bind, and bind is
 * also the entry point for a view tree created elsewhere. Lookups run in the order flt_content,
 * img_add, tv_category, tv_content, tv_delete, tv_edit. The constructor takes its arguments in
 * that same order after the root.
 */
package cn.quatevo.yunnian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.quatevo.yunnian.R;

public final class ItemFamilyRuleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView addImage;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final TextView editText;

    public ItemFamilyRuleBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container,
            @NonNull ImageView addImage,
            @NonNull TextView categoryText,
            @NonNull TextView contentText,
            @NonNull TextView deleteText,
            @NonNull TextView editText
           ) {
        this.rootView = rootView;
        this.container = container;
        this.addImage = addImage;
        this.categoryText = categoryText;
        this.contentText = contentText;
        this.deleteText = deleteText;
        this.editText = editText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFamilyRuleBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent is passed only for layout parameters, and the row is attached after
        // inflation. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_family_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFamilyRuleBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id on the first missing view.
        // For example, if tv_category and tv_edit are both absent, the exception names
        // tv_category, because the later lookups never run.
        missingId: {
            // findChildViewById searches below the root rather than the root itself, so these IDs
            // must belong to descendants.
            id = R.id.flt_content;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) break missingId;

            id = R.id.img_add;
            ImageView addImage = ViewBindings.findChildViewById(rootView, id);
            if (addImage == null) break missingId;

            id = R.id.tv_category;
            TextView categoryText = ViewBindings.findChildViewById(rootView, id);
            if (categoryText == null) break missingId;

            id = R.id.tv_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) break missingId;

            id = R.id.tv_delete;
            TextView deleteText = ViewBindings.findChildViewById(rootView, id);
            if (deleteText == null) break missingId;

            id = R.id.tv_edit;
            TextView editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) break missingId;


            // Reached only after all six lookups succeed. The cast requires a ConstraintLayout
            // root; otherwise ClassCastException is thrown.
            return new ItemFamilyRuleBinding(
                    (ConstraintLayout) rootView,
                    container,
                    addImage,
                    categoryText,
                    contentText,
                    deleteText,
                    editText
            );
        }

        // getResourceName gives the missing ID in its full package:type/entry form, so the message
        // identifies which layout child is absent.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }
}
