package photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.galreria.framework.ActivityEx;
import com.galreria.media.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

import app.AppContext;
import app.base.BaseMessageHandler;
import app.photo.edit.MessageCodes;
import media.gallery.MediaLoader;
import page.BasePage;
import page.PageManager;

/** The picker on a MediaStore of three made images: a long-image cell's request (2..30 photos). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoWindowTest {
    /** MediaStore's images table, rows of PNG files written by the test. */
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] cols, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(cols);
            File[] files = getContext().getCacheDir().listFiles((d, n) -> n.endsWith(".png"));
            for (int i = 0; i < files.length; i++)
                c.addRow(new Object[]{i + 1, files[i].getPath(), "7", "Camera", files[i].length()});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    final ArrayList<Message> got = new ArrayList<>();

    PhotoWindow open(ClickEvent event) throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        Random random = new Random(1);
        for (int i = 0; i < 3; i++) {
            Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            for (int p = 0; p < 1600; p++) b.setPixel(p % 40, p / 40, random.nextInt());
            try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), i + ".png"))) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Robolectric.setupContentProvider(Media.class, "media");
        MediaLoader.instance = null;
        MediaLoader.init(RuntimeEnvironment.getApplication());
        ActivityEx activity = Robolectric.buildActivity(ActivityEx.class).setup().get();
        BaseMessageHandler owner = new BaseMessageHandler() {
            { registerMessage(MessageCodes.actionCode4); }
            @Override
            public void handleMessage(Message msg) { got.add(Message.obtain(msg)); }
        };
        PageManager.get().setRootWindow(new BasePage(activity, owner, true));
        PhotoWindow window = new PhotoWindow(activity, owner, event);
        owner.openWindow(window);
        for (int i = 0; i < 200 && window.albums.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return window;
    }

    static ClickEvent longCell() {
        ClickEvent event = new ClickEvent();
        event.action = MessageCodes.actionCode4;
        event.minCount = 2;
        event.maxCount = 30;
        return event;
    }

    void tapPhoto(PhotoWindow window, int index) {
        window.photoGrid.getChildAt(index).findViewById(R.id.photo_picker_item_mask).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoPickedPhotosReachTheCellsCode() throws Exception {
        PhotoWindow window = open(longCell());
        assertEquals(2, window.albums.size()); // all photos, Camera
        assertEquals(3, window.photoGrid.getAdapter().getItemCount());
        tapPhoto(window, 2);
        tapPhoto(window, 0);
        tapPhoto(window, 1);
        window.pickedLayout.recyclerView.getChildAt(2).performClick(); // remove the third pick
        assertTrue(window.nextView.isEnabled());
        window.nextView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        ArrayList<?> uris = (ArrayList<?>) got.get(0).obj;
        assertEquals(2, uris.size());
        ArrayList<media.gallery.ImageItem> items = MediaLoader.getInstance().getItemsInBucket("0");
        assertEquals(items.get(2).uri, uris.get(0));
        assertEquals(items.get(0).uri, uris.get(1));
        assertTrue(PageManager.get().getCurrentWindow() != window);
    }

    @Test
    public void refusesFewerThanMin() throws Exception {
        PhotoWindow window = open(longCell());
        tapPhoto(window, 0);
        assertTrue(!window.nextView.isEnabled());
        window.nextView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(got.isEmpty());
        assertSame(window, PageManager.get().getCurrentWindow());
    }
}
