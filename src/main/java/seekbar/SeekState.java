package seekbar;

import com.galreria.widget.BorderStyle;

/**
 * 绘制进度条需要的数据, 不包含分类, 标题, 图标资源等
 *
 */
public class SeekState {
    // 当前进度条的类型id
    public int kind;
    // 当前控件的序号
    public int order;
    // 进度条的最小值, 最大值和当前进度值
    public float minValue = 0;
    public float maxValue = 100;
    /**
     * Field initializers run in order, so this is 50. Later changes to minValue or maxValue do not
     * update it.
     */
    public float value = (minValue + maxValue) / 2;
    // 当前用于如何绘制进度条的值
    public BorderStyle displayMode = BorderStyle.Null;
    // 是否正在追踪
    public boolean tracking = false;
}
