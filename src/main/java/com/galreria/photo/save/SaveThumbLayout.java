/*
 * Frame for a save thumbnail whose height follows its measured width times a ratio, which defaults
 * to the screen's width-to-height ratio; setRatio changes it and re-lays out a view that is
 * already sized.
 */
package com.galreria.photo.save;

import app.util.ScreenInfo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SaveThumbLayout extends FrameLayout {
    public float ratio = -1;

    public SaveThumbLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaveThumbLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.parseColor("#f5f5f5"));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio <= 0) ratio = ScreenInfo.screenWidth * 1.0F / ScreenInfo.screenHeight;
        // The second pass forces the height. On a 1080x1920 screen the default ratio is 0.5625, so
        // a frame 1000px wide becomes 562px tall.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() * ratio), MeasureSpec.EXACTLY));
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        // An unmeasured view needs no request, since its first onMeasure already reads the new
        // ratio.
        if (getWidth() > 0 || getHeight() > 0) {
            requestLayout();
        }
    }
}
