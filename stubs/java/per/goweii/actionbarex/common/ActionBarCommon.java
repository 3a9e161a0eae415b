/*
 * Stand-in for ActionBarEx's ActionBarCommon title bar (per.goweii.actionbarex), which isn't
 * served here. A plain bar: left icon, title (with an optional subtitle below) and right icon,
 * set from app:abc_titleText / abc_subtitleText / abc_titleTextColor / abc_leftIconRes /
 * abc_rightIconRes; the app reaches the views through the getters below.
 */
package per.goweii.actionbarex.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a 48dp row: left icon, a weight-1 centred title and subtitle column, then right icon. It
 * reads only the listed abc_ attributes, matched by local name. An icon with no image is made
 * INVISIBLE, so its slot stays and the title stays centred. The library's ActionBarCommon reads
 * many more attributes, such as left and right texts, which this stub ignores.
 */
public class ActionBarCommon extends LinearLayout {
    private final ImageView leftIconView;
    private final ImageView rightIconView;
    private final TextView titleTextView;
    private final TextView subtitleTextView;

    public ActionBarCommon(Context context) {
        this(context, null);
    }

    public ActionBarCommon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(size);
        leftIconView = new ImageView(context);
        rightIconView = new ImageView(context);
        int pad = size / 4;
        leftIconView.setPadding(pad, pad, pad, pad);
        rightIconView.setPadding(pad, pad, pad, pad);
        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(VERTICAL);
        middle.setGravity(Gravity.CENTER);
        titleTextView = new TextView(context);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTextView.setTextColor(Color.BLACK);
        titleTextView.setGravity(Gravity.CENTER);
        subtitleTextView = new TextView(context);
        subtitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        subtitleTextView.setGravity(Gravity.CENTER);
        subtitleTextView.setVisibility(GONE);
        middle.addView(titleTextView);
        middle.addView(subtitleTextView);
        addView(leftIconView, new LayoutParams(size, size));
        addView(middle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rightIconView, new LayoutParams(size, size));
        if (attrs == null) return;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int res = attrs.getAttributeResourceValue(i, 0);
            if ("abc_titleText".equals(name)) {
                titleTextView.setText(res != 0 ? context.getText(res) : attrs.getAttributeValue(i));
            } else if ("abc_subtitleText".equals(name)) {
                subtitleTextView.setText(res != 0 ? context.getText(res) : attrs.getAttributeValue(i));
                subtitleTextView.setVisibility(VISIBLE);
            } else if ("abc_titleTextColor".equals(name)) {
                titleTextView.setTextColor(res != 0 ? context.getColor(res) : attrs.getAttributeIntValue(i, Color.BLACK));
            } else if ("abc_leftIconRes".equals(name) && res != 0) {
                leftIconView.setImageResource(res);
            } else if ("abc_rightIconRes".equals(name) && res != 0) {
                rightIconView.setImageResource(res);
            }
        }
        leftIconView.setVisibility(leftIconView.getDrawable() == null ? INVISIBLE : VISIBLE);
        rightIconView.setVisibility(rightIconView.getDrawable() == null ? INVISIBLE : VISIBLE);
    }

    public ImageView getLeftIconView() {
        return leftIconView;
    }

    public ImageView getRightIconView() {
        return rightIconView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getSubtitleTextView() {
        return subtitleTextView;
    }
}
