/*
 * Same folded strip effect turned ninety degrees: strips are horizontal bands of the height, each
 * mapped onto a shorter band whose bottom or top edge tapers in alternately, and offsetX holds the
 * vertical centering offset. The shading is swapped, with the gradient on even bands and the flat
 * overlay on odd ones.
 */
package app.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class VerticalStripTiler extends StripTiler {
    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(0, offsetX);
        drawStrips(canvas);
        canvas.restore();
    }

    @Override
    public void setAmount(float angle) {
        int previousCount = stripCount;
        // As in the parent, matrices are rebuilt only when the rounded count changes and depend on
        // the current width and height.
        stripCount = (int) (angle + 0.5f);
        if (stripCount == previousCount) {
            return;
        }
        stripWidth = height / stripCount;
        int adjustedHeight = (int) (height * 0.85f);
        offsetX = (height - adjustedHeight) / 2;
        int shadowAlpha = (int) ((0xAD) * 0.8f);
        int shadowColor = Color.argb(shadowAlpha, 0, 0, 0);
        solidPaint.setColor(shadowColor);
        // The gradient runs down from y 0 to 0.5, and the scale stretches it over the top half of
        // a band.
        LinearGradient gradient = new LinearGradient(0.0f, 0.0f, 0.0f, 0.5f, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setScale(1.0f, stripWidth);
        gradient.setLocalMatrix(matrix);
        gradientPaint.setShader(gradient);
        gradientPaint.setAlpha(0xAD);
        // For height 1000 and amount 4: band 250, adjustedHeight 850, offset 75, skewHeight 212,
        // remainder 2, halfSkew (int) sqrt(62500 - 44944) / 2 = 66.
        int skewHeight = adjustedHeight / stripCount;
        remainder = adjustedHeight % stripCount;
        int halfSkew = (int) Math.sqrt(stripWidth * stripWidth - skewHeight * skewHeight) / 2;
        float[] srcPoints = this.srcPoints;
        float[] dstPoints = this.dstPoints;
        stripMatrices.clear();
        for (int i = 0; i < stripCount; i++) {
            float top = i * stripWidth;
            float bottom = top + stripWidth;
            setRectPoints(srcPoints, 0.0f, top, width, bottom);
            float skewAmount = (i % 2 == 0) ? halfSkew : -halfSkew;
            float skewTop = i * skewHeight;
            setHorizontalSkewPoints(dstPoints, 0.0f, skewTop, width, skewTop + skewHeight, skewAmount);
            Matrix stripMatrix = new Matrix();
            stripMatrix.setPolyToPoly(srcPoints, 0, dstPoints, 0, srcPoints.length >> 1);
            stripMatrices.add(stripMatrix);
        }
    }

    @Override
    public Bitmap render() {
        Bitmap bitmap;
        try {
            // For the example, 1000 - 150 - 2 = 848 = 4 × 212 rows, leaving out the centering
            // margin.
            int outputHeight = height - offsetX * 2 - remainder;
            bitmap = Bitmap.createBitmap(width, outputHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas();
            canvas.setBitmap(bitmap);
            drawStrips(canvas);
        } catch (Throwable e) {
            bitmap = null;
        }
        return bitmap;
    }

    @Override
    public void drawStrips(Canvas canvas) {
        Drawable drawable = background;
        if (drawable != null) {
            int bgHeight = height - offsetX * 2 - remainder;
            drawable.setBounds(0, 0, width, bgHeight);
            drawable.draw(canvas);
        }
        for (int i = 0; i < stripMatrices.size(); i++) {
            canvas.save();
            Matrix stripMatrix = stripMatrices.get(i);
            canvas.concat(stripMatrix);
            // The clip follows concat, so it picks the source band in bitmap coordinates before
            // the whole bitmap is drawn through the band's matrix.
            canvas.clipRect(0, stripWidth * i, width, (i + 1) * stripWidth);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
            canvas.translate(0.0f, stripWidth * i);
            if (i % 2 == 0) {
                canvas.drawRect(0.0f, 0.0f, width, stripWidth, gradientPaint);
            } else {
                canvas.drawRect(0.0f, 0.0f, width, stripWidth, solidPaint);
            }
            canvas.restore();
        }
    }
}
