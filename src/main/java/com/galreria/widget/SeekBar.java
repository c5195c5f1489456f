/*
 * Maps an AppCompat seek bar's fixed 0–100 progress scale onto a float range from minValue to
 * maxValue and reports the mapped value to a ValueListener. With notifyChangeAfterTracking false,
 * every progress change is reported with its fromUser flag. With it true, intermediate changes are
 * dropped and a single value, flagged as from the user, is reported when a drag ends.
 * StateListener hears drag start and stop.
 */
package com.galreria.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.galreria.framework.LockableHost;

public class SeekBar extends AppCompatSeekBar implements LockableHost {
    /**
     * Changing maxValue or minValue does not move the thumb; the same progress then maps to a new
     * value.
     */
    public float maxValue = 100;
    public float minValue = 0;
    public boolean notifyChangeAfterTracking = false;
    public ValueListener valueListener;
    public StateListener stateListener;

    public float getCurValue() {
        return toValue(getProgress(), maxValue, minValue);
    }

    /**
     * Clamps into [minValue, maxValue] first, then converts; setProgress fires onProgressChanged
     * with fromUser false only if the progress actually changes.
     */
    public void setCurValue(float curValue) {
        if (curValue > maxValue) {
            curValue = maxValue;
        }
        if (curValue < minValue) {
            curValue = minValue;
        }
        int progress = toProgress(curValue, maxValue, minValue);
        setProgress(progress);
    }

    public void setListener(ValueListener listener) {
        this.valueListener = listener;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public void setNotifyChangeAfterTracking(boolean notifyChangeAfterTracking) {
        this.notifyChangeAfterTracking = notifyChangeAfterTracking;
    }

    public void setStateListener(StateListener listener) {
        this.stateListener = listener;
    }

    public SeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // toValue and toProgress assume this 100-step scale, so the max must stay 100.
        setMax(100);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                if (notifyChangeAfterTracking) {
                    return;
                }
                if (valueListener != null) {
                    float value = toValue(seekBar.getProgress(), maxValue, minValue);
                    valueListener.onValueChanged(value, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
                if (stateListener != null) {
                    stateListener.onStartTracking();
                }
            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
                if (notifyChangeAfterTracking) {
                    if (valueListener != null) {
                        float value = toValue(seekBar.getProgress(), maxValue, minValue);
                        valueListener.onValueChanged(value, true);
                    }
                }
                if (stateListener != null) {
                    stateListener.onStopTracking();
                }
            }
        });
    }

    /**
     * Linear map from progress to value; for min 10 and max 60, progress 40 gives 40 * 50 / 100 +
     * 10 = 30. An empty or inverted range falls back to 0–100.
     */
    public static float toValue(int progress, float max, float min) {
        float range = max - min;
        if (range <= 0) {
            range = 100;
            min = 0;
        }
        return progress * range / 100 + min;
    }

    @SuppressWarnings("SameParameterValue")
    public static int toProgress(float value, float max, float min) {
        float range = max - min;
        if (range <= 0) {
            range = max = 100;
            min = 0;
        }
        if (value > max) {
            return 100;
        } else if (value < min) {
            value = min;
        }
        // The cast truncates; for example, value 10.9 in 0–100 gives progress 10, so getCurValue
        // then reads 10.0 rather than the value that was set.
        return (int) ((value - min) / range * 100);
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    public interface ValueListener {
        void onValueChanged(float value, boolean fromUser);
    }

    public interface StateListener {
        void onStartTracking();

        void onStopTracking();
    }
}
