/*
 * Each touch event goes first to a GestureDetector for taps and long presses, then by action to
 * onDown, onMove and onUp, or into the two-finger pinch state. Between those calls the handler
 * keeps which item is being drawn or touched, whether the view is panning or pinching, and the
 * last raw point, so later events act on what ACTION_DOWN chose. The view supplies the stickers,
 * the coordinate mapping, the scale and the translation. Items get mapped coordinates, while
 * panning and pinching use raw ones. Work ends with the view's checkBounds or onItemChanged when
 * the last finger lifts.
 */
package com.galreria.doodle.core;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.doodle.item.ClipItem;
import app.doodle.item.ContainerItem;
import app.doodle.item.SelectableItem;

/**
 * Turns the touch events of a DoodleView into drawing and gestures. In a paint mode one finger
 * draws a new path item; elsewhere it picks, moves and transforms items through their handles,
 * or pans. Two fingers pinch-zoom and pan the view. Events come in view coordinates (rotation
 * already undone) and are mapped to bitmap coordinates for the items.
 */
public class DoodleTouchHandler implements DoodleItem.ItemStateListener {
    public final Context context;
    public final DoodleView view;
    public boolean scaleEnabled = true;
    /**
     * Read only in onDown, where it decides whether a touch that picks and draws nothing pans the
     * view.
     */
    public boolean scrollEnabled = true;

    // item being drawn, or item being moved by one of its handles
    public SelectableItem drawingItem;
    /**
     * Sticker chosen in onDown that the finger moves or transforms; cleared on up and at the next
     * down.
     */
    public DoodleItem touchedItem;
    /**
     * Set in onDown only when the touch neither hit a sticker nor started a drawing; cleared at
     * every ACTION_UP or ACTION_CANCEL.
     */
    public boolean panning;
    /**
     * Stays set from the second finger's down until the last finger lifts, even if one of the two
     * lifts first, so the remaining finger then neither draws nor pans.
     */
    public boolean pinching;
    public float lastX;
    public float lastY;
    /**
     * Finger distance and view scale when the pinch began; each move scales relative to these, not
     * to the previous move.
     */
    public float startDistance;
    public float startScale;

    // a tap off the stickers reports its point to the view's listener, a long press (when
    // enabled) the view itself
    public final GestureDetector detector;

