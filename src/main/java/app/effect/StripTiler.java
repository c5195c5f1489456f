/*
 * Renders the bitmap as folded strips: setAmount rounds the amount to a strip count, cuts the
 * image into that many equal vertical strips and stores one matrix per strip mapping it onto a
 * narrower quad, tapering right and left edges alternately. The folded result spans 85% of the
 * width; draw centers it by offsetX while render crops to the strips alone. Even strips get a flat
 * dark overlay, odd strips a black-to-clear gradient.
 */
package app.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class StripTiler extends PatternSource {
    public ArrayList<Matrix> stripMatrices;
    public int stripCount;
    public int stripWidth;
    public int offsetX;
    public int remainder;
    public final Paint solidPaint;
    public final Paint gradientPaint;

    public StripTiler() {
        super();
        solidPaint = new Paint();
        gradientPaint = new Paint();
        stripMatrices = new ArrayList<>();
        solidPaint.setAntiAlias(true);
        solidPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setAntiAlias(true);
        gradientPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(offsetX, 0);
        drawStrips(canvas);
        canvas.restore();
    }

    @Override
    public void setAmount(float amount) {
        int prevCount = stripCount;
        // Matrices are rebuilt only when the rounded count changes, using the width and height
        // current at that call; since the count starts at 0, an amount below 0.5 on the first call
        // returns with no strips.
        stripCount = (int) (amount + 0.5f);
        if (stripCount == prevCount) {
            return;
        }
        stripWidth = width / stripCount;
        int adjustedWidth = (int) (width * 0.85f);
        offsetX = (width - adjustedWidth) / 2;
        // For width 1000 and amount 4: stripWidth 250, adjustedWidth 850, offsetX 75, skewWidth
        // 212, remainder 2.
        int skewWidth = adjustedWidth / stripCount;
        remainder = adjustedWidth % stripCount;
        int shadowColor = Color.argb((int) ((0xAD) * 0.8f), 0, 0, 0);
        solidPaint.setColor(shadowColor);
        LinearGradient gradient = new LinearGradient(0.0f, 0.0f, 0.5f, 0.0f, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP);
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(stripWidth, 1.0f);
        gradient.setLocalMatrix(scaleMatrix);
        gradientPaint.setShader(gradient);
        gradientPaint.setAlpha(0xAD);
        // Treating stripWidth as a hypotenuse and skewWidth as one leg, the other leg becomes the
        // taper: sqrt(62500 - 44944) ≈ 132, so halfSkew is 66 in the example.
        int skewDelta = (int) Math.sqrt(stripWidth * stripWidth - skewWidth * skewWidth);
        int halfSkew = skewDelta / 2;
        float[] srcPoints = this.srcPoints;
        float[] dstPoints = this.dstPoints;

        stripMatrices.clear();
        for (int i = 0; i < stripCount; i++) {
            float top = 0.0f;
            float bottom = height;
            float left = stripWidth * i;
            float right = left + stripWidth;
            setRectPoints(srcPoints, left, top, right, bottom);
            float skewAmount = (i % 2 == 0) ? halfSkew : -halfSkew;
            float skewLeft = skewWidth * i;
            setVerticalSkewPoints(dstPoints, skewLeft, top, skewLeft + skewWidth, bottom, skewAmount);
            Matrix matrix = new Matrix();
            matrix.setPolyToPoly(srcPoints, 0, dstPoints, 0, srcPoints.length >> 1);
            stripMatrices.add(matrix);
        }
    }

    @Override
    public Bitmap render() {
        Bitmap result;
        try {
            // In the example 1000 - 150 - 2 = 848, which is 4 × 212, so the output holds just the
            // folded strips without the centering margin.
            int outWidth = width - offsetX * 2 - remainder;
            result = Bitmap.createBitmap(outWidth, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas();
            canvas.setBitmap(result);
            drawStrips(canvas);
        } catch (Throwable error) {
            result = null;
        }
        return result;
    }

    public void drawStrips(Canvas canvas) {
        Drawable drawable = background;
        if (drawable != null) {
            drawable.setBounds(0, 0, width - offsetX * 2 - remainder, height);
            drawable.draw(canvas);
        }
        for (int i = 0; i < stripMatrices.size(); i++) {
            canvas.save();
            Matrix matrix = stripMatrices.get(i);
            canvas.concat(matrix);
            // The clip follows concat, so it selects the source strip in bitmap coordinates and
            // the full bitmap drawn next shows only that strip.
            canvas.clipRect(stripWidth * i, 0, (i + 1) * stripWidth, height);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
            canvas.translate((int) (stripWidth * i), 0.0f);
            if (i % 2 == 0) {
                canvas.drawRect(0.0f, 0.0f, stripWidth, height, solidPaint);
            } else {
                canvas.drawRect(0.0f, 0.0f, stripWidth, height, gradientPaint);
            }
            canvas.restore();
        }
    }
}
