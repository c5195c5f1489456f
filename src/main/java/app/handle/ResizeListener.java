package app.handle;

/**
 * The shown handles pass totals measured since touch-down, and 0 for every edge they do not move.
 */
public interface ResizeListener {
    /**
     * @param l 左上角水平方向移动的距离
     * @param t 左上角垂直方向移动的距离
     * @param r 右下角水平方向移动的距离
     * @param b 右下角垂直方向移动的距离
     */
    void onResize(int l, int t, int r, int b);
}
