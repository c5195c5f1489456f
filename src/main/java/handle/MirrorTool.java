package handle;

import com.galreria.doodle.core.DoodleItem;

/** The item body: the item follows the finger. */
public class MirrorTool extends DragTouchHandler {

    public MirrorTool(DoodleItem item) {
        super(item, 0);
    }
}
