/*
 * Holds one stroke's path and pen settings and turns touches into drawing. touchDown, touchMove
 * and touchUp are final: they record the start, end and last points and the moved flag, call the
 * onDown, onMove and onUp hooks that subclasses fill in, then invalidate the host item. prepare
 * rebuilds the paint from the fields; setters call update, which re-prepares only once the path
 * was prepared, so settings changed earlier wait for touchDown.
 */
package shape;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.galreria.doodle.core.DoodleItem;

import app.brush.BrushSettings;
import brush.BrushParams;

/**
 * A pen: the path one touch stroke draws, with its paint settings. The view holds one as the
 * template; each new item draws with a copy. Touch points are in bitmap coordinates.
 */
public abstract class DoodlePath {
    public Paint paint;
    // the drawn path, relative to the item's origin
    public final Path shapePath;
    // user size in screen pixels; strokeWidth is that size in bitmap pixels (size / scale)
    public float size = BrushParams.DEFAULT_SIZE;
    /**
     * Kept as size / scale by setScale and setStrokeWidth; size 30 at scale 2 gives 15.
     */
    public float strokeWidth = BrushParams.DEFAULT_SIZE;
    public float scale = 1f;
    public int color = Color.WHITE;
    public int alpha = 255;
    public float blur;
    public float smoothing;
    public int shape = 1;
    public DoodleItem item;
    public BrushSettings brushSettings;
    public final PointF startPoint = new PointF();
    public final PointF endPoint = new PointF();
    public final PointF lastPoint = new PointF();
    public boolean moved;
    public boolean prepared;

    public DoodlePath() {
        shapePath = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * The copy gets its own fresh paint, no item and prepared left false, so its paint is built
     * when it is touched or attached to an item that already has a path.
     */
    public DoodlePath(DoodlePath src) {
        this();
        shapePath.set(src.shapePath);
        size = src.size;
        strokeWidth = src.strokeWidth;
        scale = src.scale;
        color = src.color;
        alpha = src.alpha;
        blur = src.blur;
        smoothing = src.smoothing;
        shape = src.shape;
        brushSettings = src.brushSettings;
        startPoint.set(src.startPoint);
        endPoint.set(src.endPoint);
        lastPoint.set(src.lastPoint);
        moved = src.moved;
    }

    public abstract DoodlePath copy();

    // applies the settings to the paint
    public void prepare() {
        prepared = true;
        // reset drops any mask filter, xfermode or path effect a subclass added, so subclasses set
        // those after calling super.prepare.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(getStyle());
        paint.setStrokeCap(getCap());
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        paint.setAlpha(alpha);
        if (blur > 0) {
            // Blur is given in screen pixels and divided by scale like the stroke width.
            paint.setMaskFilter(new BlurMaskFilter(blur / scale, BlurMaskFilter.Blur.NORMAL));
        }
    }

    public void draw(Canvas canvas) {
        canvas.drawPath(shapePath, paint);
    }

    public void expandBounds(RectF bounds) {
        shapePath.computeBounds(bounds, false);
        // computeBounds covers the path's points, curve control points included; half the stroke
        // width is then added on each side.
        bounds.inset(-strokeWidth / 2f, -strokeWidth / 2f);
    }

    /**
     * Goes through expandBounds so a subclass that widens it also widens these bounds and hitTest.
     */
    public void computeBounds(RectF bounds) {
        expandBounds(bounds);
    }

    public boolean hitTest(float x, float y) {
        RectF r = new RectF();
        expandBounds(r);
        return r.contains(x, y);
    }

    public void onDown(float x, float y) {
    }

    public void onMove(float x, float y) {
    }

    public void onUp(float x, float y) {
    }

    public final void touchDown(float x, float y) {
        startPoint.set(x, y);
        endPoint.set(x, y);
        lastPoint.set(x, y);
        moved = false;
        // prepare runs before onDown so the hooks and the first draw see the current settings.
        prepare();
        onDown(x, y);
        notifyChanged();
    }

    public final void touchMove(float x, float y) {
        endPoint.set(x, y);
        moved = true;
        onMove(x, y);
        notifyChanged();
    }

    public final void touchUp(float x, float y) {
        endPoint.set(x, y);
        onUp(x, y);
        notifyChanged();
    }

    public void notifyChanged() {
        if (item != null) {
            item.invalidateHost();
        }
    }

    // re-applies a changed setting to a path that is already drawn
    public final void update() {
        // Before the first prepare nothing happens here; the next touchDown applies the value
        // anyway.
        if (prepared) {
            prepare();
        }
    }

    public Paint.Style getStyle() {
        return Paint.Style.STROKE;
    }

    public Paint.Cap getCap() {
        // shape indexes Paint.Cap in its order BUTT, ROUND, SQUARE, so the default 1 is ROUND;
        // values outside 0..2 throw ArrayIndexOutOfBoundsException.
        return Paint.Cap.values()[shape];
    }

    public void setItem(DoodleItem item) {
        this.item = item;
        if (!shapePath.isEmpty()) {
            prepare();
        }
    }

    public Object getData() {
        return brushSettings;
    }

    public void setBrushSettings(BrushSettings settings) {
        brushSettings = settings;
    }

    public void setScale(float scale) {
        this.scale = scale;
        strokeWidth = size / scale;
        update();
    }

    public float getScale() {
        return scale;
    }

    public void setStrokeWidth(float width) {
        size = width;
        strokeWidth = width / scale;
        update();
    }

    public float getStrokeWidth() {
        // Returns size in screen pixels, not strokeWidth.
        return size;
    }

    public void setSize(float size) {
        setStrokeWidth(size);
    }

    public void setColor(int color) {
        this.color = color;
        update();
    }

    public int getColor() {
        return color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
        update();
    }

    public int getAlpha() {
        return alpha;
    }

    public void setStrokeColor(int color) {
        setColor(color);
    }

    public int getStrokeColor() {
        return color;
    }

    public void setStrokeAlpha(int alpha) {
        setAlpha(alpha);
    }

    public int getStrokeAlpha() {
        return alpha;
    }

    public void setBrushAlpha(int alpha) {
        setAlpha(alpha);
    }

    public void setBlur(float blur) {
        this.blur = blur;
        update();
    }

    public void setFeather(float feather) {
        setBlur(feather);
    }

    public void setSmoothing(float smoothing) {
        // No update: smoothing only changes how BaseShape builds the path, not the paint.
        this.smoothing = smoothing;
    }

    public void setShape(int shape) {
        this.shape = shape;
        update();
    }
}
