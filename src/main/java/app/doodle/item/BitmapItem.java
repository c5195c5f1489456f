/*
 * Places a bitmap on the doodle as a movable item that clip strokes can be drawn over.
 * measureContent fits the bitmap to the item size and derives scale3, the factor from bitmap
 * pixels to item units, which drawing, bounds and getScale2 all reuse. While clip history exists
 * and handles are hidden, refresh composites the flipped bitmap, committed clips and the pending
 * clip into an offscreen copy, and drawContent draws that copy instead. When handles are shown
 * again, the history is dropped and the composite becomes the new bitmap.
 */
package app.doodle.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;

import com.galreria.doodle.core.DoodleItem;
import com.galreria.doodle.core.DoodleMode;
import com.galreria.framework.R;

import java.util.Random;

import resource.ResourceUtils;

public class BitmapItem extends ContainerItem {
    private Bitmap bitmap;

    /**
     * Flip transform used only when compositing into the offscreen copy, kept apart from the
     * inherited matrix used for on-screen drawing.
     */
    private final Matrix layerMatrix = new Matrix();
    private Canvas bitmapCanvas;
    private Paint bitmapPaint;
    /**
     * Offscreen composite of bitmap, flips and clips; null until renderToLayer first runs, and
     * reset to null once it is merged into bitmap.
     */
    private Bitmap bitmapCopy;
    /**
     * Ratio of measured item width to bitmap width, set by measureContent; stays 1 until the item
     * is measured.
     */
    private float scale3 = 1;

    public BitmapItem(DoodleHost host) {
        // Starts with the negated host rotation and zero size and alpha; setBitmap later supplies
        // the real size.
        super(host, -host.getRotate(), 0, 0);
        setItemType(DoodleMode.BITMAP);
        initHandlers();
    }

    public BitmapItem(BitmapItem item) {
        super(item);
        initHandlers();
        this.scale3 = item.scale3;
        // Both items refer to the same Bitmap object; the offscreen composite is not carried over.
        this.bitmap = item.bitmap;
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (bitmap == null) {
            return;
        }

        // With no undo or redo entries there is nothing composited, so the source bitmap is drawn
        // directly with its flips.
        if (undoActions.isEmpty() && redoActions.isEmpty()) {
            drawBitmapContent(canvas);
        } else {
            // Falls back to the source bitmap when no composite exists yet or while handles are
            // visible.
            if (bitmapCopy == null || !handlesHidden) {
                drawBitmapContent(canvas);
            } else {
                // The composite already holds the flips, so only the scale3 scaling is applied.
                matrix.setScale(scale3, scale3);
                canvas.drawBitmap(bitmapCopy, matrix, fillPaint);
            }
        }
        drawBoundsOutline(canvas);
        drawHandles(canvas);
    }

    @Override
    public void setHandlesHidden(boolean hidden) {
        super.setHandlesHidden(hidden);
        // Flip flags reset because the adopted composite pixels are already mirrored; keeping them
        // would mirror a second time.
        if (!hidden) {
            undoActions.clear();
            redoActions.clear();
            bitmapCanvas = null;
            if (bitmapCopy != null) {
                bitmap = bitmapCopy;
                bitmapCopy = null;
                flippedX = flippedY = false;
            }
        }
    }

    @Override
    public DoodleItem copy() {
        BitmapItem item = new BitmapItem(this);
        PointF center = getCenter();
        // The duplicate is offset by the space_30 dimension on both axes, converted through
        // toLocalX/toLocalY and back.
        float delta = ResourceUtils.getDimension(R.dimen.space_30);
        float x = host.toLocalX(center.x) + delta;
        float y = host.toLocalY(center.y) + delta;
        item.setCenter(host.toViewX(x), host.toViewY(y));
        return item;
    }

    @Override
    public void flipX() {
        // Only toggles the flag; drawBitmapContent and renderToLayer read it when they next draw.
        flippedX = !flippedX;
        invalidateHost();
    }

    @Override
    public void measureContent(RectF rect) {
        if (bitmap == null) {
            return;
        }
        float size = getSize();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        int width, height;
        // The shorter side is set to size: a 400x200 bitmap at size 100 gives ratio 2, height 100,
        // width 200 and scale3 0.5; a 200x400 bitmap gives width 100, height 200.
        float ratio = w / (float) h;
        if (ratio > 1) {
            height = (int) size;
            width = (int) (height * ratio);
        } else {
            width = (int) size;
            height = (int) (width / ratio);
        }
        rect.set(0, 0, width, height);
        outlineRect.set(rect);
        scale3 = width / (float) w;
        // Negative inset grows the bounds outward by handleSize scaled by scale3; handleSize 20 at
        // scale3 0.5 turns 200x100 into -10..210 by -10..110.
        int expand = (int) (-handleSize * scale3);
        boundsRect.set(0, 0, width, height);
        boundsRect.inset(expand, expand);
    }

