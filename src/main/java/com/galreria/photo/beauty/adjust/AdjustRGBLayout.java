/*
 * Three channel rows for red, green and blue, built in onFinishInflate, each keep an origin and a
 * current value in RGBSettings. setupLayout takes origins from state.color and current values from
 * state.committedColor. A row tap picks the channel for the seek bar, and applySeekValue writes
 * that channel and returns the combined colour without touching state. A check-icon tap restores
 * one channel in state.committedColor, reset restores all three and calls state.commit, and both
 * report onStateChanged; the holders are null until inflation.
 */
package com.galreria.photo.beauty.adjust;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adjust.AdjustItem;

import com.galreria.umeng.R;

import resource.ResourceUtils;

public class AdjustRGBLayout extends LinearLayout implements View.OnClickListener {
	/**
	 * onHolderSelected passes the state, not the row; onConfirmed follows both apply and cancel.
	 */
	public interface RGBListener {
        void onHolderSelected(AdjustItem state);
		void onConfirmed();
        void onStateChanged(AdjustItem state);
	}

	/**
	 * 127 is the origin and current value until setupLayout overwrites both.
	 */
	public static class RGBSettings {
		public int channel;
		public int titleRes;
		public int originValue = 127;
		public int currentValue = 127;
		public int normalColor = ResourceUtils.getColor(R.color.text_color);
		public int selectedColor;
		public int iconRes;
		public int selectedIconRes;
		public boolean selected;

		public RGBSettings() {
			selected = false;
		}

		/**
		 * Drives the check icon: origin 127 with current 200 shows it, while equal values hide it.
		 */
		public boolean isModified() {
			return currentValue != originValue;
		}

        public void reset() {
			currentValue = originValue;
		}
	}

	/**
	 * bind sets listeners, tags and drawables; update only refreshes selection and check
	 * visibility, and needs bind to have set settings first.
	 */
	public static class RGBChannelHolder {
		public RGBSettings settings;
		public View itemView;
		public ImageView icon;
		public TextView label;
		public ImageView checkIcon;

		public RGBChannelHolder(View itemView) {
			this.itemView = itemView;
			icon = itemView.findViewById(R.id.adjust_icon);
			label = itemView.findViewById(R.id.adjust_label);
			checkIcon = itemView.findViewById(R.id.adjust_check);
		}

		public void bind(RGBSettings setting, View.OnClickListener listener) {
			this.settings = setting;
			itemView.setOnClickListener(listener);
			// The tag is the holder itself, which onClick uses to find the row.
			itemView.setTag(this);
			checkIcon.setOnClickListener(listener);
			checkIcon.setTag(this);
			// icon
			StateListDrawable iconDrawable = ResourceUtils.getStateDrawable(setting.iconRes, setting.selectedIconRes);
			icon.setImageDrawable(iconDrawable);
			icon.setSelected(setting.selected);
			// label
			label.setText(setting.titleRes);
			ColorStateList color = ResourceUtils.getStateList(setting.normalColor, setting.selectedColor);
			label.setTextColor(color);
			label.setSelected(setting.selected);
			// check
			checkIcon.setVisibility(setting.isModified() ? View.VISIBLE : View.INVISIBLE);
			checkIcon.setSelected(setting.selected);
		}

		public void update() {
			// icon
			icon.setSelected(settings.selected);
			// label
			label.setSelected(settings.selected);
			// check
			checkIcon.setVisibility(settings.isModified() ? View.VISIBLE : View.INVISIBLE);
			checkIcon.setSelected(settings.selected);
		}
	}

	public RGBListener listener;
	public AdjustItem state;
	public LinearLayout container;
	public RGBChannelHolder redHolder;
	public RGBChannelHolder greenHolder;
	public RGBChannelHolder blueHolder;

	public AdjustRGBLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AdjustRGBLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Only red starts selected, so it is the picked channel until a row is tapped. The row is
	 * inflated without a parent; onFinishInflate supplies its layout params.
	 */
	public final void initRed() {
		RGBSettings settings = new RGBSettings();
		settings.channel = 0;
		settings.titleRes = 2131558446;
		settings.selectedColor = 0xFFD81E06;
		settings.iconRes = 2131165306;
		settings.selectedIconRes = 2131165307;
		settings.selected = true;
		View view = View.inflate(getContext(), 2131427363, null);
		redHolder = new RGBChannelHolder(view);
		redHolder.bind(settings, this);
	}

	public final void initGreen() {
		RGBSettings settings = new RGBSettings();
		settings.channel = 1;
		settings.titleRes = 2131558441;
		settings.selectedColor = 0xFF1AFA29;
		settings.iconRes = 2131165304;
		settings.selectedIconRes = 2131165305;
		View view = View.inflate(getContext(), 2131427363, null);
		greenHolder = new RGBChannelHolder(view);
		greenHolder.bind(settings, this);
	}

	public final void initBlue() {
		RGBSettings settings = new RGBSettings();
		settings.channel = 2;
		settings.titleRes = 2131558432;
		settings.selectedColor = 0xFF1296DB;
		settings.iconRes = 2131165302;
		settings.selectedIconRes = 2131165303;
		View view = View.inflate(getContext(), 2131427363, null);
		blueHolder = new RGBChannelHolder(view);
		blueHolder.bind(settings, this);
	}

