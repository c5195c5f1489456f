package editor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;

import app.base.BaseMessageHandler;
import app.message.ListenerDispatcher;
import app.message.MessageDispatcher;
import app.photo.edit.MessageCodes;

import com.bumptech.glide.Glide;
import com.galreria.photo.collage.AppRun;
import com.galreria.photo.tools.ToolItem2;
import com.galreria.photo.tools.bar.ToolBarLayout;
import com.galreria.photo.tools.bar.ToolBarListLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Consumer;

import page.AdContainerView;
import page.PageManager;

/** The editor's pages as the app joins them (AppRun starts it): messages posted and heard, the editor's tools tapped. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@SuppressWarnings("unchecked")
public abstract class PageTestBase {
    protected final ArrayList<Message> got = new ArrayList<>();
    private final ArrayList<MessageDispatcher.Receiver> receivers = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        clean();
        AppRun.start();
    }

    @After
    public void clean() throws Exception {
        // Glide's bitmap pool would lend earlier bitmaps to later decodes, which the host does not redraw
        Glide.tearDown();
        // the dispatchers outlive the tests' activities (none is destroyed): their handlers, pages and page stacks leave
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

    /** Records every message of the code in got; run is done on it first. */
    public void listen(int code, Consumer<Message> run) {
        MessageDispatcher.Receiver r = new MessageDispatcher.Receiver() {
            @Override public void handleMessage(Message msg) { got.add(Message.obtain(msg)); if (run != null) run.accept(msg); }
            @Override public Object handleMessageSync(Message msg) { return null; }
        };
        receivers.add(r);
        MessageDispatcher.getInstance().register(code, r);
    }

    public static void post(int what, Object obj) {
        Message m = Message.obtain();
        m.what = what;
        m.obj = obj;
        MessageDispatcher.getInstance().sendMessage(m);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The editor on the photo, as actionCode9 opens it, once the photo is its first step. */
    public static DoodleEditWindow openEditor(android.graphics.Bitmap photo) throws InterruptedException {
        post(MessageCodes.actionCode9, photo);
        DoodleEditWindow w = AppRun.top();
        AppRun.await(() -> w.history.size() == 1);
        return w;
    }

    /** Taps the tool of that id on the page's tool bar (the editor's, or an edit page's); returns the page on top after. */
    public static <T extends AdContainerView> T tap(View page, int tool) {
        View v = page.findViewById(R.id.tool_bar);
        ToolBarListLayout bar = v instanceof ToolBarLayout ? ((ToolBarLayout) v).toolList : (ToolBarListLayout) v;
        for (ToolItem2 item : bar.items) if (item.type == tool) bar.selectItem(item);
        shadowOf(Looper.getMainLooper()).idle();
        return AppRun.top();
    }
}
