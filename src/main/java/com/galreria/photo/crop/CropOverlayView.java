/*
 * Keeps two rectangles in view pixels: bounds, the view inset by a density-scaled margin and set
 * in onSizeChanged, and box, the crop rectangle that move, resize and reset keep inside bounds. A
 * touch down picks a handle with findHandle, later moves go to move or resize, and up or cancel
 * clears the handle. Every change of box goes through notifyChanged, which redraws and hands the
 * listener a copy. onDraw dims the whole view except the box or its oval. Until onSizeChanged has
 * set bounds, reset does nothing, so setAspectRatio before layout only stores the ratio.
 */
package com.galreria.photo.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import cropper.CropListener;
import cropper.CropOptions;

/**
 * The crop box above the photo: dims what lies outside it, moves with a drag from inside and
 * resizes from its corners, keeping the aspect ratio when that is fixed.
 */
public class CropOverlayView extends View {
    /**
     * Scaled by the display density in the constructor; at density 2 each side of bounds is 32 px
     * in from the view's edge.
     */
    public static final float MARGIN_DP = 16;
    /**
     * handle holds one of these; NONE means no drag is in progress, which isTouching reports.
     */
    public static final int NONE = -1, MOVE = 0, LEFT_TOP = 1, RIGHT_TOP = 2, LEFT_BOTTOM = 3, RIGHT_BOTTOM = 4;

    public final RectF box = new RectF();
    public final RectF bounds = new RectF();
    public final Path path = new Path();
    public final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both are pixels. touchSlop is the grab distance around each corner, and three times it is
     * the smallest box side resize allows (at density 2 that is 48 px and 144 px).
     */
    public final float margin;
    public final float touchSlop;

    public CropListener listener;
    public CropOptions options = new CropOptions();
    /**
     * Width over height. Zero or below means no ratio, in both reset and resize.
     */
    public float aspectRatio;
    /**
     * Read only by resize; reset applies aspectRatio whether this is set or not.
     */
    public boolean fixedAspectRatio;
    public int handle = NONE;
    /**
     * Pointer position of the previous touch event; move uses it to work out each drag step.
     */
    public float lastX, lastY;

