package com.galreria.photo.lines;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/** Lines collage: the first photo whole, then a band of each other photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LinesCollageTest {

    static Bitmap photo(int color) {
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    @Test
    public void firstPhotoWholeThenABandOfEachOther() {
        Application context = RuntimeEnvironment.getApplication();
        app.AppContext.init(context);
        LinesLayout layout = new LinesLayout(context, null);
        ArrayList<Bitmap> photos = new ArrayList<>();
        photos.add(photo(Color.RED));
        photos.add(photo(Color.GREEN));
        photos.add(photo(Color.BLUE));
        layout.setupLayout(photos);
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 400, layout.getMeasuredHeight());
        int band = layout.getChildAt(1).getHeight();
        assertEquals(400 + 2 * band, layout.getHeight());

        Bitmap out = layout.captureBitmap();
        float s = out.getHeight() / (float) layout.getHeight();
        int x = out.getWidth() / 2;
        assertEquals(Color.RED, out.getPixel(x, (int) (200 * s)));
        assertEquals(Color.GREEN, out.getPixel(x, (int) ((400 + band / 2) * s)));
        assertEquals(Color.BLUE, out.getPixel(x, (int) ((400 + band * 3 / 2) * s)));
    }
}
