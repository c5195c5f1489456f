/*
 * Draws the outlines of all collage cells as one border, with a shared background fill and an
 * optional highlight. addShape scales each cell's fractional points into pixels and stores a copy.
 * draw then merges all copies into the cached borderPath, using buildPath to make straight or
 * rounded outlines, and any setter that changes geometry empties that cache to force a rebuild.
 * Inside a saved layer, draw strokes the border, fills the whole width by height rectangle with
 * backgroundPaint in multiply mode so the background shows only where the stroke lies, and then
 * adds the highlight. Call setSize before setBackground, because a gradient takes its size from
 * width and height when it is set.
 */
package com.galreria.photo.collage.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.galreria.umeng.R;

import app.colorpicker.GradientItem;

import layoutmodel.LayoutPiece;
import layoutmodel.LayoutPoint;

import resource.ResourceUtils;

import java.util.ArrayList;

/**
 * The shape border renderer of the layout
 */
public class LayoutBorderRenderer {

    // the shapes whose borders are drawn
    public final ArrayList<LayoutPiece> shapes = new ArrayList<>();

    // border stroke paint
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // border background
    public final Paint backgroundPaint;
    // the temp path
    public final Path tempPath;
    // the border path
    public final Path borderPath;
    // the highlight path
    public final Path highlightPath;
    // the highlight paint
    public final Paint highlightPaint;

    /**
     * The last drawable passed to setBackground; drawing reads only the paint settings derived
     * from it.
     */
    public Drawable background;

    // the stroke width(thickness)
    public int strokeWidth;
    // the curve radius of the corners
    public int curveRadius;

    /**
     * Pixel shift applied to both the border and the highlight in the bordered branch of draw; a
     * change empties borderPath.
     */
    public int offset;

    // border canvas width and height
    public int width;
    public int height;

    public LayoutBorderRenderer(Context context) {
        // The stroke stays white so that the multiply pass later leaves the background's own
        // colour where the border lies; highlight width and colour come from app resources.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // MULTIPLY makes the result alpha the source alpha times the destination alpha, so over
        // the layer's transparent pixels the fill vanishes and only the stroke area keeps the
        // background.
        Xfermode mode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
        backgroundPaint.setXfermode(mode);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setShader(null);

        int highlightWidth = ResourceUtils.getDimen(R.dimen.space_2);
        int highlightColor = ResourceUtils.getColor(R.color.pink);

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setColor(highlightColor);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(highlightWidth);

        borderPath = new Path();
        highlightPath = new Path();
        tempPath = new Path();
    }

    /**
     * With a zero or negative stroke width, no border or background is drawn at all; only the
     * highlight appears, and here it is drawn without the offset translation that the bordered
     * branch applies.
     */
    public void draw(Canvas canvas) {
        // this is highlight
        if (strokeWidth <= 0) {
            if (!highlightPath.isEmpty()) {
                canvas.drawPath(highlightPath, highlightPaint);
            }
            return;
        }

        // The cached outline is rebuilt only when empty; with no shapes it stays empty and this
        // loop runs again on every draw.
        if (borderPath.isEmpty()) {
            for (LayoutPiece shape : shapes) {
                borderPath.addPath(buildPath(shape));
            }
        }

        // draw to multiplied bitmap
        int layerId = canvas.saveLayer(0, 0,
                width, height, null, Canvas.ALL_SAVE_FLAG);
        // draw the border stroke
        canvas.save();
        // Border and highlight are shifted by offset, but the background rectangle is not, so it
        // still covers 0..width by 0..height.
        canvas.translate(offset, offset);
        canvas.drawPath(borderPath, strokePaint);
        canvas.restore();

        // draw the border background
        canvas.drawRect(0, 0, width, height, backgroundPaint);
        // draw the highlight
        canvas.save();
        canvas.translate(offset, offset);
        if (!highlightPath.isEmpty()) {
            canvas.drawPath(highlightPath, highlightPaint);
        }
        canvas.restore();
        // restore to the original canvas
        canvas.restoreToCount(layerId);
    }

