/*
 * One tab of the picker panel: a TYPE_ constant that selects its list, a title string resource,
 * and a selected flag.
 */
package app.colorpanel;

/**
 * 颜色 Tab 类
 */
public class ColorTab {
    public int type;
    public int titleRes;

    /**
     * 当前是否被选择
     */
    public boolean selected;

    public static final int TYPE_COLOR = 1;
    public static final int TYPE_GRADIENT = 2;
    public static final int TYPE_PATTERN = 3;
}
