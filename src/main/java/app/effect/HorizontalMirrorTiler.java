/*
 * Mirror tiler working along the x axis: it flips left to right, tapers the bottom edge (positive
 * angle) or top edge (negative) by height times the tangent, and tiles three widths side by side.
 */
package app.effect;

import android.graphics.Canvas;

public class HorizontalMirrorTiler extends MirrorTiler {
    @Override
    public void setupFlip() {
        if (mirrorMatrix.isIdentity()) {
            mirrorMatrix.postScale(-1.0f, 1.0f, width / 2.0f, height / 2.0f);
        }
    }

    @Override
    public void updateMatrices() {
        // amount is in degrees
        float skew = Math.abs(amount) < 0.1 ? 0.0f : (float) (height * Math.tan(amount * 0.017453292f));
        setRectPoints(srcPoints, 0.0f, 0.0f, width, height);
        setHorizontalSkewPoints(dstPoints, 0.0f, 0.0f, width, height, skew);
        matrix.setPolyToPoly(srcPoints, 0, dstPoints, 0, srcPoints.length >> 1);
    }

    @Override
    public void drawShaderRect(Canvas canvas) {
        canvas.translate(-width, 0);
        canvas.drawRect(0, 0, width * 3, height, paint);
    }
}
