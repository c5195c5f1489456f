/*
 * A seek bar that reads its progress as a percentage from 0 to 100, maps it onto a float range
 * between minValue and maxValue, and reports the mapped value to a ValueListener. progressToValue
 * and valueToProgress are the two directions of that linear map and share one fallback: a range
 * whose max is not above min is treated as 0 to 100. By default the listener hears every progress
 * change; with setNotifyChangeAfterTracking(true) it hears only the value when a drag ends.
 */
package com.galreria.photo.widget;

import app.core.common.DoodleContracts;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class SeekBar extends AppCompatSeekBar implements DoodleContracts.ChangeListener {

    public float minValue = 0.f;
    public float maxValue = 100.f;

    public ValueListener listener;
    public boolean notifyAfterTracking = false;

    public SeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so in the default mode a setCurValue call also reaches
                // the listener. In after-tracking mode, changes made from code are not reported at
                // all.
                if (!notifyAfterTracking && listener != null) {
                    float value = progressToValue(seekBar.getProgress(), maxValue, minValue);
                    listener.onValueChanged(value);
                }
            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
                if (notifyAfterTracking && listener != null) {
                    float value = progressToValue(seekBar.getProgress(), maxValue, minValue);
                    listener.onValueChanged(value);
                }
            }
        });
    }

    /**
     * Clamps only above max; valueToProgress raises values below min to min, so the progress lands
     * between 0 and 100.
     */
    public void setCurValue(float value) {
        if (value > maxValue) {
            value = maxValue;
        }
        setProgress(valueToProgress(value, maxValue, minValue));
    }

    /**
     * Example: min 10, max 50 and progress 25 give 10 + 40 * 25 / 100 = 20.
     */
    public static float progressToValue(int progress, float max, float min) {
        float deltaValue = max - min;
        // 区间无效时按0~100处理
        if (deltaValue <= 0) {
            deltaValue = 100;
            min = 0;
        }
        return min + deltaValue * progress / 100;
    }

    public void setListener(ValueListener listener) {
        this.listener = listener;
    }

    /**
     * Changing min or max does not move the thumb; the same progress then maps to a new value.
     */
    public void setMaxValue(float max) {
        maxValue = max;
    }

    public void setMinValue(float min) {
        minValue = min;
    }

    public void setNotifyChangeAfterTracking(boolean state) {
        this.notifyAfterTracking = state;
    }

    /**
     * The inverse map, truncated to int: with min 10 and max 50, a value of 20 gives (20 - 10) /
     * 40 * 100 = 25. Values above max return 100, and values below min give 0.
     */
    public static int valueToProgress(float value, float max, float min) {
        float deltaValue = max - min;
        // 避免max=min的情况，下面表达式deltaValue做除数
        if (deltaValue <= 0) {
            deltaValue = 100;
            min = 0;
            max = 100;
        }

        // 下面值不在区间内
        if (value > max) {
            return 100;
        }
        if (value < min) {
            value = min;
        }
        return (int) ((value - min) / deltaValue * 100);
    }

    @Override
    public boolean consumesChange() {
        return false;
    }

    public interface ValueListener {
        void onValueChanged(float value);
    }

}
