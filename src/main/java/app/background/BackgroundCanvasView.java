/*
 * Draws a bitmap as a non-touchable doodle item, with optional flipping, a stroked outline, and
 * the base class's bounds and handles. measureContent sizes the content so the bitmap's shorter
 * side equals getSize() and stores the bitmap-to-content factor in scale2. drawContent then uses
 * that factor, so a measure must come before drawing for the scale to be current. fitBitmapToView
 * picks the size from the host's dimensions, and setBitmap, resetTransform and the setters call it
 * or update state before invalidating the host.
 */
package app.background;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.galreria.doodle.core.DoodleItem;
import com.galreria.doodle.core.DoodleMode;
import com.galreria.umeng.R;

import app.doodle.item.DoodleHost;

import handle.DragTouchHandler;
import handle.FlipTool;
import handle.MirrorTool;

import resource.ResourceUtils;

public class BackgroundCanvasView extends DoodleItem {
  public final Paint paint;

  public Bitmap bitmap;
  public float scale2 = 1.0f;
  public int color = -1;
  public int strokeWidth2 = 0;

  public BackgroundCanvasView(DoodleHost host) {
    super(host, -host.getRotate(), 0, 0);
    touchable = false;
    setItemType(DoodleMode.BITMAP);
    initTools();
    // The outline paint starts from the field defaults, width 0 and color -1, so no outline is
    // drawn until setStrokeWidth gives a positive width.
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeWidth2);
    paint.setColor(color);
    paint.setStrokeCap(Paint.Cap.ROUND);
  }

  @Override public void drawContent(Canvas canvas) {
    if (bitmap == null) {
      return;
    }

    // The flip happens about the bitmap's centre in bitmap pixels and only then is scaled. For a
    // 200x100 bitmap flipped on X, x=0 maps to 200 and x=200 to 0 before postScale(scale2), so the
    // image stays in place.
    if (flippedX || flippedY) {
      float cx = bitmap.getWidth() / 2f;
      float cy = bitmap.getHeight() / 2f;
      float sx = (flippedX ? -1f : 1f);
      float sy = (flippedY ? -1f : 1f);
      matrix.setScale(sx, sy, cx, cy);
      matrix.postScale(scale2, scale2);
    } else {
      matrix.setScale(scale2, scale2);
    }

    canvas.drawBitmap(bitmap, matrix, fillPaint);
    // Both the width and the color gate the outline, so a color of 0 hides it even with a positive
    // width.
    if (strokeWidth2 > 0 && color != 0) {
      canvas.drawRect(outlineRect, paint);
    }

    drawBoundsOutline(canvas);
    drawHandles(canvas);
  }

  @Override public DoodleItem copy() {
    return null;
  }

  @Override public void setAlpha(int alpha) {
    super.setAlpha(alpha);
    // The outline paint is kept at the same alpha as the item.
    paint.setAlpha(alpha);
  }

  @Override public void flipX() {
    flippedX = !flippedX;
    invalidateHost();
  }

  @Override public void measureContent(RectF rect) {
    if (bitmap == null) {
      return;
    }

    // Trace: size 300 and a 400x200 bitmap give rw 2, h 300, w 600 and scale2 1.5. A 200x400
    // bitmap gives w 300 and h 600. A square bitmap takes the else branch with both sides 300.
    float contentSize = getSize();
    int bw = bitmap.getWidth();
    int bh = bitmap.getHeight();

    int w;
    int h;
    float rw = 1f * bw / bh;
    if (rw > 1) {
      h = (int) contentSize;
      w = (int) (h * rw);
    } else {
      w = (int) contentSize;
      h = (int) (w / rw);
    }
    rect.set(0, 0, w, h);

    outlineRect.set(rect);

    // 缩放因子
    scale2 = w / (float) bw;
    // The negative inset grows boundsRect outward by handleSize times scale2, truncated to int.
    int inset = (int) (-handleSize * scale2);
    boundsRect.set(0, 0, w, h);
    boundsRect.inset(inset, inset);
  }

  @Override public void flipY() {
    flippedY = !flippedY;
    invalidateHost();
  }

  public void fitBitmapToView() {
    scale = 1;
    float size;
    int hostWidth = host.getWidth();
    int hostHeight = host.getHeight();
    // Without a laid-out host or a bitmap, the size falls back to the space_100 dimension.
    if (hostWidth <= 0 || hostHeight <= 0 || bitmap == null) {
      size = ResourceUtils.getDimension(R.dimen.space_100);
    } else {
      int bw = bitmap.getWidth(); int bh = bitmap.getHeight();
      float vw = hostWidth; float vh =  hostHeight;
      float bmp_ratio = bw * 1f / bh;
      float view_ratio = vw * 1f / vh;
			// Trace with a 1000x2000 host and a 400x200 bitmap: view ratio 0.5 is not above 2, so
			// size is 800 / 2 = 400. measureContent then makes the width 800, which is 80% of the
			// host width.
			if (view_ratio > bmp_ratio) {
			  size = vh * 0.8f;
			  if (!(bmp_ratio > 1)) {
			    size *= bmp_ratio;
        }
      } else {
        size = vw * 0.8f;
        if (bmp_ratio > 1) {
          size /= bmp_ratio;
        }
      }
    }

    setSize(size / host.getAllScale());

    float cw = contentRect.width(); float ch = contentRect.height();
    setCenter(host.toViewX((hostWidth - cw) / 2), host.toViewY((hostHeight - ch) / 2));

    // The pivot is set half the content size past the point getCenter returns.
    PointF c = getCenter();
    setPivotX(c.x + contentRect.width() / 2f);
    setPivotY(c.y + contentRect.height() / 2f);
  }

  public final void initTools() {
    // Clearing first keeps repeated calls from stacking duplicate handlers.
    touchHandlers.clear();
    addTouchHandler(new DragTouchHandler(this, 4));
    addTouchHandler(new FlipTool(this, 1, false));
    addTouchHandler(new FlipTool(this, 2, true));
    addTouchHandler(new MirrorTool(this));
  }

  public void resetTransform() {
    flippedX = false;
    flippedY = false;
    rotation = 0;
    scale = 1;
    fitBitmapToView();
  }

  public void setBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
    fitBitmapToView();
    // Fitting comes before layoutRect so the layout sees the new bitmap and size.
    layoutRect(contentRect);
    invalidateHost();
  }

  public void setColor(int color) {
    this.color = color;
    paint.setColor(color);
    invalidateHost();
  }

  public void setStrokeWidth(int strokeWidth) {
    // The field also gates outline drawing in drawContent, so it is kept in step with the paint.
    strokeWidth2 = strokeWidth;
    paint.setStrokeWidth(strokeWidth);
    invalidateHost();
  }
}
