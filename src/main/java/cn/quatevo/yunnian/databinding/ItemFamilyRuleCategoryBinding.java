/*
 * Binds the item_family_rule_category layout to its root and a single TextView. inflate produces
 * the row and passes it to bind, which looks up tv_title and stores it as categoryText.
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

public final class ItemFamilyRuleCategoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView categoryText;

    public ItemFamilyRuleCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView categoryText) {
        this.rootView = rootView;
        this.categoryText = categoryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFamilyRuleCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly. When attachToParent is true the row is added
        // afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.item_family_rule_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFamilyRuleCategoryBinding bind(@NonNull View rootView) {
        // 必需子视图缺失时跳出，并按其 ID 抛出异常
        int id;
        missingId: {
            id = R.id.tv_title;
            TextView categoryText = ViewBindings.findChildViewById(rootView, id);
            if (categoryText == null) {
                break missingId;
            }

            // The only required child was found. The cast throws ClassCastException if the layout
            // root is not a ConstraintLayout.
            return new ItemFamilyRuleCategoryBinding((ConstraintLayout) rootView, categoryText);
        }
        // With only one lookup, the only way to reach this line is a missing tv_title, so the
        // message always names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
