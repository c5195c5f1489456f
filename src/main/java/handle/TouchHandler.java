package handle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import com.galreria.doodle.core.DoodleItem;

/**
 * A control handle at one corner of an item's bounds (1 top-left, 2 top-right, 3 bottom-right,
 * 4 bottom-left; 0 is the item body). Touch points come in doodle coordinates.
 */
public abstract class TouchHandler {
    public final DoodleItem item;
    public final int touchPos;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final PointF lastPoint = new PointF();

    public TouchHandler(DoodleItem item, int touchPos) {
        this.item = item;
        this.touchPos = touchPos;
        paint.setColor(Color.WHITE);
    }

    public int getTouchPos() {
        return touchPos;
    }

    // corner of the bounds in the item's unrotated space around its center
    public PointF getCorner() {
        Rect r = item.getBounds();
        float x = touchPos == 1 || touchPos == 4 ? r.left : r.right;
        float y = touchPos == 1 || touchPos == 2 ? r.top : r.bottom;
        float px = item.getPivotX() - item.getCenter().x;
        float py = item.getPivotY() - item.getCenter().y;
        float s = item.getScale();
        return new PointF(px - s * (px - x), py - s * (py - y));
    }

    public float getRadius() {
        return item.handleSize / item.getHost().getAllScale();
    }

    public boolean hitTest(float x, float y) {
        PointF local = item.mapToLocal(x, y);
        if (touchPos == 0) {
            return item.getContentRect().contains(local.x, local.y);
        }
        PointF c = getCorner();
        float r = getRadius() * 2;
        return Math.abs(local.x - c.x) <= r && Math.abs(local.y - c.y) <= r;
    }

    public boolean handleDown(float x, float y) {
        if (!hitTest(x, y)) {
            return false;
        }
        lastPoint.set(x, y);
        return true;
    }

    public abstract boolean handleMove(float x, float y);

    public boolean handleUp(float x, float y) {
        return true;
    }

    // drawn inside the item's canvas transform (scaled and rotated around its pivot)
    public void drawHandle(Canvas canvas) {
        if (touchPos == 0) {
            return;
        }
        Rect r = item.getBounds();
        float x = touchPos == 1 || touchPos == 4 ? r.left : r.right;
        float y = touchPos == 1 || touchPos == 2 ? r.top : r.bottom;
        canvas.drawCircle(x, y, getRadius() / item.getScale(), paint);
    }
}
