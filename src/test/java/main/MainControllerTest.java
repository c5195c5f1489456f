/*
 * Drives MainController through the main-thread message dispatcher and checks how it holds a page
 * back behind a storage permission request. Each test builds a fresh activity with start, posts a
 * message whose obj carries the request data, then idles the main looper so the queued message is
 * handled. The permission answer is fed back by hand through onRequestPermissionsResult with the
 * request code for that kind of request. The window on top of PageManager's stack then shows
 * whether the held page opened. The controller field is shared between start and the cleanup that
 * unregisters it.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;

import com.galreria.framework.ActivityEx;
import com.galreria.framework.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.AppContext;
import app.filter.FilterTask;
import app.filter.FilterView;
import app.message.ListenerDispatcher;
import app.message.MessageDispatcher;
import app.photo.edit.MessageCodes;
import media.gallery.MediaLoader;
import page.BasePage;
import page.PageManager;
import photo.ClickEvent;
import photo.PhotoWindow;

/** msgOpenImage asks for storage: a denial shows the toast, a later grant opens the picker. */
@RunWith(RobolectricTestRunner.class)
public class MainControllerTest {
    /**
     * Set by start and read again in the filter test's finally block, so cleanup unregisters the
     * controller that test created.
     */
    MainController controller;

    /** An activity whose root window is handled by a new controller. */
    ActivityEx start() {
        // AppContext and MediaLoader are initialised on the test application before the activity,
        // the controller and the root page are built.
        AppContext.init(RuntimeEnvironment.getApplication());
        MediaLoader.init(RuntimeEnvironment.getApplication());
        ActivityEx activity = Robolectric.buildActivity(ActivityEx.class).setup().get();
        controller = new MainController();
        // The root page takes the controller as its handler, so the stack starts from a window
        // this controller owns, and the later instanceof checks look at what gets pushed on top of
        // it.
        PageManager.get().setRootWindow(new BasePage(activity, controller, true));
        return activity;
    }

    /**
     * Sends through the dispatcher rather than calling the controller, then idles the main looper
     * so the queued message is handled before the caller asserts.
     */
    static void post(int what, Object obj) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        MessageDispatcher.getInstance().sendMessage(msg);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deniedToastsThenGrantReplaysTheRequest() {
        ActivityEx activity = start();
        ClickEvent event = new ClickEvent();
        event.action = MessageCodes.actionCode9;
        post(MessageIds.msgOpenImage, event);
        // The request is read back from the activity's shadow, and the same array is passed back
        // as the answer below, so each result lines up with what was asked for.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        // With no answer yet, the picker must not be on top.
        assertTrue(!(PageManager.get().getCurrentWindow() instanceof PhotoWindow));

        // firstId is the request code used for the photo request; the denial is one
        // PERMISSION_DENIED entry for the asked permissions.
        activity.onRequestPermissionsResult(permission.IdCounter.firstId, asked, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // The denial toast uses the framework's permission_external_storage string.
        assertEquals(activity.getString(R.string.permission_external_storage), ShadowToast.getTextOfLatestToast());
        assertTrue(!(PageManager.get().getCurrentWindow() instanceof PhotoWindow));

        // The grant is also recorded on the application, so a later permission check agrees with
        // the granted result passed in below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        activity.onRequestPermissionsResult(permission.IdCounter.firstId, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // The granted answer opens the picker with the very ClickEvent posted at the start, so the
        // held request is replayed rather than rebuilt.
        assertSameEvent(event);
    }

    @Test
    public void grantAfterFilterRequestOpensTheFilterWindow() {
        // The try/finally block unregisters the controller from both dispatchers even when an
        // assertion fails, so later tests don't get a stray handler.
        try {
            ActivityEx activity = start();
            FilterTask task = new FilterTask();
            // A small bitmap is enough and the callback does nothing, because only the window that
            // opens is checked.
            task.bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            task.callback = bitmap -> { };
            post(MessageIds.msgOpenFilter, task);
            String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            assertTrue(!(PageManager.get().getCurrentWindow() instanceof FilterView));

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            // secondId is the request code for the filter request, not the firstId used for the
            // picker.
            activity.onRequestPermissionsResult(permission.IdCounter.secondId, asked, new int[]{PackageManager.PERMISSION_GRANTED});
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(PageManager.get().getCurrentWindow() instanceof FilterView);
        } finally {
            MessageDispatcher.getInstance().unregister(controller);
            ListenerDispatcher.unregister(controller);
        }
    }

    /**
     * Checks that the picker is on top and that it holds the event that was posted.
     */
    static void assertSameEvent(ClickEvent event) {
        assertTrue(PageManager.get().getCurrentWindow() instanceof PhotoWindow);
        assertEquals(event, ((PhotoWindow) PageManager.get().getCurrentWindow()).event);
    }
}
