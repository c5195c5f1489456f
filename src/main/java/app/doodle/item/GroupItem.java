/*
 * Path item that also collects clip strokes, with drag, rotate, scale and mirror handles. After
 * each handle move or release, the content rectangle is re-laid out from the path bounds. Children
 * are drawn together with the path inside a layer the size of the host bitmap, and the outline and
 * handles are drawn after that layer is restored.
 */
package app.doodle.item;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.galreria.doodle.core.DoodleItem;
import com.galreria.framework.R;

import handle.DragTouchHandler;
import handle.MirrorTool;
import handle.RotateTouchHandler;
import handle.ScaleTouchHandler;
import resource.ResourceUtils;

public class GroupItem extends SelectableItem {

    public GroupItem(DoodleHost host) {
        super(host);
        initHandlers();
    }

    public GroupItem(SelectableItem item) {
        super(item);
        initHandlers();
    }

    @Override
    public boolean onTouchDown(float x, float y) {
        return super.onTouchDown(x, y);
    }

    @Override
    public boolean onTouchPass(float x, float y) {
        return super.onTouchPass(x, y);
    }

    @Override
    public boolean moveActiveHandler(float x, float y) {
        // The superclass result is ignored; this always reports the move as handled.
        super.moveActiveHandler(x, y);
        RectF rect = getContentRect();
        layoutRect(rect);
        invalidateHost();
        return true;
    }

    @Override
    public boolean endHandlerTouch(float x, float y) {
        super.endHandlerTouch(x, y);
        RectF rect = getContentRect();
        layoutRect(rect);
        invalidateHost();
        return true;
    }

    @Override
    public void drawContent(Canvas canvas) {
        boolean hasChildren = !undoActions.isEmpty();
        int layer = 0;
        if (hasChildren) {
            // No offscreen layer is allocated when there are no children.
            layer = canvas.saveLayer(0, 0, host.getBitmapWidth(), host.getBitmapHeight(), null, Canvas.ALL_SAVE_FLAG);
        }

        super.drawContent(canvas);
        for (SelectableItem item : undoActions) {
            item.draw(canvas);
        }

        if (hasChildren) {
            // The layer is restored before outline and handles, so those are drawn outside it.
            canvas.restoreToCount(layer);
        }

        // The outline always shows while handles are hidden, otherwise only when idle or during a
        // handle drag.
        if (handlesHidden) {
            drawBoundsOutline(canvas);
        } else {
            if (isIdleState() || activeHandler != null) {
                drawBoundsOutline(canvas);
            }
        }

        drawHandles(canvas);
    }

    @Override
    public DoodleItem copy() {
        GroupItem item = new GroupItem(this);
        PointF p = getCenter();
        float delta = ResourceUtils.getDimension(R.dimen.space_30);
        float x = host.toLocalX(p.x) + delta;
        float y = host.toLocalY(p.y) + delta;
        item.setCenter(host.toViewX(x), host.toViewY(y));

        // Each child is rebuilt as a new ClipItem bound to the copy; the redo list is not copied.
        for (SelectableItem child : undoActions) {
            ClipItem clipItem = new ClipItem((ClipItem) child);
            clipItem.bindHost(item);
            item.addToHistory(clipItem);
        }
        return item;
    }

    @Override
    public void initHandlers() {
        addTouchHandler(new DragTouchHandler(this, 4));
        addTouchHandler(new RotateTouchHandler(this, 1));
        addTouchHandler(new ScaleTouchHandler(this, 3));
        addTouchHandler(new MirrorTool(this));
    }

    @Override
    public void measureContent(RectF rect) {
        if (path == null) {
            return;
        }
        RectF pathBounds = new RectF();
        path.computeBounds(pathBounds);
        rect.set(0, 0, pathBounds.width(), pathBounds.height());
        outlineRect.set(rect);
        boundsRect.set(0, 0, (int) rect.width(), (int) rect.height());
        // Handle margin is divided by the host scale: handleSize 20 at scale 2 expands the bounds
        // by 10 on each side.
        int expand = (int) (-handleSize / host.getAllScale());
        boundsRect.inset(expand, expand);
    }

    @Override
    public float getScale2() {
        // No content scale, so only the item scale applies.
        return getScale();
    }
}