    // builds the shape outline with its corners rounded by cubic curves
    public final Path buildCurvedPath(LayoutPiece shape) {
        // Reusable buffers: point is the end cut of the previous edge, prevPoint the shared
        // vertex, midPoint the cut just measured, and firstPoint the start cut of the first edge,
        // which the closing curve returns to.
        float[] point0 = new float[2];
        float[] point = new float[2];
        float[] tan = new float[2];
        float[] midPoint = new float[2];
        float[] prevPoint = new float[2];
        float[] firstPoint = null;

        PathMeasure m = new PathMeasure();
        int count = shape.points.size();
        Path outPath = new Path();
        tempPath.reset();

        // Each pass treats the segment from the previous vertex to the current one as an edge held
        // alone in tempPath. The first vertex only seeds tempPath, so a shape with fewer than two
        // points yields an empty closed path.
        for (int i = 0; i < count; i++) {
            LayoutPoint data = shape.points.get(i);
            float offsetOrg = curveRadius;
            if (!tempPath.isEmpty()) {
                point0[0] = data.x;
                point0[1] = data.y;
                tempPath.lineTo(point0[0], point0[1]);

                m.setPath(tempPath, false);
                float len = m.getLength();
                // The cut is the curve radius clamped to half the edge, so neighbouring corners
                // never overlap. An edge of 100 with radius 20 keeps its straight part from 20 to
                // 80, while an edge of 30 gives cuts at 15 and 15 and no straight part.
                float curveOffset = len / 2 < offsetOrg ? len / 2 : offsetOrg;
                m.getPosTan(curveOffset, midPoint, tan);

                if (firstPoint == null) {
                    firstPoint = new float[2];
                    firstPoint[0] = midPoint[0];
                    firstPoint[1] = midPoint[1];
                    outPath.moveTo(midPoint[0], midPoint[1]);
                } else {
                    // The corner is a cubic from the previous edge's end cut to this edge's start
                    // cut. Its controls are that end cut and the vertex itself, which pulls the
                    // curve toward the corner without passing through it.
                    outPath.cubicTo(point[0], point[1],
                            prevPoint[0], prevPoint[1],
                            midPoint[0], midPoint[1]);
                }

                // The far cut of this edge becomes the start of the next corner curve.
                m.getPosTan(len - curveOffset, midPoint, tan);
                outPath.lineTo(midPoint[0], midPoint[1]);
                point[0] = midPoint[0];
                point[1] = midPoint[1];
            } else {
                point0[0] = data.x;
                point0[1] = data.y;
            }

            tempPath.reset();
            tempPath.moveTo(point0[0], point0[1]);
            prevPoint[0] = point0[0];
            prevPoint[1] = point0[1];
        }
        // The closing curve leaves the last edge's end cut, uses the last vertex as its second
        // control and ends at firstPoint.
        if (firstPoint != null) {
            outPath.cubicTo(point[0], point[1],
                    prevPoint[0], prevPoint[1],
                    firstPoint[0], firstPoint[1]);
        }
        outPath.close();

        return outPath;
    }

    /**
     * Joins the points in order with straight lines and closes back to the first one; no scaling
     * is applied, so points must already be in pixels.
     */
    public final Path buildPolygonPath(LayoutPiece shape) {
        Path path = new Path();
        int count = shape.points.size();
        for (int i = 0; i < count; i++) {
            LayoutPoint point = shape.points.get(i);
            if (i != 0) {
                path.lineTo(point.x, point.y);
            } else {
                path.moveTo(point.x, point.y);
            }
        }
        path.close();
        return path;
    }

