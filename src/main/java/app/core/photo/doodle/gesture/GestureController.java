/*
 * onTouchEvent gets every event of the view and always returns true, so the view keeps the whole
 * gesture. The scale detector sees each event first, and onScale zooms about the pinch focus.
 * moved tells a tap from a drag and is set by any second finger, so a pinch never counts as a tap.
 * lastX and lastY are the anchor that each pan step is measured from.
 */
package app.core.photo.doodle.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import com.galreria.photo.doodle.DoodleView;

/**
 * Touch handling of a DoodleView: a tap reports the view to its listener, a drag moves the photo,
 * a pinch zooms it; on release the photo is brought back inside the bounds.
 */
public class GestureController implements ScaleGestureDetector.OnScaleGestureListener {
    public final DoodleView view;
    public final ScaleGestureDetector scaleDetector;
    public final int touchSlop;
    public boolean scaleEnabled = true;
    public boolean moved;
    public float downX, downY, lastX, lastY;

    public GestureController(Context context, DoodleView view) {
        this.view = view;
        scaleDetector = new ScaleGestureDetector(context, this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (scaleEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                moved = true;
                // When the first finger (index 0) lifts, the anchor moves to finger 1, the one
                // that stays; otherwise it goes to finger 0. This keeps the next move from
                // jumping.
                int keep = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP
                        && event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            case MotionEvent.ACTION_MOVE:
                // Until the finger has travelled touchSlop from the down point, the touch still
                // counts as a tap. Once past that, moved stays true until the next down.
                if (!moved && Math.hypot(x - downX, y - downY) < touchSlop) {
                    break;
                }
                moved = true;
                // Only one-finger moves pan the photo, since the pinch handles two-finger motion.
                // The anchor below is updated either way.
                if (event.getPointerCount() == 1) {
                    view.setTranslation(view.getDoodleTranslationX() + x - lastX,
                            view.getDoodleTranslationY() + y - lastY);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // A tap reports only when a listener is set; a tap with no listener falls through
                // to the bounds check.
                if (!moved && view.getListener() != null) {
                    view.getListener().onViewClicked(view);
                } else {
                    view.checkBounds(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                view.checkBounds(true);
                break;
        }
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The new scale is the current scale times the detector's step factor, about the pinch
        // focus; for example, scale 2 with factor 1.1 gives 2.2.
        view.setScaleAt(view.getDoodleScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true makes the detector go on sending onScale for this pinch.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
