/*
 * Draws a photo through one matrix built from its rotation, flips, scale and centre point, and
 * keeps imageRect as the photo's bounds in view coordinates. Drags move the centre and pinches
 * scale about their focus; while fingers are down this only redraws. On lift, or when a crop box
 * is set, applyTransform grows and shifts the photo until it covers the crop box. fit resets the
 * scale and centre so the turned photo fits in the view, less a margin on each side.
 */
package com.galreria.photo.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import cropper.CropStateListener;

/**
 * The photo under the crop box. It fits the photo into the view, takes pinch and drag gestures
 * (CropImageLayout hands it the multi-touch ones), and keeps the photo covering the crop box.
 */
public class CropImageView extends View implements ScaleGestureDetector.OnScaleGestureListener {

    public Bitmap bitmap;
    /**
     * Maps bitmap pixels to view pixels; buildMatrix rebuilds it from the fields below.
     */
    public final Matrix matrix = new Matrix();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final RectF cropRect = new RectF();
    /**
     * The photo's bounds after the matrix, refreshed on each rebuild and compared with cropRect.
     */
    public final RectF imageRect = new RectF();
    public final ScaleGestureDetector scaleDetector;
    /**
     * Margin in pixels: the dp value times the screen density.
     */
    public final float margin;

    public CropStateListener listener;
    public float scale = 1f;      // view px per bitmap px
    public float centerX, centerY; // photo centre in the view
    public int rotateAngle;
    public boolean flipHorizontal, flipVertical;
    public float lastX, lastY;

    public CropImageView(Context context) {
        super(context);
        margin = CropOverlayView.MARGIN_DP * context.getResources().getDisplayMetrics().density;
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    public void setListener(CropStateListener listener) {
        this.listener = listener;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        rotateAngle = 0;
        flipHorizontal = flipVertical = false;
        fit();
        if (listener != null && bitmap != null) {
            listener.onAspectRatioChanged(getImageAspect());
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getImageAspect() {
        if (bitmap == null) {
            return 1f;
        }
        // At 90 or 270 degrees width and height swap: a 4000 by 3000 photo at 90 gives 3000 / 4000
        // = 0.75.
        boolean turned = rotateAngle % 180 != 0;
        float w = turned ? bitmap.getHeight() : bitmap.getWidth();
        float h = turned ? bitmap.getWidth() : bitmap.getHeight();
        return w / h;
    }

    /** Fits the whole photo into the view, inside the crop margin. */
    public void fit() {
        // Before layout the size is zero and nothing is fitted; onSizeChanged fits again once the
        // size is known.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        boolean turned = rotateAngle % 180 != 0;
        float rw = turned ? bitmap.getHeight() : bitmap.getWidth();
        float rh = turned ? bitmap.getWidth() : bitmap.getHeight();
        // Example: a 1080 by 1920 view with margin 48 and an unturned 4000 by 3000 photo gives
        // min(984 / 4000, 1824 / 3000) = 0.246.
        scale = Math.min((getWidth() - 2 * margin) / rw, (getHeight() - 2 * margin) / rh);
        centerX = getWidth() / 2f;
        centerY = getHeight() / 2f;
        applyTransform(false);
    }

    public void reset() {
        fit();
    }

    public void resetCrop() {
        fit();
        applyTransform(true);
    }

    public void setRotateAngle(int angle) {
        // Kept in 0 to 359: -90 becomes 270 and 450 becomes 90. The matrix is not rebuilt here;
        // the angle shows at the next fit or applyTransform.
        rotateAngle = ((angle % 360) + 360) % 360;
        if (listener != null && bitmap != null) {
            listener.onAspectRatioChanged(getImageAspect());
        }
    }

    public int getRotateAngle() {
        return rotateAngle;
    }

    public boolean isFlipHorizontal() {
        return flipHorizontal;
    }

    public boolean isFlipVertical() {
        return flipVertical;
    }

    public float getScale() {
        return scale;
    }

    public RectF getCropRect() {
        // Returns a copy, so changing it leaves the stored box as it is.
        return new RectF(cropRect);
    }

    public RectF getImageRect() {
        return new RectF(imageRect);
    }

    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        applyTransform(true);
    }

    /**
     * Rebuilds the drawing matrix. With cover set, the photo is first scaled up and moved as far
     * as needed to cover the crop box.
     */
    public void applyTransform(boolean cover) {
        if (bitmap == null) {
            return;
        }
        buildMatrix();
        if (cover && !cropRect.isEmpty()) {
            // Factor that makes both sides reach the crop box: a crop 600 wide over a photo 400
            // wide gives 1.5. The growth is about the centre, so the photo may still sit off the
            // box.
            float grow = Math.max(cropRect.width() / imageRect.width(), cropRect.height() / imageRect.height());
            if (grow > 1f) {
                scale *= grow;
                buildMatrix();
            }
            // Each edge left inside the box moves the centre by its gap: a photo left edge at 120
            // with the crop left edge at 100 moves it 20 to the left.
            if (imageRect.left > cropRect.left) centerX -= imageRect.left - cropRect.left;
            if (imageRect.right < cropRect.right) centerX += cropRect.right - imageRect.right;
            if (imageRect.top > cropRect.top) centerY -= imageRect.top - cropRect.top;
            if (imageRect.bottom < cropRect.bottom) centerY += cropRect.bottom - imageRect.bottom;
            buildMatrix();
        }
        invalidate();
    }

    private void buildMatrix() {
        // Order: bitmap centre to the origin, rotate, flip in view axes, scale, then move to
        // centreX, centreY.
        matrix.setTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postRotate(rotateAngle);
        matrix.postScale(flipHorizontal ? -1 : 1, flipVertical ? -1 : 1);
        matrix.postScale(scale, scale);
        matrix.postTranslate(centerX, centerY);
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(imageRect);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // The drag follows the focus of all pointers, so adding or lifting one doesn't jump.
        float x = 0, y = 0;
        int count = event.getPointerCount();
        // On ACTION_POINTER_UP the lifting pointer is still in the event, so it is left out of the
        // focus.
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int used = 0;
        for (int i = 0; i < count; i++) {
            if (i == skip) continue;
            x += event.getX(i);
            y += event.getY(i);
            used++;
        }
        x /= Math.max(1, used);
        y /= Math.max(1, used);
        if (action == MotionEvent.ACTION_MOVE) {
            centerX += x - lastX;
            centerY += y - lastY;
            applyTransform(false);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            applyTransform(true);
        }
        // Kept on every event, ACTION_DOWN included, so the next move measures from here.
        lastX = x;
        lastY = y;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        // Zooms about the pinch focus.
        centerX = detector.getFocusX() + (centerX - detector.getFocusX()) * factor;
        centerY = detector.getFocusY() + (centerY - detector.getFocusY()) * factor;
        scale *= factor;
        applyTransform(false);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true is needed for onScale calls to follow.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
