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
    @Test
    public void deniedToastsThenGrantReplaysTheRequest() {
        AppContext.init(RuntimeEnvironment.getApplication());
        MediaLoader.init(RuntimeEnvironment.getApplication());
        ActivityEx activity = Robolectric.buildActivity(ActivityEx.class).setup().get();
        MainController controller = new MainController();
        PageManager.get().setRootWindow(new BasePage(activity, controller, true));
        ClickEvent event = new ClickEvent();
        event.action = MessageCodes.actionCode9;
        Message msg = Message.obtain();
        msg.what = MessageIds.msgOpenImage;
        msg.obj = event;
        MessageDispatcher.getInstance().sendMessage(msg);
        shadowOf(Looper.getMainLooper()).idle();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        assertTrue(!(PageManager.get().getCurrentWindow() instanceof PhotoWindow));

        activity.onRequestPermissionsResult(permission.IdCounter.firstId, asked, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.permission_external_storage), ShadowToast.getTextOfLatestToast());
        assertTrue(!(PageManager.get().getCurrentWindow() instanceof PhotoWindow));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        activity.onRequestPermissionsResult(permission.IdCounter.firstId, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertSameEvent(event);
    }

    @Test
    public void grantAfterFilterRequestOpensTheFilterWindow() {
        AppContext.init(RuntimeEnvironment.getApplication());
        MediaLoader.init(RuntimeEnvironment.getApplication());
        ActivityEx activity = Robolectric.buildActivity(ActivityEx.class).setup().get();
        MainController controller = new MainController();
        try {
            PageManager.get().setRootWindow(new BasePage(activity, controller, true));
            FilterTask task = new FilterTask();
            task.bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            task.callback = bitmap -> { };
            Message msg = Message.obtain();
            msg.what = MessageIds.msgOpenFilter;
            msg.obj = task;
            MessageDispatcher.getInstance().sendMessage(msg);
            shadowOf(Looper.getMainLooper()).idle();
            String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            assertTrue(!(PageManager.get().getCurrentWindow() instanceof FilterView));

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            activity.onRequestPermissionsResult(permission.IdCounter.secondId, asked, new int[]{PackageManager.PERMISSION_GRANTED});
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(PageManager.get().getCurrentWindow() instanceof FilterView);
        } finally {
            MessageDispatcher.getInstance().unregister(controller);
            ListenerDispatcher.unregister(controller);
        }
    }

    static void assertSameEvent(ClickEvent event) {
        assertTrue(PageManager.get().getCurrentWindow() instanceof PhotoWindow);
        assertEquals(event, ((PhotoWindow) PageManager.get().getCurrentWindow()).event);
    }
}
