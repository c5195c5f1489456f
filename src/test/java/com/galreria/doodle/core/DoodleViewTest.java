/*
 * Robolectric tests of DoodleView drawing. setUp shows a 100x100 gradient bitmap in a 400x400
 * view, and each test hands a configured path to strokeAndUndo. That helper sends a horizontal
 * DOWN/MOVE/UP stroke through dispatchTouchEvent and exports the bitmap. It checks that a pixel on
 * the stroke changed while pixels away from it did not, then undoes and checks that the stroke
 * pixel is restored.
 */
package com.galreria.doodle.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.AppContext;
import shape.BaseShape;
import shape.BitmapShape;
import shape.DoodlePath;
import shape.LineShapePath;

/** A touch stroke with a brush, a pixel mosaic and a line shape paints only under its path; undo removes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoodleViewTest {
    Bitmap source;
    DoodleView view;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        source = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 100; x++) {
                // Every pixel gets its own colour, so paint or a mosaic block shows as a change;
                // for example, (50,50) is rgb(100, 155, (350+150)%256 = 244).
                source.setPixel(x, y, Color.rgb(x * 2, 255 - y * 2, (x * 7 + y * 3) % 256));
            }
        }
        view = new DoodleView(activity, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(400, 400));
        view.setScaleType(2);
        view.setBitmap(source);
        // Measuring and laying out the view is needed before toLocalX and toLocalY can map bitmap
        // pixels to touch coordinates.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
    }

    // from (25, 50) to (75, 50) in bitmap pixels
    private void strokeAndUndo(DoodleMode mode, DoodlePath path) {
        view.setType(mode);
        view.setPath(path);
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] xs = {25, 50, 75};
        for (int i = 0; i < 3; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], view.toLocalX(xs[i]), view.toLocalY(50), 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        // (50,10) lies 40 px above the stroke line, and (10,50) lies left of the stroke start at
        // 25 by more than half the widths used here, so both must keep their source colours.
        Bitmap drawn = view.exportBitmap();
        assertNotEquals(source.getPixel(50, 50), drawn.getPixel(50, 50));
        assertEquals(source.getPixel(50, 10), drawn.getPixel(50, 10));
        assertEquals(source.getPixel(10, 50), drawn.getPixel(10, 50));
        // A single undo must take back the whole stroke.
        view.undo();
        assertEquals(source.getPixel(50, 50), view.exportBitmap().getPixel(50, 50));
    }

    @Test
    public void brushStroke() {
        DoodlePath path = new BaseShape();
        path.setColor(Color.BLACK);
        path.setStrokeWidth(16);
        strokeAndUndo(DoodleMode.BRUSH, path);
    }

    @Test
    public void pixelMosaicStroke() {
        BitmapShape path = new BitmapShape();
        path.setAntiAlias(false);
        // A 5x5 copy scaled by 20 stretches each source cell over a 20x20 block of the 100x100
        // image; antialiasing is off so the block edges stay hard.
        path.setBitmap(Bitmap.createScaledBitmap(source, 5, 5, false));
        Matrix matrix = new Matrix();
        matrix.preScale(20, 20);
        path.setMatrix(matrix);
        path.setStrokeWidth(16);
        strokeAndUndo(DoodleMode.MOSAIC, path);
    }

    @Test
    public void lineShapeStroke() {
        LineShapePath path = new LineShapePath();
        path.setStrokeColor(Color.BLACK);
        path.setStrokeWidth(8);
        strokeAndUndo(DoodleMode.SHAPE, path);
    }
}
