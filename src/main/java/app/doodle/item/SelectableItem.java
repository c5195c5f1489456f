/*
 * Item whose content is its path, bound to this item and scaled by the host scale at construction.
 * Each touch phase runs the inherited handler logic, forwards the point to the path, then
 * re-evaluates selection through updateSelection, which ClipItem overrides. isValid tells a real
 * stroke from a bare tap.
 */
package app.doodle.item;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.galreria.doodle.core.DoodleItem;

/**
 * SelectableItem is an interactive shape wrapper for a DoodlePath.
 */
public class SelectableItem extends ContainerItem {
    private boolean selected;

    public SelectableItem(DoodleHost host) {
        super(host);
        selected = false;
        setItemType(host.getType());
        path.setItem(this);
        float scale = host.getAllScale();
        path.setScale(scale);
    }

    public SelectableItem(SelectableItem item) {
        super(item);
        setItemType(host.getType());
        path.setItem(this);
        path.setScale(path.getScale());
        // Selection state is carried over from the source item.
        selected = item.selected;
    }

    @Override
    public boolean onTouchPass(float x, float y) {
        boolean result = super.onTouchPass(x, y);
        if (path != null) {
            // Runs after the inherited handling; that result is still what gets returned.
            path.touchDown(x, y);
        }
        // Called after the path update so the hit test sees the newest point.
        updateSelection(x, y);
        return result;
    }

    @Override
    public boolean moveActiveHandler(float x, float y) {
        boolean result = super.moveActiveHandler(x, y);
        if (path != null) {
            path.touchMove(x, y);
        }
        updateSelection(x, y);
        return result;
    }

    @Override
    public boolean endHandlerTouch(float x, float y) {
        boolean result = super.endHandlerTouch(x, y);
        if (path != null) {
            path.touchUp(x, y);
        }
        updateSelection(x, y);
        return result;
    }

    @Override
    public void measureContent(RectF rect) {
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (path != null) {
            path.draw(canvas);
        }
    }

    @Override
    public DoodleItem copy() {
        return new SelectableItem(this);
    }

    /**
     * A stroke counts once its path covers some area; a bare tap leaves none.
     */
    public boolean isValid() {
        if (path == null) {
            return false;
        }
        RectF bounds = new RectF();
        path.computeBounds(bounds);
        // A straight horizontal line has zero height but positive width and still counts.
        return bounds.width() > 0 || bounds.height() > 0;
    }

    public void updateSelection(float x, float y) {
        if (path != null) {
            // Leaves the previous state when there is no path.
            selected = path.hitTest(x, y);
        }
    }

    public boolean isSelected() {
        return selected;
    }
}
