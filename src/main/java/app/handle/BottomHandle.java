/*
 * A handle centred on the host's bottom edge. Dragging reports the vertical offset from the press
 * point as the bottom-edge change. Host top 100, height 200 and handle height 10 give 295 to 305.
 */
package app.handle;

public class BottomHandle extends ResizeHandle {

    public BottomHandle() {
        super(16);
    }

    @Override
    public boolean onMove(int x, int y) {
        int offsetY = y - touchY;
        if (listener != null) {
            listener.onResize(0, 0, 0, offsetY);
        }
        return true;
    }

    /**
     * 在被依附图层下方边界居中显示
     */
    @Override
    public void layoutBounds() {
        int w = handleWidth;
        int h = handleHeight;
        int left = hostLeft + (hostWidth - w) / 2;
        int top = hostTop + hostHeight - h / 2;
        bounds.set(left, top, left + w, top + h);
    }
}
