/*
 * Binds the item_bottom_iphone_selector layout, a LinearLayout holding a Space and a TextView, to
 * typed fields. inflate builds the tree and passes it to bind, which checks space before tv_value
 * and builds the binding only when both are found.
 */
package cn.quatevo.yunnian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.quatevo.yunnian.R;

public final class ItemBottomIphoneSelectorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView valueText;

    public ItemBottomIphoneSelectorBinding(@NonNull LinearLayout rootView,
            @NonNull Space space, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.space = space;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBottomIphoneSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false but with a parent lets the parent supply layout parameters
        // while the call still returns the row itself. If attachToParent is true, parent must then
        // be non-null for addView.
        View root = inflater.inflate(R.layout.item_bottom_iphone_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBottomIphoneSelectorBinding bind(@NonNull View rootView) {
        // 任一必需子视图缺失时跳出，并按其 ID 抛出异常
        int id;
        missingId: {
            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // Requires a LinearLayout root; another root type throws ClassCastException.
            return new ItemBottomIphoneSelectorBinding((LinearLayout) rootView, space, valueText);
        }
        // id is the last ID tried, so with both views missing the message names space, not
        // tv_value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
