/*
 * Colour picking panel for one AdjustItem. setupLayout shows the item's label and the preset
 * colours with its committed colour selected. Each pick in the colour list is forwarded as
 * onColorChanged, and the palette button resets the list and reports onPaletteClick. Either
 * confirm button reports onConfirm, so the ColorListener receives all three events with the
 * current item.
 */
package com.galreria.photo.beauty.adjust;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galreria.color.color.ColorListLayout;
import com.galreria.umeng.R;

import java.util.ArrayList;

import resource.ResourceUtils;

import colorpicker.ColorItem;
import colorpicker.ColorPresets;
import colorpicker.OnColorSelectedListener;

import adjust.AdjustItem;

public class AdjustColorLayout extends LinearLayout implements View.OnClickListener,
        OnColorSelectedListener {

    public ColorListLayout colorList;
    public TextView titleView;
    public ColorListener listener;
    public AdjustItem currentItem;

    /**
     * Callbacks from this panel; each one carries the item given to the latest setupLayout, or
     * null before that.
     */
    public interface ColorListener {
        void onColorChanged(AdjustItem item, int color);

        void onPaletteClick(AdjustItem item);

        void onConfirm(AdjustItem item);
    }

    public AdjustColorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdjustColorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onColorSelected(ColorItem colorItem) {
        if (listener != null) {
            listener.onColorChanged(currentItem, colorItem.color);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_confirm || id == R.id.btn_confirm2) {
            if (listener != null) {
                listener.onConfirm(currentItem);
            }
        } else if (id == R.id.btn_color_palette) {
            ArrayList<ColorItem> items = ColorPresets.getColors(false);
            colorList.setColorsAndSelect(currentItem.color, items, false);
            if (listener != null) {
                listener.onPaletteClick(currentItem);
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.color_title);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.btn_confirm2).setOnClickListener(this);
        findViewById(R.id.btn_color_palette).setOnClickListener(this);
        colorList = findViewById(R.id.color_list);
        // The list offers colours without an alpha slider, and this panel receives its selections.
        colorList.setEnableAlphaSlider(false);
        colorList.setListener(this);
        colorList.setShape(true);
        colorList.setItemSize(ResourceUtils.getDimension(R.dimen.space_34));
    }

    public void setupLayout(AdjustItem item) {
        currentItem = item;
        titleView.setText(item.labelRes);
        ArrayList<ColorItem> items = ColorPresets.getColors(false);
        colorList.setColorsAndSelect(item.committedColor, items, false);
    }

    public void setListener(ColorListener listener) {
        this.listener = listener;
    }
}
