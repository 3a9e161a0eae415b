/*
 * Keeps an image view square by passing a single measure spec to the normal image measuring as
 * both width and height. A boolean field picks which spec to use: it is read from the layout
 * attribute when the view is built, and defaults to width.
 */
package cn.quatevo.yunnian.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import cn.quatevo.yunnian.R;

public class SquareImageView extends AppCompatImageView {
    // true: side length follows the width spec, false: follows the height spec
    public boolean squareByWidth = true;

    public SquareImageView(@NonNull Context context) {
        this(context, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (squareByWidth) {
            // Using the width spec for height too gives both sides the same size and mode, so an
            // exact 200px width spec yields a 200x200 view.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        }
    }

    public SquareImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views created in code without attributes keep the field's default of true.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SquareImageView);
            // A missing value reads as true.
            squareByWidth = typedArray.getBoolean(R.styleable.SquareImageView_baseWidth, true);
            // The typed array is returned for reuse here and must not be read afterwards.
            typedArray.recycle();
        }
    }
}
