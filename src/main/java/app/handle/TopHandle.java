/*
 * A handle centred on the host's top edge. Dragging reports the vertical offset from the press
 * point as the top-edge change. Host top 100 with handle height 10 gives 95 to 105.
 */
package app.handle;

public class TopHandle extends ResizeHandle {

    public TopHandle() {
        super(16);
    }

    @Override
    public boolean onMove(int x, int y) {
        int offsetY = y - touchY;
        if (listener != null) {
            listener.onResize(0, offsetY, 0, 0);
        }
        return true;
    }

    /**
     * 在被依附图层上方边界居中显示
     */
    @Override
    public void layoutBounds() {
        int w = handleWidth;
        int h = handleHeight;
        int left = hostLeft + (hostWidth - w) / 2;
        int top = hostTop - h / 2;
        bounds.set(left, top, left + w, top + h);
    }
}
