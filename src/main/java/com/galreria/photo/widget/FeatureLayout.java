/*
 * A horizontal scroll view that keeps the touch-intercept switch and scroll-to-right of
 * HScrollView, built only with attributes, as from a layout.
 */
package com.galreria.photo.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 功能布局
 *
 */
public class FeatureLayout extends HScrollView {

    public FeatureLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeatureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
