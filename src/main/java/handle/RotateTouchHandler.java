/*
 * Rotation handle: each move adds to the item's rotation the angle swept around its pivot, from
 * the previous touch point to the current one.
 */
package handle;

import app.doodle.item.GeometryUtils;

import com.galreria.doodle.core.DoodleItem;

/** Turns the item around its pivot by the angle the finger sweeps. */
public class RotateTouchHandler extends TouchHandler {

    public RotateTouchHandler(DoodleItem item, int touchPos) {
        super(item, touchPos);
    }

    @Override
    public boolean handleMove(float x, float y) {
        float px = item.getPivotX();
        float py = item.getPivotY();
        float from = GeometryUtils.angleBetween(px, py, lastPoint.x, lastPoint.y);
        float to = GeometryUtils.angleBetween(px, py, x, y);
        item.setRotation(item.getRotation() + to - from);
        // Advancing lastPoint makes each move add only its own increment rather than the total
        // since the touch went down.
        lastPoint.set(x, y);
        return true;
    }
}
