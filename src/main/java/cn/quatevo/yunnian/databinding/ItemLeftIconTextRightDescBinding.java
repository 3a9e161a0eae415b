package cn.quatevo.yunnian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding whose root is a ConstraintLayout. bind requires six children: two ImageViews, two
 * TextViews and two plain Views.
 */
public final class ItemLeftIconTextRightDescBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView text1;

    public ItemLeftIconTextRightDescBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView leftImage, @NonNull ImageView lineTwo, @NonNull TextView text,
            @NonNull TextView text1, @NonNull View bottomLine, @NonNull View lineOne) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.text = text;
        this.text1 = text1;
        this.bottomLine = bottomLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLeftIconTextRightDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, which bind expects.
        View root = inflater.inflate(2131492974, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeftIconTextRightDescBinding bind(@NonNull View rootView) {
        // 任一必需子视图缺失时跳出，并按其 ID 抛出异常
        int id;
        missingId: {
            id = 2131296670;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = 2131296678;
            // lineTwo must be found and must be an ImageView, or bind fails.
            ImageView lineTwo = ViewBindings.findChildViewById(rootView, id);
            if (lineTwo == null) {
                break missingId;
            }

            id = 2131297135;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = 2131297188;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = 2131297229;
            // This is typed as View, so any view class at this ID is accepted.
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = 2131297239;
            View lineOne = ViewBindings.findChildViewById(rootView, id);
            if (lineOne == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which matches the lookup order.
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemLeftIconTextRightDescBinding((ConstraintLayout) rootView, leftImage,
                    lineTwo, text, text1, bottomLine, lineOne);
        }
        // id holds the ID of the lookup that failed, so the message names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
