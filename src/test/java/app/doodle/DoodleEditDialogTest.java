package app.doodle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.Message;

import com.galreria.framework.ActivityEx;
import com.galreria.umeng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.AppContext;
import app.base.BaseMessageHandler;
import editor.EditorWindowParams;
import page.BasePage;
import page.PageManager;

/** The overlay page, opened as EditorMessageHandler opens it: apply hands back the framed photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DoodleEditDialogTest {
    Bitmap result;

    @Test
    public void applyReturnsThePhotoInTheTemplate() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        ActivityEx activity = Robolectric.buildActivity(ActivityEx.class).setup().get();
        BaseMessageHandler handler = new BaseMessageHandler() {
            @Override
            public void handleMessage(Message msg) {
            }
        };
        BasePage root = new BasePage(activity, handler, true);
        PageManager.get().setRootWindow(root);
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        EditorWindowParams params = new EditorWindowParams();
        params.bitmap = photo;
        params.callback = b -> result = b;
        DoodleEditDialog dialog = new DoodleEditDialog(activity, handler);
        dialog.setupWindow(params);
        handler.windows.show(dialog);
        // the template's masks load on a worker thread once the page has its size
        for (int i = 0; i < 40 && dialog.pipLayout.maskLayout.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            dialog.pipLayout.invalidate();
            Thread.sleep(25);
        }
        assertTrue(dialog.pipLayout.maskLayout.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        dialog.findViewById(R.id.pip_apply).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull(result);
        assertSame(root, PageManager.get().getCurrentWindow());
        assertEquals(dialog.pipLayout.getWidth(), result.getWidth());
        // the photo shows in the template's hole, the frame around it
        assertEquals(Color.GREEN, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        assertTrue(result.getPixel(2, 2) != Color.GREEN);
    }
}
