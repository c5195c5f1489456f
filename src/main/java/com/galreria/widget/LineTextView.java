/*
 * Draws a centered, padded text label with a solid bar along its bottom edge, shown only while the
 * view is selected. The bar is a ColorDrawable rebuilt by setLineColor and painted in onDraw after
 * the text, so it sits over the text's bottom band.
 */
package com.galreria.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.galreria.framework.R;

import resource.ResourceUtils;

/**
 * 文字下面有一条线
 */
public class LineTextView extends AppCompatTextView {
    public Drawable lineDrawable;
    /**
     * Bar thickness in pixels, fixed at construction.
     */
    public final int lineHeight;

    public LineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.space_14));
        setTextColor(ResourceUtils.createColorStateList(R.color.text_color, R.color.pink));
        int padding = ResourceUtils.getDimension(R.dimen.space_8);
        setPadding(padding, 0, padding, 0);
        lineHeight = ResourceUtils.getDimension(R.dimen.space_2);
        setLineColor(ResourceUtils.getColor(R.color.pink));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isSelected()) {
            int width = getWidth();
            int height = getHeight();
            // Bounds start at the origin and the translate below moves the bar down; for example,
            // height 40 and lineHeight 2 draw it across rows 38 to 39.
            lineDrawable.setBounds(0, 0, width, lineHeight);
            // Save and restore keep the translation from affecting later drawing on the same
            // canvas.
            canvas.save();
            canvas.translate(0, height - lineHeight);
            lineDrawable.draw(canvas);
            canvas.restore();
        }
    }

    @SuppressWarnings("SameParameterValue")
    public void setLineColor(@ColorInt int color) {
        lineDrawable = new ColorDrawable(color);
        invalidate();
    }
}
