/*
 * A handle centred on the host's left edge. Dragging reports the horizontal offset from the press
 * point as the left-edge change. Host left 50 with handle width 10 gives 45 to 55.
 */
package app.handle;

public class LeftHandle extends ResizeHandle {

    public LeftHandle() {
        super(16);
    }

    @Override
    public boolean onMove(int x, int y) {
        int offsetX = x - touchX;
        if (listener != null) {
            listener.onResize(offsetX, 0, 0, 0);
        }
        return true;
    }

    /**
     * 在被依附图层左边界居中显示
     */
    @Override
    public void layoutBounds() {
        int w = handleWidth;
        int h = handleHeight;
        int left = hostLeft - w / 2;
        int top = hostTop + (hostHeight - h) / 2;
        bounds.set(left, top, left + w, top + h);
    }
}
