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

/**
 * Binding whose root is a ConstraintLayout. bind requires four Buttons, a Group and six
 * VerticalTextViews.
 */
public final class ItemFamilyTreeEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button bottomButton;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button sixthButton;

    @NonNull
    public final Button fooerButton;

    /**
     * The Group is a required child like the others, so a layout without it fails in bind even
     * when every button is present.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final VerticalTextView fifthVerticalText;

    @NonNull
    public final VerticalTextView firstVerticalText;

    @NonNull
    public final VerticalTextView fooerVerticalText;

    @NonNull
    public final VerticalTextView secondVerticalText;

    @NonNull
    public final VerticalTextView sixthVerticalText;

    @NonNull
    public final VerticalTextView topVerticalText;

    /**
     * Each argument is stored in the field of the same name. No lookup or check happens here.
     */
    public ItemFamilyTreeEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button bottomButton, @NonNull Button firstButton, @NonNull Button sixthButton,
            @NonNull Button fooerButton, @NonNull Group group,
            @NonNull VerticalTextView fifthVerticalText,
            @NonNull VerticalTextView firstVerticalText,
            @NonNull VerticalTextView fooerVerticalText,
            @NonNull VerticalTextView secondVerticalText,
            @NonNull VerticalTextView sixthVerticalText,
            @NonNull VerticalTextView topVerticalText) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.firstButton = firstButton;
        this.sixthButton = sixthButton;
        this.fooerButton = fooerButton;
        this.group = group;
        this.fifthVerticalText = fifthVerticalText;
        this.firstVerticalText = firstVerticalText;
        this.fooerVerticalText = fooerVerticalText;
        this.secondVerticalText = secondVerticalText;
        this.sixthVerticalText = sixthVerticalText;
        this.topVerticalText = topVerticalText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFamilyTreeEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root is returned for bind.
        View root = inflater.inflate(2131492972, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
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
            id = 2131296424;
            Button bottomButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomButton == null) {
                break missingId;
            }

            id = 2131296425;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = 2131296427;
            Button sixthButton = ViewBindings.findChildViewById(rootView, id);
            if (sixthButton == null) {
                break missingId;
            }

            id = 2131296431;
            Button fooerButton = ViewBindings.findChildViewById(rootView, id);
            if (fooerButton == null) {
                break missingId;
            }

            // The Group is looked up by ID like any other child and is checked after the four
            // buttons.
            id = 2131296634;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            // The result is assigned to VerticalTextView, so a view of another class at this ID
            // throws ClassCastException here instead of returning null.
            id = 2131297151;
            VerticalTextView fifthVerticalText = ViewBindings.findChildViewById(rootView, id);
            if (fifthVerticalText == null) {
                break missingId;
            }

            id = 2131297152;
            VerticalTextView firstVerticalText = ViewBindings.findChildViewById(rootView, id);
            if (firstVerticalText == null) {
                break missingId;
            }

            id = 2131297153;
            VerticalTextView fooerVerticalText = ViewBindings.findChildViewById(rootView, id);
            if (fooerVerticalText == null) {
                break missingId;
            }

            id = 2131297170;
            VerticalTextView secondVerticalText = ViewBindings.findChildViewById(rootView, id);
            if (secondVerticalText == null) {
                break missingId;
            }

            id = 2131297171;
            VerticalTextView sixthVerticalText = ViewBindings.findChildViewById(rootView, id);
            if (sixthVerticalText == null) {
                break missingId;
            }

            id = 2131297172;
            VerticalTextView topVerticalText = ViewBindings.findChildViewById(rootView, id);
            if (topVerticalText == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which matches the lookup order.
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemFamilyTreeEditBinding((ConstraintLayout) rootView, bottomButton,
                    firstButton, sixthButton, fooerButton, group, fifthVerticalText,
                    firstVerticalText, fooerVerticalText, secondVerticalText, sixthVerticalText,
                    topVerticalText);
        }
        // id holds the ID of the failed lookup, so the message names the first missing view in the
        // order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
