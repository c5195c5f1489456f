/*
 * A handle centred on the host's right edge. Dragging reports the horizontal offset from the press
 * point as the right-edge change. Host left 50, width 200 and handle width 10 give 245 to 255.
 */
package app.handle;

/**
 * 缩小放大手柄
 */
public class RightHandle extends ResizeHandle {

    public RightHandle() {
        super(16);
    }

    @Override
    public boolean onMove(int x, int y) {
        int offsetX = x - touchX;
        if (listener != null) {
            listener.onResize(0, 0, offsetX, 0);
        }
        return true;
    }

    /**
     * 在被依附图层右边界居中显示
     */
    @Override
    public void layoutBounds() {
        int w = handleWidth;
        int h = handleHeight;
        int left = hostLeft + hostWidth - w / 2;
        int top = hostTop + (hostHeight - h) / 2;
        bounds.set(left, top, left + w, top + h);
    }
}
