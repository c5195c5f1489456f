/*
 * Robolectric tests that open the doodle window in brush, mosaic and shape mode by sending
 * MSG_OPEN_ASSET with a DoodleSession. Each test draws one horizontal stroke with synthetic
 * touches, undoes it, draws again and confirms. setUp must run first: it initialises the app
 * context, starts an activity and constructs DoodleMessageHandler. The session callback stores the
 * confirmed bitmap and mode in fields that the checks then read.
 */
package app.doodle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.galreria.doodle.R;
import com.galreria.doodle.base.DoodleWindow;
import com.galreria.doodle.core.DoodleMode;
import com.galreria.doodle.core.DoodleView;
import com.galreria.framework.ActivityEx;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.AppContext;
import app.brush.BrushPanel;
import app.message.MessageDispatcher;
import mosaic.MosaicView;
import page.PageManager;
import shape2.ShapePanel;

/** The editor's brush, mosaic and shape tools: open by message, draw by touch, undo, confirm. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class DoodleWindowTest {
    Bitmap source;
    /**
     * Both this and resultMode are set only by the session callback on confirm, and stay null
     * until then.
     */
    Bitmap result;
    DoodleMode resultMode;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(ActivityEx.class).setup().get();
        // The instance is not stored, so only the effects of its constructor matter here.
        new DoodleMessageHandler();
        // a gradient, so a pixel mosaic differs from it
        source = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 100; x++) {
                // Each pixel gets a distinct colour; for example (50,50) is rgb(100, 155, 500 %
                // 256 = 244), so averaging a block around it changes it.
                source.setPixel(x, y, Color.rgb(x * 2, 255 - y * 2, (x * 7 + y * 3) % 256));
            }
        }
    }

    private DoodleWindow open(DoodleMode mode) {
        DoodleSession session = new DoodleSession();
        session.mode = mode;
        session.bitmap = source;
        session.callback = (bitmap, m) -> {
            result = bitmap;
            resultMode = m;
        };
        Message message = Message.obtain();
        message.what = DoodleMessages.MSG_OPEN_ASSET;
        message.obj = session;
        MessageDispatcher.getInstance().sendMessage(message);
        // Runs the posted open, so the current window is the doodle window that was just created.
        shadowOf(Looper.getMainLooper()).idle();
        return (DoodleWindow) PageManager.get().getCurrentWindow();
    }

    // a horizontal stroke across the middle of the bitmap, from x 25 to 75 at y 50
    private void stroke(DoodleView view) {
        // Maps bitmap coordinates to view coordinates, so the stroke lands on bitmap row 50
        // whatever the view's scale.
        float y = view.toLocalY(50);
        float[] xs = {view.toLocalX(25), view.toLocalX(50), view.toLocalX(75)};
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // Down at x 25, move at x 50, up at x 75, each 10 ms apart, with no meta state.
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], xs[i], y, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        // Lets work posted by the touch handling run before the bitmap is exported.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void drawUndoConfirm(DoodleMode mode, Class<?> type) {
        DoodleWindow window = open(mode);
        assertTrue(type.isInstance(window));
        DoodleView view = window.doodleView;
        assertTrue(view.getWidth() > 0);

        stroke(view);
        Bitmap drawn = view.exportBitmap();
        // The stroke changes the middle pixel but leaves rows 10 and 90 untouched, which bounds
        // the stroke to less than 40 pixels on each side.
        assertNotEquals(source.getPixel(50, 50), drawn.getPixel(50, 50));
        assertEquals(source.getPixel(50, 10), drawn.getPixel(50, 10));
        assertEquals(source.getPixel(50, 90), drawn.getPixel(50, 90));

        // Step back removes the only stroke, restoring the source pixel.
        window.findViewById(R.id.step_back_button).performClick();
        assertEquals(source.getPixel(50, 50), view.exportBitmap().getPixel(50, 50));

        // A second stroke is drawn so that confirm hands back a changed bitmap.
        stroke(view);
        window.findViewById(R.id.doodle_bottom_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(result);
        // The callback reports the same mode the session was opened with.
        assertEquals(mode, resultMode);
        assertNotEquals(source.getPixel(50, 50), result.getPixel(50, 50));
        assertEquals(source.getPixel(50, 10), result.getPixel(50, 10));
    }

    @Test
    public void brushStroke() {
        drawUndoConfirm(DoodleMode.BRUSH, BrushPanel.class);
    }

    @Test
    public void mosaicStroke() {
        drawUndoConfirm(DoodleMode.MOSAIC, MosaicView.class);
    }

    @Test
    public void shapeStroke() {
        drawUndoConfirm(DoodleMode.SHAPE, ShapePanel.class);
    }
}
