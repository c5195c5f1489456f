package app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Message;

import app.AppContext;
import app.base.BaseMessageHandler;
import com.galreria.umeng.R;
import editor.EditorWindowParams;
import app.colorpanel.ColorSelection;
import app.message.MessageCodes;
import app.message.MessageDispatcher;
import app.photo.edit.EditMessageIds;
import app.popup.hint.InflatedPopupView;
import app.ratio.AspectRatio;

import com.galreria.framework.ActivityEx;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import photo.PhotoSelection;
import seekbar.SeekState;

/** Background page (issue 10) and select page (issue 23). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundPagesTest {
    ActivityEx activity;
    BaseMessageHandler handler;
    final ArrayList<Message> got = new ArrayList<>();
    final ArrayList<MessageDispatcher.Receiver> receivers = new ArrayList<>();

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(ActivityEx.class).setup().get();
        handler = new BaseMessageHandler();
    }

    @After
    public void tearDown() {
        MessageDispatcher.getInstance().unregister(handler);
        for (MessageDispatcher.Receiver r : receivers) MessageDispatcher.getInstance().unregister(r);
    }

    static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Records every message of the code; run is done on it first. */
    void listen(int code, java.util.function.Consumer<Message> run) {
        MessageDispatcher.Receiver r = new MessageDispatcher.Receiver() {
            @Override public void handleMessage(Message msg) { got.add(Message.obtain(msg)); if (run != null) run.accept(msg); }
            @Override public Object handleMessageSync(Message msg) { return null; }
        };
        receivers.add(r);
        MessageDispatcher.getInstance().register(code, r);
    }

    BackgroundEditFragment openBackground(Bitmap[] result) {
        EditorWindowParams p = new EditorWindowParams();
        p.bitmap = solid(60, 30, Color.RED);
        p.callback = b -> result[0] = b;
        // as EditorMessageHandler.openColorAdjust does on actionCode14
        BackgroundEditFragment page = new BackgroundEditFragment(activity, handler);
        page.setupWindow(p);
        handler.openWindow(page);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void backgroundColourAtSquareComesBackSquare() throws Exception {
        Bitmap[] result = new Bitmap[1];
        BackgroundEditFragment page = openBackground(result);
        ColorSelection green = new ColorSelection();
        green.drawable = new ColorDrawable(Color.GREEN);
        page.onSelected(green);
        AspectRatio square = new AspectRatio();
        square.ratio = 1f;
        page.onAspectSelected(square);
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.menu).performClick();
        await(() -> result[0] != null);
        assertEquals(result[0].getWidth(), result[0].getHeight());
        assertEquals(Color.GREEN, result[0].getPixel(0, 0));
    }

    @Test
    public void lockedPatternAsksForUnlock() throws Exception {
        Bitmap[] result = new Bitmap[1];
        BackgroundEditFragment page = openBackground(result);
        listen(MessageCodes.REQUEST_UNLOCK, null);
        ColorSelection pattern = new ColorSelection();
        pattern.drawable = new ColorDrawable(Color.GRAY);
        pattern.withAlpha = true; // a locked pattern
        page.onSelected(pattern);
        page.findViewById(R.id.menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        assertNull(result[0]);
    }

    @Test
    public void selectPageBorderThenConfirmGoesToSavePage() throws Exception {
        InflatedPopupView page = new InflatedPopupView(activity, handler);
        page.setupWindow(solid(50, 50, Color.RED));
        handler.openWindow(page);
        SeekState border = new SeekState();
        border.order = 2;
        border.value = 8;
        page.onValueChanged(border);
        listen(EditMessageIds.APPLY_PHOTOS, null);
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhotoSelection sel = (PhotoSelection) got.get(0).obj;
        assertNotNull(sel.bitmaps.get(0));
        assertEquals(8, page.backgroundView.getBorderSize());
    }
}
