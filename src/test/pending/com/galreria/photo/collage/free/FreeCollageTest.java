package com.galreria.photo.collage.free;

import static org.junit.Assert.assertTrue;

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

/** Free collage: two photos laid on the canvas both show in the export. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeCollageTest {

    static Bitmap photo(int color) {
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    static int count(Bitmap out, int color) {
        int n = 0;
        for (int y = 0; y < out.getHeight(); y += 4)
            for (int x = 0; x < out.getWidth(); x += 4)
                if (out.getPixel(x, y) == color) n++;
        return n;
    }

    @Test
    public void bothPhotosShow() {
        Application context = RuntimeEnvironment.getApplication();
        app.AppContext.init(context);
        app.util.ScreenInfo.update(context);
        FreeLayout layout = new FreeLayout(context, null);
        ArrayList<Bitmap> photos = new ArrayList<>();
        photos.add(photo(Color.RED));
        photos.add(photo(Color.BLUE));
        layout.setupLayout(photos);
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 300, 400);
        Bitmap out = layout.exportBitmap();
        assertTrue(count(out, Color.RED) > 0);
        assertTrue(count(out, Color.BLUE) > 0);
    }
}
