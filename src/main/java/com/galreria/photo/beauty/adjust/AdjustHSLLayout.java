/*
 * Keeps three HSLAdjust items, each holding eight per-colour floats, in step with the HslColor
 * entries of state.curve. loadAdjusts copies the curve into the arrays and applyAdjusts copies
 * them back. The seek bar reads and writes one slot, chosen by two flags: the primary flag that
 * AdjustListLayout.selectItem sets on an adjust, and the selected flag of the ColorItems.
 * onFinishInflate builds the adjusts and colours, so setupLayout must follow inflation; seek-bar
 * edits and check-icon commits end in applyAdjusts and a list refresh.
 */
package com.galreria.photo.beauty.adjust;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import adjust.AdjustItem;
import adjust.AdjustListener;

import app.filter2.HslFilter;

import com.galreria.color.color.ColorListLayout;
import com.galreria.umeng.R;

import colorpicker.ColorItem;
import colorpicker.OnColorSelectedListener;

import java.util.ArrayList;
import java.util.Arrays;

import resource.ResourceUtils;

/**
 * HSL调整界面，包含调整类型列表和颜色列表
 * 每种类型为每个颜色保存一个值，并写回状态中的HSL设置
 */
public class AdjustHSLLayout extends LinearLayout implements View.OnClickListener, OnColorSelectedListener, AdjustListener {
	/**
	 * Colour and adjust taps are forwarded as they happen; onAdjustChanged follows a reset or a
	 * commit, and onApply follows both confirm and cancel.
	 */
	public interface HSLListener {
		void onColorSelected(ColorItem item);

		void onAdjustSelected(AdjustItem item);

        void onAdjustChanged(AdjustItem item);

        void onApply();
	}

	/**
	 * Colour order must match the slots of HSLAdjust.values and the entries of
	 * state.curve.colors. loadAdjusts, applyAdjusts and getPickedHSL all index them by the
	 * same position.
	 */
	public final ArrayList<HSLAdjust> adjusts = new ArrayList<>();
	public final ArrayList<ColorItem> colors = new ArrayList<>();
	public AdjustItem state;
	public AdjustListLayout listLayout;
	public ColorListLayout colorLayout;
	public HSLListener listener;

	public AdjustHSLLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AdjustHSLLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public static void addColor(ArrayList<ColorItem> colors, int color) {
		ColorItem colorItem = new ColorItem();
		colorItem.color = color;
		colors.add(colorItem);
	}

	/**
	 * Runs state.commit, then reloads the arrays from state, so the slots and check icons show
	 * what the commit left in state.curve; the owner hears of it before the list redraws.
	 */
	public final void resetAdjusts() {
		state.commit();
		loadAdjusts();
		if (listener != null) {
			listener.onAdjustChanged(state);
		}
		refreshList();
	}

	/**
	 * Types 0, 1 and 2 map to hue, lightness and saturation in loadAdjusts and applyAdjusts. Each
	 * commit fills all eight slots with the 0.5 base, so hasChanges starts false and no check icon
	 * shows.
	 */
	public final void initAdjusts(ArrayList<HSLAdjust> list) {
		HSLAdjust adjust = new HSLAdjust();
		list.add(adjust);
		adjust.type = 0;
		adjust.labelRes = 2131558444;
		adjust.iconRes = 2131165298;
		adjust.min = 0;
		adjust.max = 1;
		adjust.value = 0.5f;
		adjust.committedValue = 0.5f;
		adjust.rangeMin = -100;
		adjust.rangeMax = 100;
		adjust.defaultValue = 0;
		adjust.resettable = true;
		adjust.commit();

		adjust = new HSLAdjust();
		list.add(adjust);
		adjust.type = 1;
		adjust.labelRes = 2131558448;
		adjust.iconRes = 2131165308;
		adjust.min = 0;
		adjust.max = 1;
		adjust.value = 0.5f;
		adjust.committedValue = 0.5f;
		adjust.rangeMin = -100;
		adjust.rangeMax = 100;
		adjust.defaultValue = 0;
		adjust.resettable = true;
		adjust.commit();

		adjust = new HSLAdjust();
		list.add(adjust);
		adjust.type = 2;
		adjust.labelRes = 2131558445;
		adjust.iconRes = 2131165291;
		adjust.min = 0;
		adjust.max = 1;
		adjust.value = 0.5f;
		adjust.committedValue = 0.5f;
		adjust.rangeMin = -100;
		adjust.rangeMax = 100;
		adjust.defaultValue = 0;
		adjust.resettable = true;
		adjust.commit();
	}

