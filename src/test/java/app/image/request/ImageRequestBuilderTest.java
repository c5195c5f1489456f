/*
 * Robolectric tests that load a small PNG both through ImageRequestBuilder and through Glide
 * directly. The @Before method writes a 40 by 20 red PNG to a temp file. load runs each blocking
 * request on a worker thread while the test thread keeps idling the main looper, so that work
 * Glide posts to the main looper can run.
 */
package app.image.request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import app.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Images load through Glide, set up by the manifest's module (com.galreria.glide.GlideMode). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageRequestBuilderTest {
    File file;

    @Before
    public void makeImage() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        Bitmap src = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.RED);
        file = File.createTempFile("img", ".png");
        try (FileOutputStream os = new FileOutputStream(file)) {
            src.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    /** Glide's blocking get() must not run on the main thread. */
    static Bitmap load(Callable<Bitmap> call) throws Exception {
        AtomicReference<Bitmap> result = new AtomicReference<>();
        Thread t = new Thread(() -> {
            try {
                // A swallowed exception leaves the result null, so the test then fails on the
                // returned bitmap.
                result.set(call.call());
            } catch (Exception ignored) {
            }
        });
        t.start();
        // At most 1000 rounds of idle and a 10 ms join, about 10 s in all; if the thread is still
        // running after that, the result stays null.
        for (int i = 0; i < 1000 && t.isAlive(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            t.join(10);
        }
        return result.get();
    }

    @Test
    public void fileLoadsAtItsOwnSizeWhenSmallerThanPreferred() throws Exception {
        Bitmap bitmap = load(() -> ImageRequestBuilder.fromModel(file.getPath()).submit());
        // 40 px wide: the file is smaller than the preferred size and is not scaled up.
        assertEquals(40, bitmap.getWidth());
        assertEquals(Color.RED, bitmap.getPixel(5, 5));
    }

    @Test
    public void requestsCarryTheModulesDefaultOptions() throws Exception {
        RequestBuilder<Bitmap> request = Glide.with(AppContext.getContext()).asBitmap().load(Uri.fromFile(file));
        // The request's options match a fresh set that holds only DecodeFormat.DEFAULT.
        assertEquals(new RequestOptions().format(DecodeFormat.DEFAULT).getOptions(), request.getOptions());
        Bitmap bitmap = load(() -> request.submit().get());
        assertEquals(Bitmap.Config.ARGB_8888, bitmap.getConfig());
        // The loaded image keeps its height of 20 and decodes as ARGB_8888.
        assertEquals(20, bitmap.getHeight());
    }
}