    public DoodleTouchHandler(Context context, DoodleView view) {
        this.context = context;
        this.view = view;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The detector is fed before onUp clears touchedItem, so a tap that lifts off a
                // sticker still sees it here and is not reported.
                if (touchedItem == null) {
                    view.notifyViewMeasured((int) e.getX(), (int) e.getY());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                view.notifyViewChanged();
            }
        });
    }

    public void setLongPressEnabled(boolean enabled) {
        detector.setIsLongpressEnabled(enabled);
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    public boolean handleGesture(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        // Items receive these mapped coordinates; lastX and lastY keep the raw ones.
        float bx = view.toViewX(x);
        float by = view.toViewY(y);
        detector.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(x, y, bx, by);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; a third one changes nothing.
                if (e.getPointerCount() == 2 && scaleEnabled) {
                    cancelDrawing();
                    pinching = true;
                    startDistance = distance(e);
                    startScale = view.getScale();
                    lastX = (e.getX(0) + e.getX(1)) / 2;
                    lastY = (e.getY(0) + e.getY(1)) / 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && e.getPointerCount() >= 2) {
                    float cx = (e.getX(0) + e.getX(1)) / 2;
                    float cy = (e.getY(0) + e.getY(1)) / 2;
                    // Two fingers at one point give a zero start distance, so scaling is skipped
                    // and only the pan runs.
                    if (startDistance > 0) {
                        // Example: the pinch began 200 px apart at scale 1; now 300 px apart gives
                        // 1 * 300 / 200 = 1.5, about the current midpoint.
                        view.scaleAt(startScale * distance(e) / startDistance, cx, cy);
                    }
                    // The midpoint's shift since the last move pans the view, so zooming and
                    // two-finger dragging happen together.
                    view.setTranslation(view.getTransX() + cx - lastX, view.getTransY() + cy - lastY);
                    lastX = cx;
                    lastY = cy;
                } else if (!pinching) {
                    onMove(x, y, bx, by);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pinching) {
                    pinching = false;
                    view.checkBounds(true);
                } else {
                    onUp(bx, by);
                }
                panning = false;
                break;
            default:
                break;
        }
        // Every event is consumed, so the view keeps receiving the rest of the gesture.
        return true;
    }

    private static float distance(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    public void onDown(float x, float y, float bx, float by) {
        lastX = x;
        lastY = y;
        touchedItem = null;
        drawingItem = null;
        // The picked sticker gets the first chance, so its handles are hit even outside its
        // bounds; then the list is searched from its end, the topmost sticker.
        if (view.canPickItems()) {
            DoodleItem picked = view.getPickedSticker();
            if (picked != null && picked.onTouchDown(bx, by)) {
                touchedItem = picked;
                return;
            }
            // the top sticker under the finger is picked and follows it (touchable only says
            // whether addItem picks an item, see DoodleView.addItem)
            for (int i = view.stickerList.size() - 1; i >= 0; i--) {
                DoodleItem item = view.stickerList.get(i);
                if (item.containsTouch(bx, by)) {
                    if (item != picked) {
                        view.setPickedItem(item);
                    }
                    item.onTouchDown(bx, by);
                    touchedItem = item;
                    return;
                }
            }
        }
        // A touch that hits no sticker draws: in edit mode over a picked ContainerItem it starts a
        // ClipItem, otherwise a SelectableItem, added to the view at once so it shows while drawn.
        if (view.isEditable() && view.getPath() != null) {
            DoodleItem picked = view.getPickedSticker();
            if (view.isEditMode() && picked instanceof ContainerItem) {
                drawingItem = new ClipItem(view);
            } else {
                drawingItem = new SelectableItem(view);
            }
            view.addItem(drawingItem);
            drawingItem.onTouchPass(bx, by);
            view.applyEditMode(true);
            return;
        }
        // Reached only when nothing was touched or drawn, so a touch on empty canvas unpicks the
        // current sticker and may pan.
        if (view.canPickItems() && view.hasPickedSticker()) {
            view.unpickItems(true);
        }
        panning = scrollEnabled;
    }

    public void onMove(float x, float y, float bx, float by) {
        if (drawingItem != null) {
            drawingItem.moveActiveHandler(bx, by);
        } else if (touchedItem != null) {
            if (touchedItem.activeHandler != null) {
                touchedItem.onTouchMove(bx, by);
            } else {
                // lastX and lastY are raw, so both points are mapped before subtracting to get the
                // drag in item coordinates.
                float dx = view.toViewX(x) - view.toViewX(lastX);
                float dy = view.toViewY(y) - view.toViewY(lastY);
                touchedItem.setCenter(touchedItem.getCenter().x + dx, touchedItem.getCenter().y + dy);
            }
            view.notifyItemMoved(touchedItem);
        } else if (panning) {
            view.setTranslation(view.getTransX() + x - lastX, view.getTransY() + y - lastY);
        }
        // Updated after every branch, so the next move measures from this event.
        lastX = x;
        lastY = y;
    }

    public void onUp(float bx, float by) {
        if (drawingItem != null) {
            SelectableItem item = drawingItem;
            drawingItem = null;
            item.endHandlerTouch(bx, by);
            view.applyEditMode(false);
            view.addPathItem(item);
            view.onItemChanged(item);
        } else if (touchedItem != null) {
            touchedItem.onTouchUp(bx, by);
            view.onItemChanged(touchedItem);
            touchedItem = null;
        } else if (panning) {
            // Only a plain pan checks the bounds here; a pinch does so in handleGesture.
            view.checkBounds(true);
        }
    }

    // a second finger turns a stroke just begun into a pinch
    public void cancelDrawing() {
        if (drawingItem != null) {
            SelectableItem item = drawingItem;
            drawingItem = null;
            view.applyEditMode(false);
            view.removeItem(item);
        }
    }

    @Override
    public void onItemActivated(DoodleItem path) {
        // Activation, deactivation and lock changes all just redraw the view.
        view.refresh();
    }

    @Override
    public void onItemDeactivated(DoodleItem path) {
        view.refresh();
    }

    @Override
    public void onItemLockChanged(DoodleItem path, boolean locked) {
        view.refresh();
    }
}