    @Override
    public void flipY() {
        flippedY = !flippedY;
        invalidateHost();
    }

    @Override
    public float getBoundsHeight() {
        // Reports raw bitmap pixels rather than measured size, so ClipItem maps touches into
        // bitmap pixel coordinates.
        return bitmap.getHeight();
    }

    @Override
    public float getBoundsWidth() {
        return bitmap.getWidth();
    }

    @Override
    public float getScale2() {
        // Bitmap-pixel-to-item factor times the item's own scale; ClipItem multiplies this by the
        // host scale to scale its stroke path.
        return scale3 * getScale();
    }

    @Override
    public void refresh() {
        // The composite is rebuilt before invalidating so the redraw sees the current history.
        renderToLayer();
        invalidateHost();
    }

    public final void drawBitmapContent(Canvas canvas) {
        if (flippedX || flippedY) {
            float px = bitmap.getWidth() / 2f;
            float py = bitmap.getHeight() / 2f;
            float sx = flippedX ? -1 : 1;
            float sy = flippedY ? -1 : 1;
            // Flips around the bitmap center in pixel units first, then scales; a 400px-wide
            // bitmap flipped on x maps x to 400 - x before scaling by scale3.
            matrix.setScale(sx, sy, px, py);
            matrix.postScale(scale3, scale3);
        } else {
            matrix.setScale(scale3, scale3);
        }
        canvas.drawBitmap(bitmap, matrix, fillPaint);
    }

    public final void renderToLayer() {
        // bitmap must be non-null here.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        if (bitmapPaint == null) {
            bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            bitmapPaint.setFilterBitmap(true);
        }

        if (bitmapCopy == null) {
            // Allocated once at bitmap size and reused on later refreshes until
            // setHandlesHidden(false) clears it.
            bitmapCopy = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmapCopy);
        }

        if (bitmapCopy == null || bitmapCanvas == null) {
            return;
        }

        float sx = flippedX ? -1 : 1;
        float sy = flippedY ? -1 : 1;
        float px = width / 2f;
        float py = height / 2f;
        layerMatrix.setScale(sx, sy, px, py);

        // Cleared on every rebuild so strokes that were undone do not linger in the pixels.
        bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        bitmapCanvas.drawBitmap(bitmap, layerMatrix, bitmapPaint);
        // Only undoActions are drawn; entries in redoActions stay out of the composite.
        for (SelectableItem item : undoActions) {
            item.draw(bitmapCanvas);
        }

        // The uncommitted clip is drawn last so a stroke still in progress shows on top.
        if (pendingChild != null) {
            pendingChild.draw(bitmapCanvas);
        }
    }

    public void setBitmap(Bitmap bitmap, float size) {
        this.bitmap = bitmap;

        // Limit the size to half of the smaller bitmap side
        int viewWidth = host.getWidth();
        int viewHeight = host.getHeight();
        int minSize = Math.min(host.getBitmapWidth(), host.getBitmapHeight());
        int halfMinSize = minSize / 2;
        // Divided by the host's overall scale before the cap; size 600 at scale 2 on a 1000x800
        // host bitmap gives 300, under the 400 cap.
        size = size / host.getAllScale();
        size = size > halfMinSize ? halfMinSize : size;
        setSize(size);

        // Randomize position
        int dw = viewWidth / 10;
        int dh = viewHeight / 10;
        int left = viewWidth / 2 - dw;
        int top = viewHeight / 2 - dh;
        Random random = new Random();
        // Center falls within 10% of the view center on each axis: width 1000 gives dw 100, left
        // 400, x in 400..599. A view under 10 pixels makes nextInt(0) throw.
        int x = left + random.nextInt(dw * 2);
        int y = top + random.nextInt(dh * 2);
        setCenter(host.toViewX(x), host.toViewY(y));
        PointF center = getCenter();

        // Adjust pivot point to the center of measured rectangle
        float px = (contentRect.width()) / 2;
        float py = (contentRect.height()) / 2;
        setPivotX(center.x + px);
        setPivotY(center.y + py);

        // Relayout after size and center changed so bounds match the new placement.
        layoutRect(contentRect);
        invalidateHost();
    }
}
