/*
 * Builds a vertical white panel for choosing a border color and adjusting one value, with a
 * ColorListLayout on top and a SeekGroupLayout below it, both created in the constructor.
 * setPreset has to be called first to fill the preset colors and create the seek bar.
 * setColorAndSeeks then only updates those existing controls. Color picks and seek changes go to
 * listeners set on the two children.
 */
package com.galreria.photo.tools.border;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import colorpicker.ColorItem;
import colorpicker.ColorPresets;
import colorpicker.OnColorSelectedListener;

import com.galreria.color.color.ColorListLayout;
import com.galreria.photo.tools.seekbar.SeekGroupLayout;
import com.galreria.umeng.R;

import java.util.ArrayList;

import resource.ResourceUtils;

import seekbar.SeekListener;
import seekbar.SeekState;

public class BorderLayout extends LinearLayout {
    public final ColorListLayout colorList;
    public final SeekGroupLayout seekGroup;

    public BorderLayout(Context context) {
        this(context, null);
    }

    public BorderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        int padding = ResourceUtils.getDimen(R.dimen.space_16);
        setPadding(0, padding, 0, padding);

        colorList = new ColorListLayout(context);
        colorList.setShape(true);
        colorList.setItemSize(ResourceUtils.getDimen(R.dimen.space_30));
        colorList.setEnableAlphaSlider(false);
        addView(colorList, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        seekGroup = new SeekGroupLayout(context);
        seekGroup.setPadding(0, 0, 0, 0);
        seekGroup.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The seek group drops its own padding and white background and is spaced from the color
        // list by this top margin instead.
        lp.topMargin = ResourceUtils.getDimen(R.dimen.space_16);
        addView(seekGroup, lp);
    }

    // interface
    public void setColorAndSeeks(int color, SeekState state) {
        colorList.setColor(color);
        seekGroup.updateValue(state.order, state.value);
    }

    /**
     * Rebuilds the seek group with exactly one bar for state each time, removing any earlier bars,
     * and loads the color list with the entries ColorPresets fills.
     */
    public void setPreset(int color, SeekState state) {
        ArrayList<ColorItem> items = new ArrayList<>();
        ColorPresets.fillColors(false, items);
        colorList.setColors(color, items);

        ArrayList<SeekState> states = new ArrayList<>();
        states.add(state);
        seekGroup.setupLayout(states);
    }

    public void setColorListener(OnColorSelectedListener listener) {
        colorList.setListener(listener);
    }

    public void setEnableAlpha(boolean enable) {
        colorList.setEnableAlphaSlider(enable);
    }

    public void setSeekBarListener(SeekListener listener) {
        seekGroup.setListener(listener);
    }
}
