package editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.Message;

import app.AppContext;
import app.doodle.DoodleMessages;
import app.doodle.DoodleSession;
import app.message.MessageDispatcher;
import app.photo.edit.EditMessageIds;

import com.galreria.framework.ActivityEx;
import com.galreria.photo.tools.ToolItem2;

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

import page.PageManager;
import photo.PhotoSelection;

/** Editor (issue 6): open on actionCode9, a tool's result is a step, undo/redo, confirm to the save page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    ActivityEx activity;
    EditorMessageHandler handler;
    final ArrayList<Message> got = new ArrayList<>();
    final ArrayList<MessageDispatcher.Receiver> receivers = new ArrayList<>();

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(ActivityEx.class).setup().get();
        handler = new EditorMessageHandler();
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

    void post(int what, Object obj) {
        Message m = Message.obtain();
        m.what = what;
        m.obj = obj;
        MessageDispatcher.getInstance().sendMessage(m);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editorStepsUndoRedoAndConfirm() throws Exception {
        post(app.photo.edit.MessageCodes.actionCode9, solid(40, 30, Color.RED));
        DoodleEditWindow w = (DoodleEditWindow) PageManager.get().getCurrentWindow();
        await(() -> w.history.size() == 1);

        // the brush tool posts its message with the photo; the result comes back as a new step
        Bitmap blue = solid(40, 30, Color.BLUE);
        listen(DoodleMessages.MSG_OPEN_ASSET, m -> {
            DoodleSession s = (DoodleSession) m.obj;
            assertEquals(Color.RED, s.bitmap.getPixel(1, 1));
            s.callback.onResult(blue, s.mode);
        });
        for (ToolItem2 item : ToolItemList.createToolItems()) {
            if (item.type == ToolItem2.BRUSH) w.onToolSelected(item);
        }
        await(() -> w.history.size() == 2);
        assertSame(blue, w.currentBitmap);

        w.stepBackButton.performClick();
        await(() -> w.currentBitmap != blue);
        assertEquals(Color.RED, w.currentBitmap.getPixel(2, 2));
        w.stepForwardButton.performClick();
        await(() -> w.currentBitmap.getPixel(2, 2) == Color.BLUE);

        listen(EditMessageIds.APPLY_PHOTOS, null);
        w.findViewById(R.id.menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhotoSelection sel = (PhotoSelection) got.get(got.size() - 1).obj;
        assertSame(w.currentBitmap, sel.bitmaps.get(0));
    }
}
