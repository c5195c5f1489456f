/*
 * Colour tab wrapper: after inflation it holds a colour list and a 0 to 255 alpha slider, and the
 * setters pass listeners and values straight to them. Each setter therefore needs onFinishInflate
 * to have run first, or the fields are still null.
 */
package com.galreria.doodle.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galreria.color.color.ColorListLayout;
import com.galreria.doodle.R;
import com.galreria.widget.SeekBar;
import com.galreria.widget.SeekBarLayout;

import colorpicker.ColorPresets;
import colorpicker.OnColorSelectedListener;

/**
 * Colour tab of the shape panel (stroke or fill): a colour list and an alpha slider.
 */
public class ShapeColorLayout extends LinearLayout {
    public ColorListLayout colorList;
    public SeekBarLayout alphaBar;

    public ShapeColorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeColorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        colorList = findViewById(R.id.doodle_shape_color_layout);
        // The list's own alpha slider is off, so alpha is set only through alphaBar.
        colorList.setEnableAlphaSlider(false);
        alphaBar = findViewById(R.id.doodle_shape_color_alpha);
        alphaBar.setMinValue(0f);
        alphaBar.setMaxValue(255f);
    }

    public void setColorListener(OnColorSelectedListener listener) {
        colorList.setListener(listener);
    }

    public void setSeekBarListener(SeekBar.ValueListener listener) {
        alphaBar.setListener(listener);
    }

    public void setSeekBarStateListener(SeekBar.StateListener listener) {
        alphaBar.setStateListener(listener);
    }

    // a fill may be transparent, a stroke starts from the preset colours only
    public void selectColor(int color, boolean fill) {
        // The given colour becomes current alongside the preset colours.
        colorList.setColors(color, ColorPresets.getColors());
    }

    /**
     * The value is expected in 0 to 255, the slider's range.
     */
    public void setupSeekBar(int alpha) {
        alphaBar.setCurValue(alpha);
    }
}
