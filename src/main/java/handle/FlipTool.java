/*
 * Tap handle that flips the item on release. Moves are consumed without changing anything.
 */
package handle;

import com.galreria.doodle.core.DoodleItem;

/** A tap on the handle flips the item, vertically or horizontally. */
public class FlipTool extends TouchHandler {
    public final boolean vertical;

    public FlipTool(DoodleItem item, int touchPos, boolean vertical) {
        super(item, touchPos);
        this.vertical = vertical;
    }

    @Override
    public boolean handleMove(float x, float y) {
        return true;
    }

    @Override
    public boolean handleUp(float x, float y) {
        // The flip happens only if the finger lifts inside the handle's hit area. Lifting outside
        // cancels it but still consumes the event.
        if (hitTest(x, y)) {
            if (vertical) {
                item.flipY();
            } else {
                item.flipX();
            }
            item.invalidateHost();
        }
        return true;
    }
}
