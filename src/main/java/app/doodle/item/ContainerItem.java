/*
 * Base for items that collect ClipItem strokes in the inherited undo and redo lists. A new child
 * enters history at once if it already hits its own path, otherwise it is parked as pendingChild
 * until ClipItem asks for commitPending. Each history change ends in refresh, which subclasses
 * override to rebuild what they draw.
 */
package app.doodle.item;

import android.graphics.RectF;

import com.galreria.doodle.core.DoodleItem;

/**
 * Doodle item that keeps clip items drawn onto it, with undo and redo history.
 */
public abstract class ContainerItem extends DoodleItem {

    protected ClipItem pendingChild;

    public ContainerItem(DoodleHost parent) {
        super(parent);
    }

    public ContainerItem(ContainerItem item) {
        super(item);
    }

    public ContainerItem(DoodleHost parent, int rotate, float size, float alpha) {
        super(parent, rotate, size, alpha);
    }

    @Override
    public boolean undo() {
        // The cast requires that the lists only ever hold ClipItem entries; with an empty list
        // nothing moves, but refresh still runs and true is returned.
        ClipItem item = (ClipItem) undoActions.pollLast();
        if (item != null) {
            redoActions.add(item);
            // Undone clips are deactivated, and redo activates them again.
            item.deactivate();
        }
        refresh();
        return true;
    }

    @Override
    public boolean redo() {
        ClipItem item = (ClipItem) redoActions.pollLast();
        if (item != null) {
            undoActions.add(item);
            item.activate();
        }
        refresh();
        return true;
    }

    /**
     * Add a child item to this parent.
     */
    public void addChild(SelectableItem item) {
        // Children that are not ClipItem are ignored.
        if (!(item instanceof ClipItem)) {
            return;
        }
        ClipItem child = (ClipItem) item;
        child.bindHost(this);
        if (child.isSelected()) {
            addToHistory(child);
        } else {
            // Replaces any earlier pending child without committing it.
            pendingChild = child;
        }
        refresh();
    }

    /**
     * Measured outline size; BitmapItem overrides this with bitmap pixel size.
     */
    public float getBoundsHeight() {
        return outlineRect.height();
    }

    public RectF getBounds2() {
        // Returns the live contentRect; ClipItem.bindHost copies it with set.
        return contentRect;
    }

    public float getBoundsWidth() {
        return outlineRect.width();
    }

    public void commitPending() {
        if (pendingChild != null) {
            addToHistory(pendingChild);
            pendingChild = null;
            refresh();
        }
    }

    public void addToHistory(ClipItem item) {
        undoActions.add(item);
        // A new entry invalidates any redo entries.
        redoActions.clear();
    }

    public float getScale2() {
        // Containers without a content scale report 1; subclasses override.
        return 1;
    }

    public void refresh() {
        invalidateHost();
    }
}