	/**
	 * Eight swatches, one per slot of HSLAdjust.values, in slot order.
	 */
	public final void initColors(ArrayList<ColorItem> colors) {
		addColor(colors, 0xFFFF0000);
		addColor(colors, 0xFFE88320);
		addColor(colors, 0xFFFFCF2A);
		addColor(colors, 0xFF73EF00);
		addColor(colors, 0xFF4EFEFF);
		addColor(colors, 0xFF3881FF);
		addColor(colors, 0xFF5637F4);
		addColor(colors, 0xFFE734E7);
	}

	// 按类型查找调整项，找不到时返回第一项
	public final HSLAdjust findAdjust(int type) {
		// An unknown type falls back to the first adjust; adjusts must already be filled, or
		// get(0) throws IndexOutOfBoundsException.
		for (HSLAdjust adjust : adjusts) {
			if (adjust.type == type) {
				return adjust;
			}
		}
		return adjusts.get(0);
	}

	public void refreshList() {
		listLayout.refreshItems();
	}

	/**
	 * With no swatch selected this returns 0, so the first colour is the default slot.
	 */
	public int getPickedColor() {
		for (int i = 0, len = colors.size(); i < len; i++) {
			ColorItem item = colors.get(i);
			if (item.selected) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * The list layout gets a copy of the list that holds the same HSLAdjust objects, so the
	 * primary flag its selectItem sets is read here.
	 */
	private HSLAdjust getPickedAdjust() {
		for (HSLAdjust adjust : adjusts) {
			if (adjust.primary) {
				return adjust;
			}
		}
		return adjusts.get(0);
	}

	/**
	 * Returns the list element itself, so writes to it change state.curve.
	 */
	public HslFilter.HslColor getPickedHSL() {
		final HslFilter.HslColors adjustSetting = this.state.curve;
		final int color = getPickedColor();
		return adjustSetting.colors.get(color);
	}

	public float getSeekBarValue() {
		return getPickedAdjust().values[getPickedColor()];
	}

	/**
	 * For example, lightness picked with swatch 2 sets lightness.values[2]; applyAdjusts then
	 * copies all three arrays into state.curve, and the refresh re-runs hasChanges for each row.
	 */
	public void setSeekBarValue(float value) {
		getPickedAdjust().values[getPickedColor()] = value;
		applyAdjusts();
		refreshList();
	}

	// 从状态中读取各颜色的HSL值到调整项
	public final void loadAdjusts() {
		// All three adjusts take state.value as their shared base, and hasChanges compares each
		// per-colour value against it. The loops need at least eight entries in curve.colors.
		HslFilter.HslColors hsl = state.curve;
		// Type 0 reads mHue, type 1 mLightness and type 2 mSaturation; applyAdjusts writes the
		// same fields.
		HSLAdjust hue = findAdjust(0);
		hue.value = state.value;
		for (int i = 0; i < hue.values.length; i++) {
			hue.values[i] = hsl.colors.get(i).mHue;
		}
		HSLAdjust lightness = findAdjust(1);
		lightness.value = state.value;
		for (int i = 0; i < lightness.values.length; i++) {
			lightness.values[i] = hsl.colors.get(i).mLightness;
		}
		HSLAdjust saturation = findAdjust(2);
		saturation.value = state.value;
		for (int i = 0; i < saturation.values.length; i++) {
			saturation.values[i] = hsl.colors.get(i).mSaturation;
		}
	}

	// 把调整项的值写回状态中的HSL设置
	public final void applyAdjusts() {
		// Base values are not written back, only the per-colour slots.
		HslFilter.HslColors hsl = state.curve;
		HSLAdjust hue = findAdjust(0);
		for (int i = 0; i < hue.values.length; i++) {
			hsl.colors.get(i).mHue = hue.values[i];
		}
		HSLAdjust lightness = findAdjust(1);
		for (int i = 0; i < lightness.values.length; i++) {
			hsl.colors.get(i).mLightness = lightness.values[i];
		}
		HSLAdjust saturation = findAdjust(2);
		for (int i = 0; i < saturation.values.length; i++) {
			hsl.colors.get(i).mSaturation = saturation.values[i];
		}
	}

	/**
	 * state must be assigned first because loadAdjusts reads state.curve.
	 */
	public void setupLayout(AdjustItem state) {
		// Must also follow onFinishInflate, because loadAdjusts looks up the adjusts built there.
		this.state = state;
		loadAdjusts();
	}

	public void setListener(HSLListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.adjust_confirm || id == R.id.adjust_cancel) {
			if (listener != null) {
				listener.onApply();
			}
		} else if (id == R.id.adjust_reset) {
			resetAdjusts();
		}
	}

	/**
	 * Reached from a row's check icon. For an HSLAdjust, commit fills every slot with the base,
	 * dropping that adjust's per-colour edits before applyAdjusts stores the result.
	 */
	@Override
	public void onItemAdded(AdjustItem item) {
		item.commit();
		applyAdjusts();
		if (listener != null) {
			listener.onAdjustChanged(state);
		}
		refreshList();
	}

	@Override
	public void onItemChanged(AdjustItem item) {
		HSLAdjust adjust = (HSLAdjust) item;
		if (listener != null) {
			listener.onAdjustSelected(item);
		}
	}

	@Override
	public void onColorSelected(ColorItem item) {
		if (listener != null) {
			listener.onColorSelected(item);
		}
	}

	/**
	 * The adjusts must exist before listLayout.setupLayout, which returns early on an empty list
	 * and otherwise selects the first item, since none is primary yet. The first colour is
	 * preselected.
	 */
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		findViewById(R.id.adjust_cancel).setOnClickListener(this);
		findViewById(R.id.adjust_confirm).setOnClickListener(this);
		findViewById(R.id.adjust_reset).setOnClickListener(this);
		listLayout = findViewById(R.id.adjust_list);
		listLayout.setListener(this);
		listLayout.setLayoutRes(2131427361);
		initAdjusts(adjusts);
		listLayout.setupLayout(new ArrayList<>(adjusts));


		colorLayout = findViewById(R.id.adjust_colors);
		colorLayout.setListener(this);
		colorLayout.setShape(true);
		colorLayout.setCheckIcon(2131165341);
		colorLayout.setItemSize(ResourceUtils.getDimen(R.dimen.space_25));
		colorLayout.setGapSize(ResourceUtils.getDimen(R.dimen.space_15));
		initColors(colors);
		// 设置选中
		final int selected = colors.get(0).color;
		colorLayout.setColorsAndSelect(selected, colors, false);
	}

	public static class HSLAdjust extends AdjustItem {
		public float[] values = new float[8];

		@Override
		public void commit() {
			Arrays.fill(values, value);
		}

		/**
		 * With base 0.5, a slot at 0.502 counts as changed and one at 0.5005 does not.
		 */
		@Override
		public boolean hasChanges() {
			for (float value : values) {
				if (Math.abs(value - super.value) > 0.001) {
					return true;
				}
			}
			return false;
		}
	}
}