    /**
     * Copies the shape with each fractional point mapped into the given cell: for example, x 0.5
     * in a cell of width 200 at left 10 becomes 110. It does not empty borderPath, so call
     * clearShapes first; otherwise an outline cached by an earlier draw will not include the new
     * cell.
     */
    public void addShape(LayoutPiece shape, int width, int height,
                         int left, int top) {
        LayoutPiece newShape = new LayoutPiece();
        newShape.bounds.set(left, top, left + width, top + height);
        for (LayoutPoint point : shape.points) {
            LayoutPoint data = new LayoutPoint();
            data.x = point.x * width + left;
            data.y = point.y * height + top;
            newShape.points.add(data);
        }
        shapes.add(newShape);
    }

    /**
     * Emptying borderPath here is what makes the next draw rebuild from the shapes added
     * afterwards.
     */
    public void clearShapes() {
        shapes.clear();
        borderPath.reset();
    }

    /**
     * Bitmaps tile as a repeating shader, and colours replace the paint colour and clear any
     * shader. Every other drawable is treated as a GradientDrawable, whose linear gradient spans
     * the current width and height with mirrored tiling; a later setSize does not resize that
     * gradient.
     */
    public void setBackground(Drawable background) {
        this.background = background;
        if (this.background instanceof BitmapDrawable) {
            BitmapDrawable drawable = (BitmapDrawable) this.background;
            Bitmap bitmap = drawable.getBitmap();
            BitmapShader shader = new BitmapShader(bitmap,
                    Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            backgroundPaint.setShader(shader);
        } else if (this.background instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) this.background;
            backgroundPaint.setColor(colorDrawable.getColor());
            backgroundPaint.setShader(null);
        } else {
            // shader(gradient)
            GradientDrawable gradient = (GradientDrawable) background;
            int[] colors = gradient.getColors();
            LinearGradient shader = GradientItem.createLinearGradient(gradient.getOrientation(),
                    0, 0, width, height, colors, null, Shader.TileMode.MIRROR);
            backgroundPaint.setShader(shader);
        }
    }

    /**
     * An unchanged radius returns early so the cached border is kept; a new radius empties it
     * because rounded and straight outlines differ.
     */
    public void setCurveRadius(int radius) {
        if (curveRadius == radius) {
            return;
        }
        curveRadius = radius;
        borderPath.reset();
    }

    /**
     * Only the paint changes, so the cached path stays. The paint gets half the requested width;
     * since a stroke straddles its path, a width of 8 gives a 4 pixel line with 2 on each side of
     * every edge.
     */
    public void setStrokeWidth(int width) {
        if (strokeWidth == width) {
            return;
        }
        strokeWidth = width;
        strokePaint.setStrokeWidth(strokeWidth / 2f);
    }

    public void setOffset(int offset) {
        if (offset == this.offset) {
            return;
        }
        this.offset = offset;
        borderPath.reset();
    }

    /**
     * Any positive curve radius selects rounded corners; zero or below gives straight edges.
     */
    public final Path buildPath(LayoutPiece shape) {
        Path shapePath;
        if (curveRadius > 0) {
            shapePath = buildCurvedPath(shape);
        } else {
            shapePath = buildPolygonPath(shape);
        }
        return shapePath;
    }

    /**
     * Resetting the border here makes its next rebuild pick up the new size, but the background
     * gradient keeps the size it was created with.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        borderPath.reset();
    }

    /**
     * A null shape just clears the highlight. Otherwise the shape is scaled as in addShape and its
     * outline is built at once with the current curve radius, so a later radius change leaves the
     * highlight's corners as they were until this is called again.
     */
    public void updateHighlight(LayoutPiece shape,
                                int width, int height, int left, int top) {
        highlightPath.reset();
        if (shape == null) {
            return;
        }
        LayoutPiece newShape = new LayoutPiece();
        newShape.bounds.set(left, top, left + width, top + height);
        for (LayoutPoint point : shape.points) {
            LayoutPoint data = new LayoutPoint();
            data.x = point.x * width + left;
            data.y = point.y * height + top;
            newShape.points.add(data);
        }
        highlightPath.set(buildPath(newShape));
    }
}
