/*
 * Stamps the brush bitmaps along a stroke instead of stroking a line. Touch down clears the stamps
 * and places one, each move steps from the last stamp toward the finger one gap at a time, and
 * draw fits a bitmap to each point, cycling through the list by index. The freehand path from
 * BaseShape is still built and feeds the bounds.
 */
package shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * Stamp brush: its images are stamped along the stroke in turn, one each spacing (the stamp
 * size when unset), at the brush size times the settings' scale, shifted by stepX/stepY in turn.
 * Tintable brushes take the pen colour.
 */
public class BitmapBrush extends BaseShape {
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public float stepX;
    public float stepY;
    public float spacing;
    public final ArrayList<PointF> stamps = new ArrayList<>();
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final PointF lastStamp = new PointF();

    public BitmapBrush() {
    }

    public BitmapBrush(BitmapBrush src) {
        super(src);
        // The copy shares the same bitmap list object with the source, while the stamp points are
        // copied one by one.
        bitmaps = src.bitmaps;
        stepX = src.stepX;
        stepY = src.stepY;
        spacing = src.spacing;
        for (PointF p : src.stamps) {
            stamps.add(new PointF(p.x, p.y));
        }
        lastStamp.set(src.lastStamp);
    }

    public void setBitmaps(ArrayList<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    public void setStepX(float stepX) {
        this.stepX = stepX;
    }

    public void setStepY(float stepY) {
        this.stepY = stepY;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    @Override
    public DoodlePath copy() {
        return new BitmapBrush(this);
    }

    /**
     * Stamp width in bitmap pixels: strokeWidth times the settings' scale, or times 1 without
     * settings or with a scale that is not positive; strokeWidth 20 and scale 1.5 give 30.
     */
    public float getStampSize() {
        float factor = brushSettings != null && brushSettings.scale > 0 ? brushSettings.scale : 1f;
        return strokeWidth * factor;
    }

    @Override
    public void prepare() {
        super.prepare();
        bitmapPaint.setAlpha(alpha);
        boolean tint = brushSettings != null && brushSettings.tintable;
        // SRC_IN keeps each bitmap's alpha shape and fills it with the pen colour.
        bitmapPaint.setColorFilter(tint ? new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) : null);
    }

    public void addStamp(float x, float y) {
        int n = stamps.size();
        // Offsets alternate by stamp count, even counts adding the step and odd ones subtracting
        // it, so stepX 4 puts neighbours 8 pixels apart. lastStamp keeps the unshifted point so
        // gaps are measured along the stroke.
        float dx = n % 2 == 0 ? stepX : -stepX;
        float dy = n % 2 == 0 ? stepY : -stepY;
        stamps.add(new PointF(x + dx, y + dy));
        lastStamp.set(x, y);
    }

    @Override
    public void onDown(float x, float y) {
        super.onDown(x, y);
        stamps.clear();
        addStamp(x, y);
    }

    @Override
    public void onMove(float x, float y) {
        super.onMove(x, y);
        // A set spacing is divided by scale so it stays the same on screen. Each pass steps one
        // gap from lastStamp toward the finger and takes it off d; with gap 10 and d 25 stamps
        // land at 10 and 20, and the remaining 5 carries into the next move.
        float gap = spacing > 0 ? spacing / scale : getStampSize();
        float d = (float) Math.hypot(x - lastStamp.x, y - lastStamp.y);
        while (gap > 0 && d >= gap) {
            float t = gap / d;
            addStamp(lastStamp.x + (x - lastStamp.x) * t, lastStamp.y + (y - lastStamp.y) * t);
            d -= gap;
        }
    }

    @Override
    public void expandBounds(RectF bounds) {
        super.expandBounds(bounds);
        float half = getStampSize() / 2f;
        bounds.inset(-half, -half);
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmaps == null || bitmaps.isEmpty()) {
            return;
        }
        float half = getStampSize() / 2f;
        RectF dst = new RectF();
        for (int i = 0; i < stamps.size(); i++) {
            // A null entry is skipped but still uses its index, so the cycle order holds.
            Bitmap bitmap = bitmaps.get(i % bitmaps.size());
            if (bitmap == null) {
                continue;
            }
            PointF p = stamps.get(i);
            // Height follows the bitmap's aspect: a 100x50 bitmap at stamp size 40 fills 40 by 20;
            // max(1, width) keeps a zero width from dividing by zero.
            float ratio = bitmap.getHeight() / (float) Math.max(1, bitmap.getWidth());
            dst.set(p.x - half, p.y - half * ratio, p.x + half, p.y + half * ratio);
            canvas.drawBitmap(bitmap, null, dst, bitmapPaint);
        }
    }
}
