/*
 * Stand-in for MagicIndicator's SimplePagerTitleView (net.lucode.hackware.magicindicator), which
 * isn't served here: a centred text title coloured selectedColor when selected, else normalColor.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Unlike MagicIndicator, whose colour setters only store the value, setting the colour of the
 * title's current state here recolours the text at once.
 */
public class SimplePagerTitleView extends AppCompatTextView implements IPagerTitleView {
    private int normalColor;
    private int selectedColor;
    private boolean selectedTitle;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int pad = Math.round(10 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setSingleLine();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        selectedTitle = true;
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selectedTitle = false;
        setTextColor(normalColor);
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        if (!selectedTitle) setTextColor(normalColor);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        if (selectedTitle) setTextColor(selectedColor);
    }

    public boolean isSelectedTitle() {
        return selectedTitle;
    }
}
