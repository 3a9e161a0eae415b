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

/**
 * Binding whose root is a ConstraintLayout. bind requires ten TextViews and fails on the first one
 * it does not find.
 */
public final class ItemFamilyTreeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView firstVertivalText;

    @NonNull
    public final TextView fifthVertivalText;

    @NonNull
    public final TextView fooerVerticalText;

    @NonNull
    public final TextView sixthVertivalText;

    @NonNull
    public final TextView thirdVertivalText;

    @NonNull
    public final TextView topVerticalText;

    @NonNull
    public final TextView secondText;

    public ItemFamilyTreeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bottomVerticalText, @NonNull TextView firstVertivalText,
            @NonNull TextView secondVertivalText, @NonNull TextView fifthVertivalText,
            @NonNull TextView fooerVerticalText, @NonNull TextView sixthVertivalText,
            @NonNull TextView thirdVertivalText, @NonNull TextView topVerticalText,
            @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstVertivalText = firstVertivalText;
        this.fifthVertivalText = fifthVertivalText;
        this.fooerVerticalText = fooerVerticalText;
        this.sixthVertivalText = sixthVertivalText;
        this.thirdVertivalText = thirdVertivalText;
        this.topVerticalText = topVerticalText;
        this.secondText = secondText;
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
        View root = inflater.inflate(2131492971, parent, false);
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
            id = 2131297106;
            TextView bottomVerticalText = ViewBindings.findChildViewById(rootView, id);
            if (bottomVerticalText == null) {
                break missingId;
            }

            id = 2131297107;
            TextView firstVertivalText = ViewBindings.findChildViewById(rootView, id);
            if (firstVertivalText == null) {
                break missingId;
            }

            id = 2131297124;
            TextView secondVertivalText = ViewBindings.findChildViewById(rootView, id);
            if (secondVertivalText == null) {
                break missingId;
            }

            id = 2131297125;
            TextView fifthVertivalText = ViewBindings.findChildViewById(rootView, id);
            if (fifthVertivalText == null) {
                break missingId;
            }

            id = 2131297135;
            TextView fooerVerticalText = ViewBindings.findChildViewById(rootView, id);
            if (fooerVerticalText == null) {
                break missingId;
            }

            id = 2131297146;
            TextView sixthVertivalText = ViewBindings.findChildViewById(rootView, id);
            if (sixthVertivalText == null) {
                break missingId;
            }

            id = 2131297177;
            TextView thirdVertivalText = ViewBindings.findChildViewById(rootView, id);
            if (thirdVertivalText == null) {
                break missingId;
            }

            // Other bindings here use this same ID. Each lookup searches only the tree under
            // rootView, so in every layout it resolves to that layout's own view.
            id = 2131297188;
            TextView topVerticalText = ViewBindings.findChildViewById(rootView, id);
            if (topVerticalText == null) {
                break missingId;
            }

            id = 2131297197;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131297198;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The constructor is reached only after all ten lookups succeed. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemFamilyTreeBinding((ConstraintLayout) rootView, bottomVerticalText,
                    firstVertivalText, secondVertivalText, fifthVertivalText, fooerVerticalText,
                    sixthVertivalText, thirdVertivalText, topVerticalText, firstText, secondText);
        }
        // id holds the ID of the failed lookup, so the message names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
