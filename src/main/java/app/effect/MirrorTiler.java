/*
 * Draws the source bitmap through a taper matrix built from setAmount in degrees, either plainly
 * or, with smoothing on, as a mirror-tiled shader fill that also covers the area the taper leaves
 * empty. setAmount reads the current width and height, so sizes must be set first; setWidth and
 * setHeight reset only the flip matrix, which setupFlip rebuilds around the new center on the next
 * mirrored draw. render returns null if creating or drawing its bitmap throws.
 */
package app.effect;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Shader;

public class MirrorTiler extends PatternSource {
    public final Matrix mirrorMatrix = new Matrix();

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(0, 0, width, height);
        if (background != null) {
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        }
        if (smoothing) {
            drawMirrored(canvas);
        } else {
            canvas.drawBitmap(bitmap, matrix, null);
        }
        canvas.restore();
    }

    @Override
    public void setSmoothing(boolean enabled) {
        super.setSmoothing(enabled);
        if (!enabled) {
            shader = null;
            paint.setShader(null);
        }
    }

    @Override
    public void setHeight(int height) {
        super.setHeight(height);
        mirrorMatrix.reset();
    }

    @Override
    public void setWidth(int width) {
        super.setWidth(width);
        mirrorMatrix.reset();
    }

    @Override
    public void setAmount(float angle) {
        super.setAmount(angle);
        updateMatrices();
    }

    @Override
    public Bitmap render() {
        Bitmap bitmap;
        try {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas();
            canvas.setBitmap(bitmap);
            draw(canvas);
        } catch (Throwable e) {
            bitmap = null;
        }
        return bitmap;
    }

    public void setupFlip() {
        if (mirrorMatrix.isIdentity()) {
            mirrorMatrix.postScale(1.0f, -1.0f, width / 2.0f, height / 2.0f);
        }
    }

    public void updateMatrices() {
        // amount is in degrees
        float skew = Math.abs(amount) < 0.1 ? 0.0f : (float) (width * Math.tan(amount * 0.017453292f));
        setRectPoints(srcPoints, 0.0f, 0.0f, width, height);
        setVerticalSkewPoints(dstPoints, 0.0f, 0.0f, width, height, skew);
        matrix.setPolyToPoly(srcPoints, 0, dstPoints, 0, srcPoints.length >> 1);
    }

    public void drawMirrored(Canvas canvas) {
        if (shader == null) {
            shader = new BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
            paint.setShader(shader);
        }
        setupFlip();
        canvas.save();
        canvas.concat(matrix);
        canvas.concat(mirrorMatrix);
        drawShaderRect(canvas);
        canvas.restore();
    }

    public void drawShaderRect(Canvas canvas) {
        // Starting one height above and drawing three heights tall places the mirrored copies
        // above and below the image into the area the taper leaves.
        canvas.translate(0, -height);
        canvas.drawRect(0, 0, width, height * 3, paint);
    }
}
