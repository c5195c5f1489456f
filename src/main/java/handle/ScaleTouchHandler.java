package handle;

import com.galreria.doodle.core.DoodleItem;

/** Scales the item by the change of the finger's distance from the pivot. */
public class ScaleTouchHandler extends TouchHandler {

    public ScaleTouchHandler(DoodleItem item, int touchPos) {
        super(item, touchPos);
    }

    @Override
    public boolean handleMove(float x, float y) {
        float px = item.getPivotX();
        float py = item.getPivotY();
        float from = (float) Math.hypot(lastPoint.x - px, lastPoint.y - py);
        float to = (float) Math.hypot(x - px, y - py);
        if (from > 0) {
            item.setScale(item.getScale() * to / from);
        }
        lastPoint.set(x, y);
        return true;
    }
}
