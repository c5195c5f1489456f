/*
 * Opens the save page by posting EffectItem.msgOpenPromo with a PhotoSelection of bitmaps after
 * PhotoActivity has started, and checks its outcomes. Saving inserts a MediaStore row per bitmap
 * as PNG with a current DATE_TAKEN and writes bytes that decode to the same pixels; the home
 * action then returns to the main screen. Sharing ends in a system chooser around an
 * ACTION_SEND_MULTIPLE intent of FileProvider content URIs, and an empty selection leaves the main
 * screen on top. Page work finishes off the main thread, so await polls with real sleeps and
 * looper idles.
 */
package photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.galreria.photo.PhotoActivity;
import com.galreria.photo.collage.AppRun;
import com.galreria.photo.main.MainPageContainer;
import com.galreria.umeng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;

import app.message.MessageDispatcher;
import page.PageManager;
import photoedit.EffectItem;
import share.ShareWindow;

/** The save page as HomeController opens it on msgOpenPromo: save to MediaStore (dated now), share, nothing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSaveDialogTest {
    /**
     * Seeded random pixels make each bitmap distinct, so a swapped or wrong file would fail the
     * compare. Alpha is forced to 0xff so the PNG round trip is exact. 600 is 30 × 20 pixels,
     * walked row by row with p % 30 and p / 30.
     */
    static Bitmap noise(int seed) {
        Random random = new Random(seed);
        Bitmap b = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        for (int p = 0; p < 600; p++) b.setPixel(p % 30, p / 30, 0xff000000 | random.nextInt());
        return b;
    }

    /**
     * Up to 300 rounds of a 10 ms sleep plus a looper idle, about three seconds, then fails if
     * done still does not hold.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static Object open(Bitmap... bitmaps) {
        Robolectric.buildActivity(PhotoActivity.class).setup();
        // Three seconds of looper time let the start-up screen run out before AppRun.agree accepts
        // the agreement.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppRun.agree();
        PhotoSelection selection = new PhotoSelection();
        for (Bitmap b : bitmaps) selection.bitmaps.add(b);
        Message msg = Message.obtain();
        msg.what = EffectItem.msgOpenPromo;
        msg.obj = selection;
        MessageDispatcher.getInstance().sendMessage(msg);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the window on top once the message is handled: the save page, or the main screen
        // when nothing opened.
        return PageManager.get().getCurrentWindow();
    }

    @Test
    public void saveInsertsEachBitmapIntoMediaStoreThenHome() throws Exception {
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        ByteArrayOutputStream[] files = {new ByteArrayOutputStream(), new ByteArrayOutputStream()};
        // The shadow resolver gives the two inserts rows 1 and 2, so each row's output goes to a
        // buffer the test can read back.
        for (int i = 0; i < 2; i++) { // MediaStore's rows 1 and 2
            int row = i;
            resolver.registerOutputStreamSupplier(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + (i + 1)), () -> files[row]);
        }
        Bitmap[] bitmaps = {noise(1), noise(2)};
        PhotoSaveDialog page = (PhotoSaveDialog) open(bitmaps);
        page.findViewById(R.id.save_button).performClick();
        // Saving runs off the main thread, so the test waits for the page's saved flag.
        await(() -> page.saved);
        assertEquals(2, resolver.getInsertStatements().size());
        for (int i = 0; i < 2; i++) {
            ContentValues row = resolver.getInsertStatements().get(i).getContentValues();
            assertEquals("image/png", row.getAsString(MediaStore.Images.Media.MIME_TYPE));
            assertTrue(Math.abs(System.currentTimeMillis() - row.getAsLong(MediaStore.Images.Media.DATE_TAKEN)) < 60_000); // today, not 1970
            byte[] png = files[i].toByteArray();
            // sameAs compares pixels, so row i must hold bitmap i, in order.
            assertTrue(bitmaps[i].sameAs(BitmapFactory.decodeByteArray(png, 0, png.length)));
        }
        page.getActionBar().findItem(100).performClick(); // home
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PageManager.get().getCurrentWindow() instanceof MainPageContainer);
    }

    @Test
    public void shareSheetStartsASendIntentWithContentUris() throws Exception {
        // Reflection reaches FileProvider's static cache so it is emptied before this test's share
        // builds its URIs.
        Field roots = FileProvider.class.getDeclaredField("sCache"); // holds an earlier test's folders
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        PhotoSaveDialog page = (PhotoSaveDialog) open(noise(1), noise(2));
        page.findViewById(R.id.share_button).performClick();
        await(() -> PageManager.get().getCurrentWindow() instanceof ShareWindow);
        ShareWindow sheet = (ShareWindow) PageManager.get().getCurrentWindow();
        // Child 1 of the sheet's layout is the target grid. It is measured 1080 px wide with an
        // unspecified height and laid out, so its last child exists and can be clicked.
        ViewGroup grid = (ViewGroup) sheet.shareLayout.getChildAt(1);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        grid.getChildAt(grid.getChildCount() - 1).performClick(); // "More": the system chooser
        // The chooser is started from the page's activity, so that activity's shadow records it.
        Intent chooser = shadowOf((Activity) page.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, intent.getAction());
        ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        for (Uri uri : uris) assertEquals("com.galreria.photo.fileprovider", uri.getAuthority());
        // The second URI must open through the content resolver and decode as an image.
        assertTrue(BitmapFactory.decodeStream(page.getContext().getContentResolver().openInputStream(uris.get(1))) != null);
    }

    @Test
    public void emptySelectionOpensNothing() {
        // With no bitmaps the message opens no page, so the main screen is still on top.
        assertTrue(open() instanceof MainPageContainer);
    }
}
