/*
 * Holds one adjustment's range, its live value and color, their committed copies and the slider
 * settings. hasChanges compares the live pair with the committed pair, and commit copies the live
 * pair into the committed one.
 */
package adjust;

import app.filter2.HslFilter;

/**
 * 调整项信息结构体
 *
 */
public class AdjustItem {
    // 主要调整部分
    public boolean primary;
    // 调整项的类型id
    public int type;
    // 调整项的文本label
    public int labelRes;
    // 调整项的图标
    public int iconRes;
    // 调整值的范围最小值和最大值, 根据不同的调整项, 范围也不同, 0->1, -1->1, 0->2, 0->0.7...
    public float min;
    public float max;
    // 当前调整项的值
    public float value;
    // 确定保存后的值
    public float committedValue;
    // 确定保存时的颜色
    public int committedColor;
    // 是否启用, 默认为禁用
    public boolean enabled;

    // 是否支持重置
    public boolean resettable = true;

    // 滑块UI的几个进度值范围
    public int rangeMin = 0;
    public int rangeMax = 100;
    public int defaultValue = 50;

    // 颜色调整项使用
    public int color;
    // 用于颜色的调节, 空值表示不需要调节
    public HslFilter.HslColors curve;

    /**
     * An edit is pending if a non-null curve reports a change, if value and committedValue differ
     * by more than 0.001, or if the colors differ. For example, value 1.0005 against committed 1
     * counts as unchanged.
     */
    public boolean hasChanges() {
        if (curve != null && curve.isModified()) {
            return true;
        }
        return Math.abs(value - committedValue) > 0.001f
                || committedColor != color;
    }

    public void commit() {
        committedValue = value;
        committedColor = color;
        if (curve != null) {
            curve.reset();
        }
    }
}
