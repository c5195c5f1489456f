/*
 * Pairs a title label with a SeekBar placed to its right, and uses the label to show the bar's
 * current value in a format chosen by valueIndicator. The inner bar always reports every change to
 * this layout, so the label updates live while dragging. This layout then applies its own
 * notifyChangeAfterTracking to decide whether its listener hears each change or only the final
 * value when a drag ends. Styled attributes supply the label's color, size, text and icon, and the
 * bar's range and starting value.
 */
package com.galreria.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.galreria.framework.R;

import resource.ResourceUtils;

public class SeekBarLayout extends FrameLayout implements SeekBar.ValueListener, SeekBar.StateListener {
    public final TextView titleView;
    public final SeekBar seekBar;
    /**
     * Kept here rather than on the inner bar, which is set to report every change.
     */
    public boolean notifyChangeAfterTracking = false;
    /**
     * With Text, updateText matches no branch, so the label keeps whatever title was set.
     */
    public BorderStyle valueIndicator = BorderStyle.Text;
    public SeekBar.ValueListener valueListener;
    public SeekBar.StateListener stateListener;

    public float getCurValue() {
        return seekBar.getCurValue();
    }

    public void setCurValue(float curValue) {
        seekBar.setCurValue(curValue);
        // The text is refreshed here because the seek bar fires no callback when the progress does
        // not change. The value is clamped to the bar's range, as the bar clamps it.
        updateText(Math.max(seekBar.minValue, Math.min(seekBar.maxValue, curValue)));
    }

    public void setListener(SeekBar.ValueListener listener) {
        this.valueListener = listener;
    }

    public void setMaxValue(float maxValue) {
        seekBar.setMaxValue(maxValue);
    }

    public void setMinValue(float minValue) {
        seekBar.setMinValue(minValue);
    }

    public void setNotifyChangeAfterTracking(boolean notifyChangeAfterTracking) {
        this.notifyChangeAfterTracking = notifyChangeAfterTracking;
    }

    public void setStateListener(SeekBar.StateListener listener) {
        this.stateListener = listener;
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    public void setText(@StringRes int resId) {
        titleView.setText(resId);
    }

    public void setTextColor(@ColorInt int color) {
        titleView.setTextColor(color);
    }

    public void setTextSize(int size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setValueIndicator(BorderStyle indicator) {
        valueIndicator = indicator;
    }

    public void setIcon(Drawable icon) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        titleView.setCompoundDrawablePadding(ResourceUtils.getDimension(R.dimen.space_2));
    }

    public void setIcon(@DrawableRes int resId) {
        // Resource id 0 is skipped, so the current icon stays rather than being cleared.
        if (resId == 0) {
            return;
        }
        setIcon(ResourceUtils.getDrawable(resId));
    }

    public SeekBarLayout(Context context) {
        this(context, null);
    }

    public SeekBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int titleWidth = ResourceUtils.getDimension(R.dimen.space_70);
        int padding = ResourceUtils.getDimension(R.dimen.space_2);
        titleView = new TextView(context);
        titleView.setPadding(padding, 0, padding, 0);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Fixed-width title column; the seek bar below uses the same width as its left margin, so
        // the two sit side by side inside the FrameLayout without overlapping.
        LayoutParams layoutParams = new LayoutParams(titleWidth, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        addView(titleView, layoutParams);

        // The bar comes from a layout resource, whose root must be this package's SeekBar or the
        // cast fails.
        seekBar = (SeekBar) View.inflate(context, R.layout.seek_bar, null);
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = titleWidth;
        addView(seekBar, layoutParams);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SeekBarLayout);
        titleView.setTextColor(ta.getColor(R.styleable.SeekBarLayout_android_textColor, ResourceUtils.getColor(R.color.text_color)));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.SeekBarLayout_android_textSize, ResourceUtils.getDimension(R.dimen.space_14)));
        String text = ta.getString(R.styleable.SeekBarLayout_android_text);
        if (text != null) {
            titleView.setText(text);
        }
        Drawable drawable = ta.getDrawable(R.styleable.SeekBarLayout_android_drawable);
        if (drawable != null) {
            setIcon(drawable);
        }

        // Minimum and maximum are set before the default value because setCurValue clamps against
        // them.
        seekBar.setMinValue(ta.getFloat(R.styleable.SeekBarLayout_seekBar_minValue, 0));
        seekBar.setMaxValue(ta.getFloat(R.styleable.SeekBarLayout_seekBar_maxValue, 100));
        float defValue = ta.getFloat(R.styleable.SeekBarLayout_seekBar_defaultValue, 0);
        seekBar.setCurValue(defValue);
        ta.recycle();
        // Listeners are attached after the default value is applied, so that first setting reaches
        // neither this layout nor the label. The inner bar's deferral is kept off so that every
        // change arrives in onValueChanged.
        seekBar.setNotifyChangeAfterTracking(false);
        seekBar.setListener(this);
        seekBar.setStateListener(this);
    }

    @Override
    public void onStartTracking() {
        SeekBar.StateListener stateListener = this.stateListener;
        if (stateListener != null) {
            stateListener.onStartTracking();
        }
    }

    @Override
    public void onStopTracking() {
        // When deferring, the final value is read from the bar and reported as coming from the
        // user, before the state listener hears the stop.
        if (notifyChangeAfterTracking && valueListener != null) {
            float value = seekBar.getCurValue();
            valueListener.onValueChanged(value, true);
        }
        SeekBar.StateListener stateListener = this.stateListener;
        if (stateListener != null) {
            stateListener.onStopTracking();
        }
    }

    public int getProgressValue() {
        return seekBar.getProgress();
    }

    @SuppressLint("DefaultLocale")
    public final void updateText(float value) {
        BorderStyle valueIndicator = this.valueIndicator;
        if (valueIndicator == BorderStyle.Null) {
            setText("");
        } else if (valueIndicator == BorderStyle.Progress) {
            setText(String.valueOf(getProgressValue()));
        } else if (valueIndicator == BorderStyle.ValueInteger) {
            // Casting truncates toward zero; for example, 3.9 shows "3" and -2.7 shows "-2".
            setText(String.valueOf((int) value));
        } else if (valueIndicator == BorderStyle.Value) {
            // One decimal in the default locale; for example, 2.46 shows "2.5", or "2,5" in
            // locales that use a comma.
            setText(String.format("%.1f", value));
        }
    }

    @Override
    public void onValueChanged(float value, boolean fromUser) {
        // The label updates on every change, including programmatic ones, whether or not reporting
        // is deferred.
        updateText(value);
        if (!notifyChangeAfterTracking) {
            SeekBar.ValueListener valueListener = this.valueListener;
            if (valueListener != null) {
                valueListener.onValueChanged(value, fromUser);
            }
        }
    }
}
