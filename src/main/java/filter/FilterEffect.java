/*
 * Base for a filter group: a caller sets enabled, then calls populate to append the group's
 * FilterItem entries, and two static helpers convert between a percentage and a value range.
 */
package filter;

import java.util.ArrayList;

/**
 * 滤镜效果基类
 */
public abstract class FilterEffect {

    public boolean enabled = false;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Percent 25 with start 0 and end 200 gives 0 + 200 × 25 / 100 = 50.
     */
    public static float interpolate(final float percent, final float start, float end) {
        float scope = end - start;
        if (scope <= 0) {
            scope = -scope;
        }
        float value = scope * percent / 100f;
        return start + value;
    }

    /**
     * Value 30 in the range 10 to 50 gives (30 − 10) / 40 × 100 = 50; a value above end returns
     * 100, and one below start is clamped and gives 0.
     */
    public static int percentOf(float value, final float start, float end) {
        float scope = end - start;
        if (scope <= 0) {
            scope = -scope;
        }

        if (value > end) {
            return 100;
        } else if (value < start) {
            value = start;
        }
        return (int) ((value - start) / scope * 100);
    }

    /**
     * 获取所有子项
     */
    public abstract void populate(ArrayList<FilterItem> array);

    public abstract boolean isDefaultEnabled();
}
