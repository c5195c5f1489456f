/*
 * Exercises the framework's message and page plumbing on a bare activity through a Recorder
 * handler that logs every posted, synchronous and event delivery and counts back presses. The
 * routing test checks that posts wait for the main looper, that synchronous sends return the
 * handler's value, that events reach only registered handlers, and that destroying the activity
 * stops delivery. The page test walks PageManager's stack through back keys, close and the
 * activity's back press. The last test checks that cancelling a scheduled target before its delay
 * also stops its prepare step.
 */
package page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import com.galreria.framework.ActivityEx;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;

import app.base.BaseMessageHandler;
import app.message.ListenerDispatcher;
import app.message.MessageCodes;
import app.message.MessageData;
import app.message.MessageDispatcher;
import app.util.ThreadUtils;

/** Message routing, events and the page stack's push/back/close. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    /**
     * Logs each delivery as a string in got, so a test can compare order and kind.
     * handleMessageSync returns the recorder itself, so the sender can tell which handler
     * answered.
     */
    static class Recorder extends BaseMessageHandler {
        final ArrayList<String> got = new ArrayList<>();
        int backs;

        Recorder(int code) {
            // Registers for its one code when built. Codes come from MessageCodes.nextId, so two
            // recorders in a test never share one.
            registerMessage(code);
        }

        @Override
        public void handleMessage(Message msg) {
            got.add("post " + msg.what);
        }

        @Override
        public Object handleMessageSync(Message msg) {
            got.add("sync " + msg.what);
            return this;
        }

        @Override
        public void onEvent(MessageData data) {
            got.add("event " + data.what);
        }

        /**
         * Counts the call and returns false, leaving back unconsumed, so a page goes on to close.
         */
        @Override
        public boolean handleBack(AdContainerView page) {
            backs++;
            return false;
        }
    }

    ActivityController<ActivityEx> controller;
    ActivityEx activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(ActivityEx.class).setup();
        activity = controller.get();
    }

    @Test
    public void messagesReachOnlyTheirHandler() {
        int a = MessageCodes.nextId(), b = MessageCodes.nextId();
        Recorder ra = new Recorder(a), rb = new Recorder(b);
        // A handler built after setUp takes that activity as its context.
        assertSame(activity, ra.context);
        MessageDispatcher.getInstance().sendMessage(a);
        // sendMessage only queues, so nothing is recorded until the main looper is idled.
        assertTrue(ra.got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // sendMessageSync runs the handler at once and hands back what handleMessageSync returned,
        // here the recorder itself.
        assertSame(rb, MessageDispatcher.getInstance().sendMessageSync(b));
        assertEquals("[post " + a + "]", ra.got.toString());
        assertEquals("[sync " + b + "]", rb.got.toString());

        int type = 9000;
        ra.registerEvent(type);
        ListenerDispatcher.dispatchEvent(new MessageData(type, "x"));
        // Index 1 because the posted message sits at index 0. rb never registered for the event,
        // so it still has only its sync entry.
        assertEquals("event " + type, ra.got.get(1));
        assertEquals(1, rb.got.size());

        // the handlers go with their activity: a relaunch builds a new set, not a second one
        controller.destroy();
        // After destroy neither the sync send nor the event reaches ra, so its list keeps the two
        // entries from before.
        MessageDispatcher.getInstance().sendMessageSync(a);
        ListenerDispatcher.dispatchEvent(new MessageData(type, "x"));
        assertEquals(2, ra.got.size());
    }

    @Test
    public void pageStackPushBackCloseAndRoot() {
        Recorder owner = new Recorder(MessageCodes.nextId());
        PageManager pages = PageManager.get();
        // The true flag marks the root page given to setRootWindow.
        BasePage root = new BasePage(activity, owner, true);
        pages.setRootWindow(root);
        BasePage first = new BasePage(activity, owner);
        // openWindow goes through the handler onto the same PageManager stack, so first is now on
        // top.
        owner.openWindow(first);
        assertSame(first, owner.getCurrentWindow());

        // back: the page, then its handler, then the page closes
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back acts on a full down/up pair; owner.backs shows the handler was asked once before
        // the page closed.
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, owner.backs);
        assertSame(root, pages.getCurrentWindow());
        // The closed page is detached from the container.
        assertNull(first.getParent());

        BasePage second = new BasePage(activity, owner);
        pages.pushWindow(second);
        // close on the top page pops it just as back did.
        second.close();
        assertSame(root, pages.getCurrentWindow());

        // at the root, back goes to the handler and the root stays
        activity.onBackPressed();
        assertEquals(2, owner.backs);
        assertSame(root, pages.getRootWindow());
        // The root page stays attached to the manager's container.
        assertSame(pages.container, root.getParent());
    }

    @Test
    public void cancelBeforeTheDelayStopsATaskWithPrepare() {
        ArrayList<String> ran = new ArrayList<>();
        Runnable target = () -> ran.add("target");
        // Cancel is keyed on the target runnable. Idling two seconds of looper time then lets any
        // delayed work run, and the empty list shows neither the prepare step nor the target ran.
        ThreadUtils.schedule(2, () -> ran.add("prepare"), target, null, true, 1000);
        ThreadUtils.cancel(target);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ran.isEmpty());
    }
}
