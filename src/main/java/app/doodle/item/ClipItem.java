/*
 * Clip stroke drawn onto a ContainerItem. Each touch is converted into the host's content
 * coordinates by mapToHost before the SelectableItem path handling sees it, and redraws go to the
 * host's refresh. bindHost must be called first; without a host every touch maps to 0,0. The first
 * touch landing inside the host bounds commits the stroke into the host's history.
 */
package app.doodle.item;

import android.graphics.PointF;
import android.graphics.RectF;

import com.galreria.doodle.core.DoodleItem;

public class ClipItem extends SelectableItem {
    private ContainerItem host2;
    /**
     * Set once, so commitPending is requested at most once per clip.
     */
    private boolean committed;
    /**
     * Host content size captured at bindHost; for a BitmapItem these are bitmap pixels.
     */
    private float hostWidth;
    private float hostHeight;
    private final RectF hostBounds = new RectF();

    public ClipItem(DoodleHost host) {
        super(host);
        committed = false;
    }

    /**
     * host2 and the bounds are not copied; callers such as GroupItem.copy call bindHost on the
     * copy.
     */
    public ClipItem(ClipItem item) {
        super(item);
    }

    @Override
    public DoodleItem copy() {
        return null;
    }

    @Override
    public boolean onTouchPass(float x, float y) {
        // touchPoint now holds host coordinates, and those are what the path records.
        mapToHost(x, y);
        return super.onTouchPass(touchPoint.x, touchPoint.y);
    }

    @Override
    public boolean moveActiveHandler(float x, float y) {
        mapToHost(x, y);
        return super.moveActiveHandler(touchPoint.x, touchPoint.y);
    }

    @Override
    public boolean endHandlerTouch(float x, float y) {
        mapToHost(x, y);
        return super.endHandlerTouch(touchPoint.x, touchPoint.y);
    }

    @Override
    public void invalidateHost() {
        // Redraws go through the host so a BitmapItem rebuilds its composite.
        if (host2 != null) {
            host2.refresh();
        }
    }

    @Override
    public void updateSelection(float x, float y) {
        // Ignores x and y and tests touchPoint, which mapToHost has already set; both edges are
        // inclusive.
        if (committed) {
            return;
        }
        if (touchPoint.x >= 0 && touchPoint.x <= hostWidth) {
            if (touchPoint.y >= 0 && touchPoint.y <= hostHeight) {
                committed = true;
                if (host2 != null) {
                    host2.commitPending();
                }
            }
        }
    }

    /**
     * Example: host bounds 200 wide, hostWidth 400 and a local x of 50 from the left edge give 50
     * / 200 * 400 = 100.
     */
    public final void mapToHost(float x, float y) {
        if (host2 == null) {
            touchPoint.x = 0;
            touchPoint.y = 0;
            return;
        }
        PointF point2 = host2.mapToLocal(x, y);
        float dx = point2.x - hostBounds.left;
        float dy = point2.y - hostBounds.top;
        PointF point = touchPoint;
        point.x = dx / hostBounds.width() * hostWidth;
        point.y = dy / hostBounds.height() * hostHeight;
    }

    public void bindHost(ContainerItem item) {
        host2 = item;
        hostWidth = item.getBoundsWidth();
        hostHeight = item.getBoundsHeight();
        hostBounds.set(item.getBounds2());

        float sx = host.getAllScale();
        float sy = item.getScale2();
        // Path scale is the host's overall scale times the host item's getScale2.
        path.setScale(sx * sy);
    }
}