    public CropOverlayView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        margin = MARGIN_DP * density;
        touchSlop = 24 * density;
        dimPaint.setColor(0x99000000);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
    }

    public void setListener(CropListener listener) {
        this.listener = listener;
    }

    public void setOptions(CropOptions options) {
        // setCropShape later writes into this same object, so the caller's options see the shape
        // change.
        this.options = options;
        invalidate();
    }

    public void setCropShape(CropShape shape) {
        options.shape = shape;
        invalidate();
    }

    /** Sets the box to the largest one of this ratio (0 = the whole area), centred. */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        reset();
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setFixedAspectRatio(boolean fixed) {
        // Nothing is redrawn or reset here; the flag takes effect on the next resize.
        fixedAspectRatio = fixed;
    }

    public boolean isTouching() {
        return handle != NONE;
    }

    public void reset() {
        // bounds is empty before the first onSizeChanged.
        if (bounds.isEmpty()) {
            return;
        }
        box.set(bounds);
        if (aspectRatio > 0) {
            // Wider area than the ratio: the sides are trimmed. With bounds 1000x500 and ratio 1,
            // w = 500 and 250 px comes off each side; with bounds 500x1000, h = 500 and 250 px
            // comes off the top and the bottom.
            if (bounds.width() / bounds.height() > aspectRatio) {
                float w = bounds.height() * aspectRatio;
                box.inset((bounds.width() - w) / 2, 0);
            } else {
                float h = bounds.width() / aspectRatio;
                box.inset(0, (bounds.height() - h) / 2);
            }
        }
        notifyChanged();
    }

    public void move(float dx, float dy) {
        // Each step is clamped so the box stops at the edge of bounds. With box.left 100 and
        // bounds.left 32, dx can be no less than -68.
        dx = Math.max(bounds.left - box.left, Math.min(bounds.right - box.right, dx));
        dy = Math.max(bounds.top - box.top, Math.min(bounds.bottom - box.bottom, dy));
        box.offset(dx, dy);
        notifyChanged();
    }

    /** Moves the dragged corner to (x, y); the opposite corner stays. */
    public void resize(float x, float y) {
        boolean left = handle == LEFT_TOP || handle == LEFT_BOTTOM;
        boolean top = handle == LEFT_TOP || handle == RIGHT_TOP;
        // The anchor is the corner opposite the dragged one; it stays put while the size changes.
        float ax = left ? box.right : box.left;
        float ay = top ? box.bottom : box.top;
        float min = 3 * touchSlop;
        // Size from the anchor to the finger, with the finger held inside bounds and the side
        // raised to at least min.
        float w = Math.max(min, left ? ax - Math.max(x, bounds.left) : Math.min(x, bounds.right) - ax);
        float h = Math.max(min, top ? ay - Math.max(y, bounds.top) : Math.min(y, bounds.bottom) - ay);
        // Then capped to the room between the anchor and the edge of bounds, so the box never
        // leaves bounds. Where that room is below min, the box ends up smaller than min.
        w = Math.min(w, left ? ax - bounds.left : bounds.right - ax);
        h = Math.min(h, top ? ay - bounds.top : bounds.bottom - ay);
        if (fixedAspectRatio && aspectRatio > 0) {
            // Only the longer side shrinks, so the box can only get smaller and stays inside. With
            // w 300, h 200 and ratio 1, w becomes 200.
            if (w / h > aspectRatio) {
                w = h * aspectRatio;
            } else {
                h = w / aspectRatio;
            }
        }
        box.set(left ? ax - w : ax, top ? ay - h : ay, left ? ax : ax + w, top ? ay : ay + h);
        notifyChanged();
    }

    public void notifyChanged() {
        invalidate();
        if (listener != null) {
            // The listener gets its own copy, so later changes to box do not reach what it was
            // given.
            listener.onCropRectChanged(new RectF(box));
        }
    }

    public int findHandle(float x, float y) {
        boolean nearLeft = Math.abs(x - box.left) < touchSlop;
        boolean nearRight = Math.abs(x - box.right) < touchSlop;
        boolean nearTop = Math.abs(y - box.top) < touchSlop;
        boolean nearBottom = Math.abs(y - box.bottom) < touchSlop;
        // Corners come first and need the touch within touchSlop on both axes. That holds just
        // outside the box too, and the order decides which corner wins when the box is small.
        if (nearLeft && nearTop) return LEFT_TOP;
        if (nearRight && nearTop) return RIGHT_TOP;
        if (nearLeft && nearBottom) return LEFT_BOTTOM;
        if (nearRight && nearBottom) return RIGHT_BOTTOM;
        return box.contains(x, y) ? MOVE : NONE;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(margin, margin, w - margin, h - margin);
        // Any earlier box is discarded on every size change.
        reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handle = findHandle(x, y);
                if (handle == NONE) {
                    // Returning false on ACTION_DOWN keeps the rest of this gesture from this
                    // view, so touches outside the box reach the views below.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (handle == MOVE) {
                    move(x - lastX, y - lastY);
                } else if (handle != NONE) {
                    resize(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handle = NONE;
                break;
        }
        // Updated after every event, including the down, so the first move's step is measured from
        // where the finger landed.
        lastX = x;
        lastY = y;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The box is empty until the first reset after layout.
        if (box.isEmpty()) {
            return;
        }
        path.reset();
        // Under EVEN_ODD the area covered by both the full view rect and the box counts as
        // outside, so the box becomes a hole in the dim layer.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (options.shape == CropShape.OVAL) {
            path.addOval(box, Path.Direction.CW);
        } else {
            path.addRect(box, Path.Direction.CW);
        }
        canvas.drawPath(path, dimPaint);
        if (options.shape == CropShape.OVAL) {
            canvas.drawOval(box, linePaint);
        }
        // The rectangle outline is drawn for both shapes, so an oval crop shows its oval inside
        // its bounding square.
        canvas.drawRect(box, linePaint);
    }
}
