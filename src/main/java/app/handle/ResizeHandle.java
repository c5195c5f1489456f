/*
 * The base class for one resize handle. It stores the host's size and position, lays out its own
 * bounds through the subclass's layoutBounds, draws a rounded GradientDrawable there and tests
 * touches. The setters relay out or rebuild the drawable only when a value actually changes. draw
 * and hitTest lay out lazily while the bounds are empty. hitTest records the touch point, which
 * the subclasses' onMove uses as the origin for the offsets they send to the ResizeListener.
 */
package app.handle;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.galreria.umeng.R;

import resource.ResourceUtils;

/**
 * 尺寸调整手柄
 * 用于标写绘制在图层框上, 辅助调节图层的尺寸
 */
public abstract class ResizeHandle {
    /**
     * 预设的手柄尺寸
     */
    public int handleWidth;
    public int handleHeight;

    /**
     * 手柄所在的方向
     */
    public final int direction;
    /**
     * 手柄起始的触摸坐标
     */
    public int touchX, touchY;

    /**
     * 被依附图层的尺寸
     */
    public int hostWidth, hostHeight;
    /**
     * 被依附图层的左上角坐标
     */
    public int hostLeft, hostTop;
    /**
     * 手柄的绘制区域
     */
    public final Rect bounds = new Rect();

    /**
     * 手柄的可触摸区域
     */
    public final Rect touchArea = new Rect();

    /**
     * 手柄的颜色
     */
    public int color;

    public Drawable drawable;

    public ResizeListener listener;

    public ResizeHandle(int direction) {
        this.direction = direction;
        color = ResourceUtils.getColor(R.color.pink);
        handleWidth = ResourceUtils.getDimension(R.dimen.space_40);
        handleHeight = ResourceUtils.getDimension(R.dimen.space_10);
    }

    /**
     * 创建手柄的绘制Drawable
     */
    public Drawable createDrawable() {
        // The drawable is built at the origin with the handle's size. draw translates the canvas
        // to the bounds instead of moving the drawable, so the drawable needs rebuilding only when
        // the size or color changes.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setBounds(0, 0, handleWidth, handleHeight);
        /**
         * 圆角总是保持在指定尺寸的最短边上
         */
        if (isVertical()) {
            drawable.setCornerRadius(handleHeight);
        } else {
            drawable.setCornerRadius(handleWidth);
        }
        return drawable;
    }

    /**
     * 根据被依附图层的位置和尺寸计算手柄的绘制区域
     */
    public abstract void layoutBounds();

    public void draw(Canvas canvas) {
        // Empty bounds mean no layout has run yet or the handle has zero size, so layout is
        // retried before drawing.
        if (bounds.isEmpty()) {
            layoutBounds();
        }

        if (drawable == null) {
            drawable = createDrawable();
        }
        // Save and restore keep the translation from leaking into later drawing on the same
        // canvas.
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        drawable.draw(canvas);
        canvas.restore();
    }

    public boolean hitTest(int x, int y) {
        if (bounds.isEmpty()) {
            layoutBounds();
        }
        touchArea.set(bounds);
        int gapX = 0;
        int gapY = 0;
        // 垂直的手柄，增加手柄左右两侧的触摸范围，确保在手柄两端都能够触摸到
        // 同理，水平的时候，增加上下两侧的触摸范围
        if (isVertical()) {
            gapX = -bounds.width() / 2;
            gapY = -bounds.height();
        } else {
            gapX = -bounds.width();
            gapY = -bounds.height() / 2;
        }
        touchArea.inset(gapX, gapY);
        boolean hitTest = touchArea.contains(x, y);
        // Only a hit overwrites the stored origin, so a missed test leaves the previous drag
        // origin in place.
        if (hitTest) {
            touchX = x;
            touchY = y;
        }
        return hitTest;
    }

    /**
     * 是否是垂直方向的手柄（8 上方，16 下方）
     */
    public boolean isVertical() {
        return direction == 16 || direction == 8;
    }

    public void setListener(ResizeListener listener) {
        this.listener = listener;
    }

    public boolean onMove(int x, int y) {
        return true;
    }

    public boolean onTouchUp(int x, int y) {
        return true;
    }

    /**
     * 设置依附图层的左上角坐标
     * 处理该坐标后，计算出绘制框的坐标
     */
    public void setHostPosition(int x, int y) {
        boolean changed = x != hostLeft || y != hostTop;
        hostLeft = x;
        hostTop = y;
        if (changed) {
            layoutBounds();
        }
    }

    /**
     * 设置手柄的颜色
     */
    public void setColor(int color) {
        boolean changed = color != this.color;
        this.color = color;
        // 已经绘制过且有变化则需要重绘
        if (changed && drawable != null) {
            this.drawable = createDrawable();
        }
    }

    /**
     * 设置手柄尺寸
     */
    public void setHandleSize(int width, int height) {
        boolean changed = width != handleWidth || height != handleHeight;
        handleWidth = width;
        handleHeight = height;
        if (changed) {
            // 已经绘制过且有变化则需要重绘
            if (drawable != null) {
                drawable = createDrawable();
            }
            layoutBounds();
        }
    }

    /**
     * 设置依附图层的尺寸
     * 处理该尺寸后，计算出绘制框的尺寸
     */
    public void setHostSize(int width, int height) {
        boolean changed = width != hostWidth || height != hostHeight;
        hostWidth = width;
        hostHeight = height;
        if (changed) {
            layoutBounds();
        }
    }
}
