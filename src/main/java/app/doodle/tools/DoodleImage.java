/*
 * Draws a bitmap as a doodle item. measureContent derives the content, outline and handle bounds
 * from the bitmap and the item size, and drawContent scales the bitmap into that area with
 * optional flips and a border. bitmapScale is written by measureContent and read by drawContent,
 * so drawing uses whatever scale the last measurement produced. A copy holds a reference to the
 * same bitmap object as its source.
 */
package app.doodle.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import app.doodle.item.DoodleHost;
import com.galreria.doodle.core.DoodleItem;
import com.galreria.doodle.core.DoodleMode;
import com.galreria.umeng.R;

import resource.ResourceUtils;

public class DoodleImage extends DoodleItem {
    /**
     * Stroke paint for the optional border; the setters keep its color, width and alpha in step
     * with the item fields.
     */
    public final Paint borderPaint;

    /**
     * Content units per bitmap pixel, rewritten by measureContent; an 800-pixel-wide bitmap laid
     * out 600 wide gives 0.75.
     */
    public float bitmapScale = 1f;
    public Bitmap bitmap;
    public int color = Color.WHITE;
    public int strokeWidth = 0;


    public DoodleImage(DoodleHost host) {
        super(host, -host.getRotate(), 0, 0);
        this.touchable = false;
        this.setItemType(DoodleMode.BITMAP);

        this.initHandlers();

        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(this.strokeWidth);
        this.borderPaint.setColor(this.color);
        this.borderPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public int getColor() {
        return this.color;
    }

    public int getStrokeWidth() {
        return this.strokeWidth;
    }

    /**
     * Picks a random point in host-local coordinates at least a tenth of the host size from the
     * left and top edges; with a 1000-wide host and 500-wide content, posX lies between 100 and
     * 700. It reads contentRect, so the content should already be measured.
     */
    public void randomizePosition() {
        int width = this.host.getWidth();
        int height = this.host.getHeight();
        float offsetX = width / 10f;
        float offsetY = height / 10f;
        float contentWidth = this.contentRect.width();
        float contentHeight = this.contentRect.height();
        float posX = offsetX + (float)(Math.random() * (width - contentWidth * 0.6f - offsetX));
        float posY = offsetY + (float)(Math.random() * (height - contentHeight * 0.6f - offsetY));
        this.setCenter(this.host.toViewX(posX), this.host.toViewY(posY));
        PointF center = this.getCenter();
        this.setPivotX(center.x + this.contentRect.width() / 2f);
        this.setPivotY(center.y + this.contentRect.height() / 2f);
    }

    public void setImage(Bitmap bitmap, float width) {
        this.bitmap = bitmap;
        // The given width is divided by the host's overall scale to get the item size; the
        // rotation set below is random in (-90, 90] degrees.
        this.setSize(width / this.host.getAllScale());
        this.randomizePosition();
        this.setRotation(90f - (float)(Math.random() * 180.0));
        this.layoutRect(this.contentRect);
        this.invalidateHost();
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        this.borderPaint.setAlpha(alpha);
    }

    @Override
    public DoodleItem copy() {
        // The duplicate is moved by the space_30 dimension along both axes in host-local
        // coordinates, so it appears offset from the original.
        DoodleItem doodleItem = new DoodleImage(this);
        PointF center = this.getCenter();
        float margin = ResourceUtils.getDimension(R.dimen.space_30);
        float posX = this.host.toLocalX(center.x) + margin;
        float posY = this.host.toLocalY(center.y) + margin;
        doodleItem.setCenter(this.host.toViewX(posX), this.host.toViewY(posY));
        return doodleItem;
    }

    public void setColor(int color) {
        this.color = color;
        this.borderPaint.setColor(this.color);
        // Paint.setColor also replaces the paint alpha with the color's own, so the item alpha is
        // applied again afterwards.
        this.borderPaint.setAlpha(this.alpha);
        this.invalidateHost();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.borderPaint.setStrokeWidth(strokeWidth);
        this.invalidateHost();
    }

    @Override
    public void flipX() {
        this.flippedX = !this.flippedX;
        this.invalidateHost();
    }

    @Override
    public void flipY() {
        this.flippedY = !this.flippedY;
        this.invalidateHost();
    }

    public void replaceBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Remeasuring keeps the item size but takes the new bitmap's aspect ratio, so pivot and
        // layout are refreshed from the new content rectangle.
        this.measureContent(this.contentRect);
        PointF center = this.getCenter();
        this.setPivotX(center.x + this.contentRect.width() / 2f);
        this.setPivotY(center.y + this.contentRect.height() / 2f);
        this.layoutRect(this.contentRect);
        this.invalidateHost();
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (this.bitmap == null) {
            return;
        }

        float px;
        float py;
        if (flippedX || flippedY) {
            px = this.bitmap.getWidth() / 2f;
            py = this.bitmap.getHeight() / 2f;
            float scaleX = flippedX ? -1f : 1f;
            float scaleY = flippedY ? -1f : 1f;
            // Mirroring happens around the bitmap centre in pixel coordinates before the scale to
            // content size; for a 400-pixel-wide bitmap, pixel x maps to 400 - x and then to that
            // times bitmapScale.
            this.matrix.setScale(scaleX, scaleY, px, py);
            this.matrix.postScale(this.bitmapScale, this.bitmapScale);
        } else {
            this.matrix.setScale(this.bitmapScale, this.bitmapScale);
        }

        canvas.drawBitmap(this.bitmap, this.matrix, this.fillPaint);
        if (this.strokeWidth > 0 && this.color != Color.TRANSPARENT) {
            canvas.drawRect(this.outlineRect, this.borderPaint);
        }

        this.drawBoundsOutline(canvas);
        this.drawHandles(canvas);
    }

    @Override
    public void measureContent(RectF contentRect) {
        if (this.bitmap == null) {
            return;
        }

        float size = this.getSize();
        int width = this.bitmap.getWidth();
        int height = this.bitmap.getHeight();
        // The shorter side gets the item size and the longer one follows the aspect ratio: an 800
        // by 400 bitmap with size 300 gives ratio 2, content 600 by 300 and bitmapScale 0.75.
        // Square bitmaps take the else branch.
        float ratio = width / (float)height;
        int outWidth;
        int outHeight;
        if (ratio > 1.0f) {
            outHeight = (int)size;
            outWidth = (int)(outHeight * ratio);
        } else {
            outWidth = (int)size;
            outHeight = (int)(outWidth / ratio);
        }

        contentRect.set(0f, 0f, outWidth, outHeight);
        this.outlineRect.set(contentRect);

        this.bitmapScale = outWidth / (float) width;
        // The inset is negative, so the bounds grow outward by handleSize * bitmapScale on each
        // side.
        int inset = (int) (-this.handleSize * this.bitmapScale);
        this.boundsRect.set(0, 0, outWidth, outHeight);
        this.boundsRect.inset(inset, inset);
    }

    public DoodleImage(DoodleImage another) {
        super(another); // 复制属性

        this.initHandlers();

        this.bitmapScale = another.bitmapScale;
        this.bitmap = another.bitmap;
        this.color = another.color;
        this.strokeWidth = another.strokeWidth;

        // A fresh paint keeps later color, width or alpha changes on either item from reaching the
        // other's border.
        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(this.strokeWidth);
        this.borderPaint.setColor(this.color);
        this.borderPaint.setAlpha(this.alpha);
    }
}