	/**
	 * Marks only the given row selected and refreshes all three.
	 */
	public final void selectHolder(RGBChannelHolder holder) {
		redHolder.settings.selected = (holder == redHolder);
		redHolder.update();
		greenHolder.settings.selected = (holder == greenHolder);
		greenHolder.update();
		blueHolder.settings.selected = (holder == blueHolder);
		blueHolder.update();
		if (listener != null) {
			listener.onHolderSelected(state);
		}
	}

	/**
	 * 恢复单个通道的初始值
	 * @param holder 调整项
	 */
	public final void adjustChannel(RGBChannelHolder holder) {
		holder.settings.reset();
		holder.update();
		// 恢复初始值
        int color = state.committedColor;
		int red = Color.red(color);
		int green = Color.green(color);
		int blue = Color.blue(color);
		// Only the chosen channel changes: committedColor rgb(200, 50, 10) with a red origin of
		// 127 becomes rgb(127, 50, 10). Any channel other than 0 or 1 is handled as blue, and
		// Color.rgb makes the result opaque.
		int channel = holder.settings.channel;
		if (channel == 0) {
			red = holder.settings.originValue;
		} else if (channel == 1) {
			green = holder.settings.originValue;
		} else {
			blue = holder.settings.originValue;
		}
        state.committedColor = Color.rgb(red, green, blue);

		if (listener != null) {
			listener.onStateChanged(state);
		}
	}

    /**
     * All three rows return to their origins before state.commit runs and the owner hears
     * onStateChanged.
     */
    public final void resetColor() {
		// 重置所有,恢复初始值
		redHolder.settings.reset();
		redHolder.update();
		greenHolder.settings.reset();
		greenHolder.update();
		blueHolder.settings.reset();
		blueHolder.update();

        state.commit();
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

	/**
	 * The cast truncates, so a progress of 130.7 stores 130. The returned colour is built from all
	 * three current values and is left to the caller to store.
	 */
	public int applySeekValue(float progress) {
		RGBChannelHolder holder = getPickedHolder();
		holder.settings.currentValue = (int) progress;
		holder.update();
		// 重新构建颜色
		return Color.rgb(redHolder.settings.currentValue, greenHolder.settings.currentValue, blueHolder.settings.currentValue);
	}

	public int getCurValue() {
		RGBChannelHolder holder = getPickedHolder();
		return holder.settings.currentValue;
	}

	/**
	 * Checks green, then blue, and otherwise returns red, which covers both red selected and
	 * nothing selected.
	 */
	public RGBChannelHolder getPickedHolder() {
		if (greenHolder.settings.selected) {
			return greenHolder;
		}
		if (blueHolder.settings.selected) {
			return blueHolder;
		}
		return redHolder;
	}

	/**
	 * For example, an origin red of 100 against a current red of 150 shows red's check icon. The
	 * selection is left as it was.
	 */
	public void setupLayout(AdjustItem state) {
		this.state = state;
		int color = this.state.committedColor;
        int originColor = this.state.color;
		redHolder.settings.currentValue = Color.red(color);
		redHolder.settings.originValue = Color.red(originColor);
		redHolder.update();
		greenHolder.settings.currentValue = Color.green(color);
		greenHolder.settings.originValue = Color.green(originColor);
		greenHolder.update();
		blueHolder.settings.currentValue = Color.blue(color);
		blueHolder.settings.originValue = Color.blue(originColor);
		blueHolder.update();
	}

	public void setListener(RGBListener listener) {
		this.listener = listener;
	}

	/**
	 * Apply and cancel both report onConfirmed; check and row taps recover their holder from the
	 * tag set in bind.
	 */
	@Override
	public void onClick(View v) {
		final int id = v.getId();
		if (id == R.id.adjust_apply || id == R.id.rgb_cancel) {
			if (listener != null) {
				listener.onConfirmed();
			}
		} else if (id == R.id.adjust_check) {
			Object target = v.getTag();
			if (target instanceof RGBChannelHolder) {
				adjustChannel((RGBChannelHolder) target);
			}
		} else if (id == R.id.layout_item) {
			Object target = v.getTag();
			if (target instanceof RGBChannelHolder) {
				selectHolder((RGBChannelHolder) target);
			}
		} else if (id == R.id.rgb_reset) {
            resetColor();
        }
	}

	/**
	 * Each row is space_70 wide, and green and blue get space_10 before them; every other method
	 * relies on the holders created here.
	 */
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		container = findViewById(R.id.adjust_container);
		findViewById(R.id.adjust_apply).setOnClickListener(this);
		findViewById(R.id.rgb_cancel).setOnClickListener(this);
		findViewById(R.id.rgb_reset).setOnClickListener(this);

		final int width = ResourceUtils.getDimen(R.dimen.space_70);

		initRed();
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
		container.addView(redHolder.itemView, lp);

		initGreen();
		lp = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = ResourceUtils.getDimen(R.dimen.space_10);
		container.addView(greenHolder.itemView, lp);

		initBlue();
		lp = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = ResourceUtils.getDimen(R.dimen.space_10);
		container.addView(blueHolder.itemView, lp);
	}
}
