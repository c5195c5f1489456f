/*
 * Drives a drag between children of a ViewGroup: one child is picked, a scaled copy is drawn under
 * the finger, others are highlighted when the pointer is over their region, and release reports a
 * swap. select starts a drag and asks the parent not to intercept touches; clearSelection ends it
 * and lets the parent intercept again. handleTouch routes move events to updateHover and up or
 * cancel events to drop. lastX and lastY are shared between touch handling and draw. Every child
 * of the container must implement DraggableChild, because the loops cast each one.
 */
package ui.drag;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class DragSelector {

    public final ViewGroup container;
    public boolean dragging;
    public DraggableChild selected;
    public DropListener listener;

    public int lastX = 0;
    public int lastY = 0;
    public float scale = 1f;

    public DragSelector(ViewGroup container) {
        this.container = container;
    }

    public void draw(Canvas c) {
        if (!dragging || selected == null) return;
        c.save();
        // Centre the scaled drag image on the last touch point
        float w = selected.getWidth() / 2 * scale;
        float h = selected.getHeight() / 2 * scale;
        // The offset is truncated to whole pixels, so the image's centre sits on the last touch
        // point.
        c.translate(lastX - (int) w, lastY - (int) h);
        c.scale(scale, scale);
        // The child draws in its own unscaled coordinates; the canvas transform applies position
        // and scale.
        selected.draw2(c);
        c.restore();
    }

    public final void clearSelection() {
        selected = null;
        dragging = false;
        // The container may not be attached to a parent, so the release request is skipped then.
        if (container.getParent() != null) {
            container.getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    public final void updateHover(int x, int y) {
        int count = container.getChildCount();
        Rect r = new Rect();
        for (int i = 0; i < count; i++) {
            // A child that does not implement DraggableChild throws ClassCastException here.
            DraggableChild child = (DraggableChild) container.getChildAt(i);
            if (child != selected) {
                child.getHitRect(r);
                if (r.contains(x, y)) {
                    Region target = child.getRegion();
                    // The region is in child-local coordinates: touch (150, 80) with hit rect left
                    // 100, top 50 tests (50, 30).
                    if (target.contains(x - r.left, y - r.top)) {
                        child.highlight();
                    } else {
                        child.unhighlight();
                    }
                } else {
                    child.unhighlight();
                }
            }
        }
        // Stored so draw places the drag image at the latest pointer position.
        lastX = x;
        lastY = y;
    }

    public final void drop(int x, int y) {
        DraggableChild activeTarget = null;
        int count = container.getChildCount();
        for (int i = 0; i < count; i++) {
            DraggableChild child = (DraggableChild) container.getChildAt(i);
            // The target is whichever child reports itself a drop target; if several do, the last
            // in child order wins.
            if (child.isDropTarget() && child != selected) {
                activeTarget = child;
            }
            // Every child loses its highlight, whether or not it is the target.
            child.unhighlight();
        }
        // A swap is reported only with a target, a selection and a listener all present.
        if (activeTarget != null && selected != null && listener != null) {
            listener.onSwap(selected, activeTarget);
        }
        clearSelection();
        lastX = 0;
        lastY = 0;
    }

    public boolean isDragging() {
        return dragging;
    }

    public boolean shouldIntercept(MotionEvent event) {
        // Intercepts every event while a drag is active, whatever the event.
        return dragging;
    }

    public boolean handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Down only records the start position; no hover or drop work happens.
                lastX = (int) event.getX();
                lastY = (int) event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                updateHover((int) event.getX(), (int) event.getY());
                break;
            }
            case MotionEvent.ACTION_UP: {
                drop((int) event.getX(), (int) event.getY());
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // Cancel ends the drag just like up, so a swap can still be reported.
                drop((int) event.getX(), (int) event.getY());
                break;
            }
        }
        // Redraws on every event so the drag image follows the pointer; after up or cancel this
        // returns false.
        container.invalidate();
        return dragging;
    }

    // region Setters

    public void setListener(DropListener listener) {
        this.listener = listener;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setPosition(int x, int y) {
        this.lastX = x;
        this.lastY = y;
    }

    /**
     * Starts a drag; before this, moves still update highlights, since no child equals a null
     * selection.
     */
    public void select(DraggableChild id) {
        selected = id;
        dragging = true;
        if (container.getParent() != null) {
            // Keeps the parent from taking over the gesture until clearSelection releases it.
            container.getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    // endregion

}
