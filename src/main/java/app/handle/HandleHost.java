package app.handle;

import android.graphics.Canvas;

/**
 * 手柄的宿主
 */
public interface HandleHost {

    /**
     * 获取当前宿主是否能用于显示手柄
     */
    boolean isReady();

    /**
     * 返回宿主的手柄掩码：1 左，4 右，8 上，16 下
     */
    int getHandleMask();

    int getHeight();

    int getLeft();

    int getTop();

    /**
     * Left, top, width and height must share the coordinate space of the canvas passed to draw and
     * of the touch events.
     */
    int getWidth();

    /**
     * 绘制宿主内容
     */
    void draw3(Canvas canvas);
}
