/*
 * Drag handle: each move shifts the item's center by the finger's delta since the previous point,
 * which handleDown seeds and each move advances.
 */
package handle;

import com.galreria.doodle.core.DoodleItem;

/** Moves the item while its handle is dragged. */
public class DragTouchHandler extends TouchHandler {

    public DragTouchHandler(DoodleItem item, int touchPos) {
        super(item, touchPos);
    }

    @Override
    public boolean handleMove(float x, float y) {
        item.setCenter(item.getCenter().x + x - lastPoint.x, item.getCenter().y + y - lastPoint.y);
        lastPoint.set(x, y);
        return true;
    }
}
