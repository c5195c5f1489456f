package app.image.request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import app.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** An image file loads through Glide at its own size when it is smaller than the preferred size. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageRequestBuilderTest {
    @Test
    public void fileLoadsThroughGlide() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        Bitmap src = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.RED);
        File file = File.createTempFile("img", ".png");
        try (FileOutputStream os = new FileOutputStream(file)) {
            src.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        AtomicReference<Bitmap> result = new AtomicReference<>();
        // Glide's blocking get() must not run on the main thread.
        Thread t = new Thread(() -> result.set(ImageRequestBuilder.fromModel(file.getPath()).submit()));
        t.start();
        for (int i = 0; i < 1000 && t.isAlive(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            t.join(10);
        }
        assertEquals(40, result.get().getWidth());
        assertEquals(Color.RED, result.get().getPixel(5, 5));
    }
}
