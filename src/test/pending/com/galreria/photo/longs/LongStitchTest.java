package com.galreria.photo.longs;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/** Long stitch: photos of 200x100 and 200x300 one below the other, or side by side. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LongStitchTest {

    static Bitmap photo(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    static Bitmap stitch(Orientation orientation) {
        app.AppContext.init(RuntimeEnvironment.getApplication());
        app.util.ScreenInfo.update(RuntimeEnvironment.getApplication());
        ScrollLayout layout = new ScrollLayout(RuntimeEnvironment.getApplication(), null);
        ArrayList<Bitmap> photos = new ArrayList<>();
        photos.add(photo(200, 100, Color.RED));
        photos.add(photo(200, 300, Color.BLUE));
        layout.setOrientation(orientation);
        layout.setupLayout(photos);
        layout.measure(View.MeasureSpec.makeMeasureSpec(432, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 432, 2000);
        return layout.exportBitmap();
    }

    @Test
    public void verticalStacksThePhotosInOrder() {
        Bitmap out = stitch(Orientation.Vertical);
        // 200 wide photos of total height 400 keep their 1:2 shape, scaled to the export width
        assertEquals(out.getWidth() * 2, out.getHeight(), 2);
        int w = out.getWidth(), h = out.getHeight();
        assertEquals(Color.RED, out.getPixel(w / 2, h / 8));
        assertEquals(Color.BLUE, out.getPixel(w / 2, h / 2));
        assertEquals(Color.BLUE, out.getPixel(w / 2, h * 7 / 8));
    }

    @Test
    public void horizontalPutsThePhotosSideBySide() {
        Bitmap out = stitch(Orientation.Horizontal);
        int w = out.getWidth(), h = out.getHeight();
        // one height: 2:1 and 2:3 photos give a 8:3 strip, red over the first three quarters
        assertEquals(w * 3 / 8f, h, 3);
        assertEquals(Color.RED, out.getPixel(w / 3, h / 2));
        assertEquals(Color.BLUE, out.getPixel(w * 7 / 8, h / 2));
    }
}
