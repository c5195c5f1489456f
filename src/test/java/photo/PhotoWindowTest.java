/*
 * Runs the photo picker end to end on a MediaStore the test builds: three seeded PNGs in the cache
 * directory, a content provider listing them, and input streams for their row URIs. start grants
 * the storage permissions, launches PhotoActivity, waits out the start-up screen and returns the
 * main screen. One test goes from the tools tab to the brush with one picked photo. The other taps
 * the home page's lines cell, checks the minimum-count rule and removal from the picked strip, and
 * ends on the border editor with two photos. await here polls without asserting, so each test
 * asserts afterward.
 */
package photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.galreria.media.R;
import com.galreria.photo.PhotoActivity;
import com.galreria.photo.collage.AppRun;
import com.galreria.photo.home.EntranceLayout;
import com.galreria.photo.home.HomePage;
import com.galreria.photo.main.MainPageContainer;
import com.galreria.photo.tools.ToolItem;
import com.galreria.photo.tools.ToolItem2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

import media.gallery.MediaLoader;
import page.PageManager;
import photo.editor.BorderEditFragment;

/** The lines cell (2..30 photos) and a tools tab tool (one photo) through the picker, on a MediaStore of three images the test makes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoWindowTest {
    /** MediaStore's images table: rows 1..3 are the files 0..2.png. */
    public static class Media extends ContentProvider {
        /**
         * The provider holds no state; rows are built on each query.
         */
        public boolean onCreate() { return true; }
        /**
         * Ignores selection, arguments and sort order and returns the same three rows for every
         * query, under whatever column names the caller passes.
         */
        public Cursor query(Uri u, String[] cols, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(cols);
            for (int i = 0; i < 3; i++) {
                File f = new File(getContext().getCacheDir(), i + ".png");
                // Values go in a fixed order (id 1..3, file path, two constants, file size) and
                // fill the caller's columns by position, so they must follow the loader's
                // projection. The shared "Camera" value gives all three one album besides the
                // all-photos entry.
                c.addRow(new Object[]{i + 1, f.getPath(), "7", "Camera", f.length()});
            }
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    static void fillMediaStore() throws IOException {
        // Seed 1 gives the same three images on every run.
        Random random = new Random(1);
        for (int i = 0; i < 3; i++) {
            Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            // 1600 is 40 × 40, so every pixel gets a random ARGB value, alpha included.
            for (int p = 0; p < 1600; p++) b.setPixel(p % 40, p / 40, random.nextInt());
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Reading the images row URI 1, 2 or 3 opens the matching file, so opening a picked
            // photo reads real PNG bytes.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                    Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + (i + 1)), () -> {
                        try { return new FileInputStream(file); } catch (IOException e) { throw new RuntimeException(e); }
                    });
        }
        // The provider is registered under the "media" authority that MediaStore URIs use, so
        // MediaLoader's queries reach Media.
        Robolectric.setupContentProvider(Media.class, "media");
        // Clearing the singleton makes init build a new loader over this provider rather than keep
        // one from an earlier test.
        MediaLoader.instance = null;
        MediaLoader.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Unlike the other awaits this one does not assert; callers check the outcome themselves.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Clicks, then runs whatever the click queued on the main looper.
     */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app with the storage permissions on the test's MediaStore: the main screen once the splash has gone and the agreement is given. */
    static MainPageContainer start() throws IOException {
        fillMediaStore();
        // The older storage permissions and READ_MEDIA_IMAGES are all granted up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        Robolectric.buildActivity(PhotoActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // splash gone
        // The agreement is accepted, so the main screen becomes the current window.
        AppRun.agree();
        return (MainPageContainer) PageManager.get().getCurrentWindow();
    }

    /** Tools tab -> brush -> picker -> one photo -> Next: the editor runs the brush, whose page is on top. */
    @Test
    public void toolsTabToolThroughThePickerOpensTheToolPage() throws Exception {
        MainPageContainer main = start();
        // Switches the main screen to the tools tab.
        tap(main.findViewById(com.galreria.umeng.R.id.second_layout));
        // Taps the view, anywhere under the main screen, whose tag is the brush tool item.
        tap(AppRun.find(main, v -> v.getTag() instanceof ToolItem && ((ToolItem) v.getTag()).code == ToolItem2.BRUSH));
        PhotoWindow window = (PhotoWindow) PageManager.get().getCurrentWindow();
        // Thumbnails load asynchronously; three children means every row of the test's store is
        // shown.
        await(() -> window.photoGrid.getChildCount() == 3);
        // Taps go to each item's mask view, which toggles its pick.
        tap(window.photoGrid.getChildAt(0).findViewById(R.id.photo_picker_item_mask));
        tap(window.nextView);
        await(() -> PageManager.get().getCurrentWindow() instanceof app.brush.BrushPanel);
        assertEquals(app.brush.BrushPanel.class, PageManager.get().getCurrentWindow().getClass());
    }

    @Test
    public void linesCellTakesTwoPickedPhotosToTheLinesCollage() throws Exception {
        // currentPage of the main screen is the home page holding the entrance cells.
        HomePage home = (HomePage) start().currentPage;
        ViewGroup cells = (ViewGroup) home.scrollTarget;
        // The cells have no size until measured. A 1080 by 4000 layout gives every cell real
        // bounds before the loop looks for one to tap.
        cells.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        cells.layout(0, 0, 1080, 4000);
        for (int i = 0; i < cells.getChildCount(); i++) {
            View cell = cells.getChildAt(i);
            if (cell instanceof EntranceLayout && ((EntranceLayout) cell).item.code == 4) tap(cell);
        }
        PhotoWindow window = (PhotoWindow) PageManager.get().getCurrentWindow();
        // Albums arrive from the loader asynchronously.
        await(() -> !window.albums.isEmpty());
        assertEquals(2, window.albums.size()); // all photos, Camera
        assertEquals(3, window.photoGrid.getAdapter().getItemCount());
        // One pick is fewer than the cell's minimum of two, so next stays disabled and a tap on it
        // leaves the picker on top.
        tap(window.photoGrid.getChildAt(2).findViewById(R.id.photo_picker_item_mask));
        assertFalse(window.nextView.isEnabled()); // fewer than min: next does nothing
        tap(window.nextView);
        assertSame(window, PageManager.get().getCurrentWindow());
        // With these two, three photos are picked.
        tap(window.photoGrid.getChildAt(0).findViewById(R.id.photo_picker_item_mask));
        tap(window.photoGrid.getChildAt(1).findViewById(R.id.photo_picker_item_mask));
        tap(window.pickedLayout.recyclerView.getChildAt(2)); // remove the third pick
        // Two picks remain, which meets the minimum, so next now opens the collage editor.
        tap(window.nextView);
        BorderEditFragment page = (BorderEditFragment) PageManager.get().getCurrentWindow();
        // The lines layout fills once the page has loaded the two photos.
        await(() -> page.linesLayout.getItemCount() == 2);
        assertEquals(2, page.linesLayout.getItemCount());
    }
}
