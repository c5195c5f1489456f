/*
 * Base for shapes defined by a drag from a start point. Subclasses rebuild basePath (the line from
 * the start to the current point) and path (the outline in canvas coordinates). updateShape then
 * derives the drawn shapePath by shifting path so that the stroke-padded bounds of basePath start
 * at the origin, and moves the item's pivot to match. prepare sets up the optional fill paint and
 * the dash effect, both of which depend on the current stroke width and fill settings.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathEffect;
import android.graphics.RectF;

import app.util.PolygonPaths;

/**
 * 基础形状(椭圆、矩形、多边形)
 *
 */
public abstract class PathShape extends DoodlePath {
    public final Path path;
    public final Path basePath;
    /**
     * Scratch objects reused by updateShape and the subclasses; the copy constructor gives each
     * instance fresh ones.
     */
    public final Matrix matrix;
    public final RectF bounds;

    /**
     * fill color and alpha
     */
    public Paint fillPaint;
    public int fillColor;
    public int fillAlpha;
    public float ratio;

    /**
     * 虚线效果: 0. 实线; 1.虚线; 2.点线; 4.三角形
     */
    public int dashStyle = 0;
    public int shapeMode;

    public PathShape() {
        this.path = new Path();
        this.fillColor = 0;
        this.fillAlpha = 128; // 0-255
        this.ratio = 0;  // 0-1
        this.dashStyle = 0;// 0. 实线; 1.虚线; 2.点线
        this.shapeMode = 0;
        this.basePath = new Path();
        this.matrix = new Matrix();
        this.bounds = new RectF();
    }

    public void applyDashEffect() {
        PathEffect dashPathEffect;
        // Each style is sized from the current strokeWidth. With width 4, style 1 draws 4-pixel
        // dashes with 8-pixel gaps, style 2 stamps circles of radius 4 every 12 pixels, and style
        // 4 stamps triangles every 8 pixels. Any other value leaves the paint's existing effect
        // unchanged.
        if (dashStyle == 0) {
            paint.setPathEffect(null);
        } else if (dashStyle == 1) {
            // 虚线
            dashPathEffect = new DashPathEffect(new float[]{strokeWidth, strokeWidth * 2}, 0);
            paint.setPathEffect(dashPathEffect);
        } else if (dashStyle == 2) {
            // 点线
            Path dot = new Path();
            dot.addCircle(0, 0, strokeWidth, Path.Direction.CW);
            dashPathEffect = new PathDashPathEffect(dot, strokeWidth * 3, 0,
                    PathDashPathEffect.Style.ROTATE);
            paint.setPathEffect(dashPathEffect);
        } else if (dashStyle == 4) {
            // 三角形虚线
            float triangleSize = strokeWidth;
            Path triangle = new Path();
            PolygonPaths.addRoundedPolygon(triangle, 3, 0.0f, 0.0f, triangleSize, 0f);
            Matrix matrix = new Matrix();
            // Turns the triangle by -90 degrees about the origin before it is stamped along the
            // stroke.
            matrix.setRotate(-90f, 0f, 0f);
            triangle.transform(matrix);

            dashPathEffect = new PathDashPathEffect(triangle, triangleSize * 2, 0,
                    PathDashPathEffect.Style.ROTATE);
            paint.setPathEffect(dashPathEffect);
        }
    }

    public final float getRatio() {
        return ratio;
    }

    public final int getDashStyle() {
        return dashStyle;
    }

    public final int getFillAlpha() {
        return fillAlpha;
    }

    public final int getFillColor() {
        return fillColor;
    }

    public final int getShapeMode() {
        return shapeMode;
    }

    public void setRatio(float ratio) {
        // Clamped to 0..1. Subclasses rebuild their path after calling this.
        if (ratio > 1) {
            this.ratio = 1;
        } else if (ratio < 0) {
            this.ratio = 0;
        } else {
            this.ratio = ratio;
        }
    }

    public void setDashStyle(int style) {
        this.dashStyle = style;
        applyDashEffect();
    }

    public void setFillAlpha(int alpha) {
        if (alpha > 255) {
            this.fillAlpha = 255;
        } else if (alpha < 0) {
            this.fillAlpha = 0;
        } else {
            this.fillAlpha = alpha;
        }
        updateFillPaint();
    }

    public void setFillColor(int color) {
        this.fillColor = color;
        updateFillPaint();
    }

    public final void setShapeMode(int mode) {
        this.shapeMode = mode;
    }

    /**
     * 根据path更新形状路径
     *
     * @param moveCenter 是否更新item的中心位置
     */
    public void updateShape(boolean moveCenter) {
        // With basePath from (10,10) to (110,60) and stroke width 8, bounds become (6,6,114,64),
        // and shapePath is path shifted by (-6,-6).
        expandBounds(bounds);
        matrix.reset();
        shapePath.reset();
        shapePath.addPath(path);
        matrix.setTranslate(-bounds.left, -bounds.top);
        shapePath.transform(matrix);
        // The pivot is the centre of those bounds in canvas coordinates. setRatio passes false, so
        // a ratio change leaves the item where it is.
        if (moveCenter && item != null) {
            item.setPivotX(bounds.left + bounds.width() / 2);
            item.setPivotY(bounds.top + bounds.height() / 2);
            item.setCenterWithPivot(bounds.left, bounds.top, false);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(shapePath, paint);
    }

    @Override
    public void prepare() {
        super.prepare();
        updateFillPaint();
        applyDashEffect();
    }

    @Override
    public void expandBounds(RectF bounds) {
        basePath.computeBounds(bounds, false);
        // A negative inset grows the rectangle by half the stroke on each side, so a stroke
        // centred on the outline stays inside the bounds.
        float extraRatio = -strokeWidth / 2.0f;
        bounds.inset(extraRatio, extraRatio);
    }

    public final void updateFillPaint() {
        // A fill paint exists only while fillColor is nonzero and fillAlpha is above 0. The draw
        // methods test it for null to skip filling.
        if (fillPaint == null) {
            if (fillColor != 0 && fillAlpha > 0) {
                fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                fillPaint.setStyle(Paint.Style.FILL);
                // Alpha is set after the color because setColor also replaces the paint alpha with
                // the color's own.
                fillPaint.setColor(fillColor);
                fillPaint.setAlpha(fillAlpha);
            }
        } else {
            if (fillColor == 0 || fillAlpha == 0) {
                fillPaint = null;
            } else {
                fillPaint.setColor(fillColor);
                fillPaint.setAlpha(fillAlpha);
            }
        }
    }

    public PathShape(PathShape src) {
        super(src);
        shapeMode = src.shapeMode;
        ratio = src.ratio;
        fillColor = src.fillColor;
        fillAlpha = src.fillAlpha;
        dashStyle = src.dashStyle;
        // fillPaint is not copied; the copy gets it back from fillColor and fillAlpha when prepare
        // runs. The paths are copied into new objects, so editing one shape does not move the
        // other.
        matrix = new Matrix();
        bounds = new RectF();

        basePath = new Path();
        basePath.set(src.basePath);
        path = new Path();
        path.set(src.path);
    }
}
