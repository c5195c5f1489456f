/*
 * Runs two rendering checks. runOnQueue hands a RenderTask to a RenderQueue, then polls while
 * draining the main looper until the task's callback has stored its bitmap in the shared arrays.
 * The colour test finds the registry item titled Red and uses draw to paint a uniform photo
 * through its colour filter at full and half strength.
 */
package render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import app.AppContext;
import app.colorfilter.ColorFilterFactory;
import app.filter2.BrightnessFilter;
import app.filter2.ShaderFilter;
import filter.FilterItem;
import filter.FilterRegistry;

/** The GL job runner (Robolectric's EGL/GLES stand in for the GPU) and the colour-matrix group. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenderQueueTest {
    /**
     * The lambda in runOnQueue writes through these single slots: called is cleared before each
     * run, and result keeps the last bitmap a callback passed, which may be null.
     */
    final Bitmap[] result = new Bitmap[1];
    final boolean[] called = new boolean[1];

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    Bitmap runOnQueue(RenderQueue queue, ShaderFilter filter, Bitmap photo) throws InterruptedException {
        called[0] = false;
        RenderTask task = new RenderTask();
        task.bitmap = photo;
        task.filter = filter;
        task.callback = b -> { called[0] = true; result[0] = b; };
        queue.submit(task);
        // Polls up to 200 times at 10 ms, about two seconds, and stops as soon as the callback
        // fires.
        for (int i = 0; i < 200 && !called[0]; i++) {
            Thread.sleep(10);
            // Runs any work queued on Robolectric's main looper so that a callback posted there
            // can fire.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A timeout fails here rather than returning the previous run's bitmap.
        assertEquals(true, called[0]);
        return result[0];
    }

    @Test
    public void filterRunsOnGlThreadAndFailsWithoutItsShader() throws InterruptedException {
        // A blank 30×20 photo, since only the output's size is checked.
        Bitmap photo = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        RenderQueue queue = new RenderQueue();
        // the renderer's built-in pass-through program: pixels are read back at the photo's size
        Bitmap out = runOnQueue(queue, new ShaderFilter(), photo);
        assertNotNull(out);
        assertEquals(30, out.getWidth());
        assertEquals(20, out.getHeight());
        // the adjust shader asset is absent: the job gives null instead of throwing
        assertNull(runOnQueue(queue, new BrightnessFilter(), photo));
        queue.quit();
    }

    @Test
    public void colourItemAppliesItsMatrix() {
        // Keeps the last item titled Red; with none, red stays null and reading its kind throws.
        ArrayList<FilterItem> items = FilterRegistry.getItems(FilterRegistry.color);
        FilterItem red = null;
        for (FilterItem item : items) {
            if ("Red".equals(item.title)) {
                red = item;
            }
        }
        assertEquals(1, red.kind);
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(100, 50, 20));
        Bitmap full = draw(photo, ColorFilterFactory.createDefault(red));
        // Full strength lifts red from 100 to 160, an offset of 60, and leaves green and blue
        // alone.
        assertEquals(Color.rgb(160, 50, 20), full.getPixel(1, 1));
        // half strength: half of the matrix's red offset
        Bitmap half = draw(photo, ColorFilterFactory.create(50, red));
        // 100 + 60 / 2 = 130.
        assertEquals(Color.rgb(130, 50, 20), half.getPixel(1, 1));
    }

    /**
     * Draws the photo once onto a new ARGB_8888 bitmap of the same size, through a paint holding
     * the filter, and leaves the photo unchanged.
     */
    static Bitmap draw(Bitmap photo, android.graphics.ColorFilter filter) {
        Bitmap out = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        new Canvas(out).drawBitmap(photo, 0, 0, paint);
        return out;
    }
}
