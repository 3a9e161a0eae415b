/*
 * Binds the item_left_icon_text_right_desc layout under a ConstraintLayout root. inflate creates
 * the row and hands it to bind. bind requires six children, img_icon, img_right_arrow, tv_desc,
 * tv_title, view_bottom_line and view_top_space, and throws NullPointerException naming the first
 * one not found. The binding's fields give access to the icon, the description and title texts,
 * and the bottom-line view as divider.
 */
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

import cn.quatevo.yunnian.R;

public final class ItemLeftIconTextRightDescBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so view_bottom_line may be any widget class.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView titleText;

    public ItemLeftIconTextRightDescBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView leftIcon, @NonNull ImageView rightArrowImage,
            @NonNull TextView descText, @NonNull TextView titleText, @NonNull View divider,
            @NonNull View topSpace) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.descText = descText;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLeftIconTextRightDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the row rather than the parent. If attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_left_icon_text_right_desc, parent, false);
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
            // Each lookup searches the root's descendants and sets id first, so a break reports
            // the ID just tried.
            id = R.id.img_icon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.img_right_arrow;
            // rightArrowImage must be found and must be an ImageView, or bind fails.
            ImageView rightArrowImage = ViewBindings.findChildViewById(rootView, id);
            if (rightArrowImage == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // view_bottom_line and view_top_space are looked up as plain View, so any widget class
            // satisfies these two checks.
            id = R.id.view_bottom_line;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.view_top_space;
            View topSpace = ViewBindings.findChildViewById(rootView, id);
            if (topSpace == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ItemLeftIconTextRightDescBinding((ConstraintLayout) rootView, leftIcon,
                    rightArrowImage, descText, titleText, divider, topSpace);
        }
        // If img_icon is present but img_right_arrow is not, the message names img_right_arrow and
        // the remaining four IDs are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
