/*
 * Combines a colour palette with an alpha seek bar ranging from 0 to 1 and reports each change as
 * one callback carrying the withNone flag, a colour item and the alpha. updateState loads the
 * palette from the presets, putting a transparent entry first when withNone is true, and sets the
 * bar. It relies on the views found in onFinishInflate. selectedColor is a single item created
 * here whose colour is overwritten in place and starts as white.
 */
package com.galreria.photo.tools.input;

import colorpicker.ColorItem;
import colorpicker.ColorPresets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galreria.photo.tools.color.ColorLayout;
import com.galreria.photo.widget.SeekBar;
import com.galreria.umeng.R;

import java.util.ArrayList;

/**
 * 显示Show Color操作界面。
 */
public class InputColorLayout extends LinearLayout implements ColorLayout.OnColorSelectedListener, SeekBar.ValueListener {
	public interface OnColorChangedListener {
		void onColorChanged(boolean withNone, ColorItem colorItem, float alpha);
	}

	public ColorLayout palette;
	public SeekBar alphaBar;
	public OnColorChangedListener listener;
	public float alpha = 1.0f;
	public boolean withNone = false;
	public ColorItem selectedColor;

	public InputColorLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public InputColorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		selectedColor = new ColorItem();
		selectedColor.color = Color.WHITE;
	}

	@Override
	public void onColorSelected(ColorItem colorItem) {
		// Only the colour value is copied. This callback passes the palette's own item, while
		// alpha changes pass selectedColor.
		selectedColor.color = colorItem.color;
		if (listener != null) {
			listener.onColorChanged(withNone, colorItem, alpha);
		}
	}

	@Override
	public void onValueChanged(float alpha) {
		this.alpha = alpha;
		if (listener != null) {
			listener.onColorChanged(withNone, selectedColor, alpha);
		}
	}

	public void updateState(boolean withNone, int color, float alpha) {
		this.withNone = withNone;
		selectedColor.color = color;

		ArrayList<ColorItem> colors = ColorPresets.getColors();
		if (withNone) {
			ColorItem colorItem = new ColorItem();
			colorItem.color = Color.TRANSPARENT;
			// Index 0 places the transparent entry ahead of all the presets.
			colors.add(0, colorItem);
		}

		palette.setColors(color, colors);

		this.alpha = alpha;
		alphaBar.setCurValue(alpha);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		palette = findViewById(R.id.input_color_layout);
		alphaBar = findViewById(R.id.input_color_seekbar);
		palette.setListener(this);
		alphaBar.setListener(this);
		alphaBar.setMinValue(0);
		alphaBar.setMaxValue(1);
	}

	public void setListener(OnColorChangedListener listener) {
		this.listener = listener;
	}
}
