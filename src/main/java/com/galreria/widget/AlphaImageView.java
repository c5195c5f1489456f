/*
 * Alpha follows the pressed state of the view.
 */
package com.galreria.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image button that is drawn half transparent while pressed.
 */
public class AlphaImageView extends AppCompatImageView {

    public AlphaImageView(Context context) {
        super(context);
    }

    public AlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs on every change of drawable state, so alpha drops to half while pressed and goes
        // back on release. This replaces any alpha set on the view elsewhere.
        setAlpha(isPressed() ? 0.5f : 1f);
    }
}
