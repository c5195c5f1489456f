package editor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;

import app.base.BaseMessageHandler;
import app.message.ListenerDispatcher;

import app.message.MessageDispatcher;
import app.photo.edit.MessageCodes;

import com.galreria.photo.PhotoActivity;
import com.galreria.photo.tools.ToolItem2;
import com.galreria.photo.tools.bar.ToolBarListLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import page.AdContainerView;
import page.PageManager;

/** The page tests' start: the app as PhotoActivity joins it, messages posted and heard, the editor's tools tapped. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@SuppressWarnings("unchecked")
public abstract class PageTestBase {
    protected PhotoActivity activity;
    protected final ArrayList<Message> got = new ArrayList<>();
    private final ArrayList<MessageDispatcher.Receiver> receivers = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        dropHandlers();
        activity = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the splash goes
    }

    @After
    public void stopApp() throws Exception {
        dropHandlers();
    }

    /** The dispatchers live as long as the JVM: the handlers, pages and page stacks of activities and the test's receivers leave them. */
    void dropHandlers() throws Exception {
        ArrayList<Object> all = new ArrayList<>(receivers);
        for (Object o : new Object[]{MessageDispatcher.getInstance(), null}) {
            Field f = o != null ? MessageDispatcher.class.getDeclaredField("receivers") : ListenerDispatcher.class.getDeclaredField("listeners");
            f.setAccessible(true);
            SparseArray<? extends Collection<?>> lists = (SparseArray<? extends Collection<?>>) f.get(o);
            for (int i = 0; i < lists.size(); i++) all.addAll(lists.valueAt(i));
        }
        for (Object r : all) {
            if (r instanceof BaseMessageHandler || r instanceof View || r instanceof PageManager || receivers.contains(r)) {
                if (r instanceof MessageDispatcher.Receiver) MessageDispatcher.getInstance().unregister((MessageDispatcher.Receiver) r);
                if (r instanceof ListenerDispatcher.Listener) ListenerDispatcher.unregister((ListenerDispatcher.Listener) r);
            }
        }
    }

    public static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    public static AdContainerView current() {
        return PageManager.get().getCurrentWindow();
    }

    /** Records every message of the code in got; run is done on it first. */
    public void listen(int code, Consumer<Message> run) {
        MessageDispatcher.Receiver r = new MessageDispatcher.Receiver() {
            @Override public void handleMessage(Message msg) { got.add(Message.obtain(msg)); if (run != null) run.accept(msg); }
            @Override public Object handleMessageSync(Message msg) { return null; }
        };
        receivers.add(r);
        MessageDispatcher.getInstance().register(code, r);
    }

    public void post(int what, Object obj) {
        Message m = Message.obtain();
        m.what = what;
        m.obj = obj;
        MessageDispatcher.getInstance().sendMessage(m);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The editor on the photo, as actionCode9 opens it, once the photo is its first step. */
    public DoodleEditWindow openEditor(Bitmap photo) throws InterruptedException {
        post(MessageCodes.actionCode9, photo);
        DoodleEditWindow w = (DoodleEditWindow) current();
        await(() -> w.history.size() == 1);
        return w;
    }

    /** Taps the editor's tool of that id; returns the page on top after. */
    public static AdContainerView tap(DoodleEditWindow w, int tool) {
        ToolBarListLayout bar = w.findViewById(R.id.tool_bar);
        for (ToolItem2 item : bar.items) if (item.type == tool) bar.selectItem(item);
        shadowOf(Looper.getMainLooper()).idle();
        return current();
    }
}
