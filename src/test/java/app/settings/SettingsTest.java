/*
 * Robolectric tests of the settings tab reached from PhotoActivity. start builds the activity,
 * idles 3 s, agrees through AppRun, clicks the third tab and keeps its SettingsPage. Rows are
 * addressed by their index in itemContainer, so the tests depend on the row order: 0 quality, 2
 * cache, 3 feedback, 4 rate, 5 about, 6 privacy and 8 ad info. tap and back idle the main looper
 * after acting, so page changes land before the next check.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;

import com.galreria.photo.PhotoActivity;
import com.galreria.photo.collage.AppRun;
import com.galreria.photo.main.MainPageContainer;
import com.galreria.umeng.R;
import com.galreria.widget.SettingLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Random;

import app.feedback.FeedbackDialog;
import app.web.WebPage;
import media.save.ImageSaver;
import media.save.SaveOptions;
import page.PageManager;

/** The settings tab as the app shows it: each row (quality, version, cache, feedback, rate, about, privacy, ...) */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    Activity activity;
    SettingsPage settings;

    void start() {
        activity = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        // Lets delayed startup work on the main looper run before the top page is read.
        idle(3000);
        AppRun.agree();
        MainPageContainer main = (MainPageContainer) top();
        main.findViewById(R.id.third_layout).performClick();
        settings = (SettingsPage) main.currentPage;
    }

    static Object top() {
        return PageManager.get().getCurrentWindow();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void back() {
        // Sends a down and then an up key event, as a hardware back press does.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(0);
    }

    SettingLayout row(int index) {
        return (SettingLayout) settings.itemContainer.getChildAt(index);
    }

    void tap(int index) {
        row(index).performClick();
        idle(0);
    }

    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of a 10 ms sleep plus idle, about 3 s; the final assert turns a timeout
        // into a failure.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(0);
        }
        assertTrue(done.getAsBoolean());
    }

    String loadedUrl() {
        return shadowOf(((WebPage) top()).webView).getLastLoadedUrl();
    }

    @Test
    public void rowsOpenWhatTheirLabelsSay() {
        start();
        tap(5);
        assertTrue(top() instanceof AboutPage);
        ((AboutPage) top()).findViewById(R.id.about_service).performClick(); // the about page's rows
        idle(0);
        assertEquals(activity.getString(R.string.service_policy_url), loadedUrl());
        // Two back presses: the first leaves the web page, the second the about page.
        back();
        back();
        assertTrue(top() instanceof MainPageContainer);
        tap(6);
        assertEquals(activity.getString(R.string.privacy_policy_url), loadedUrl());
        back();
        tap(4); // rate: the market page
        // The started activity wraps the market intent in EXTRA_INTENT.
        Intent market = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
        tap(8); // ad info
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    static long savedSize(Bitmap bitmap) {
        return new File(ImageSaver.save(bitmap, new SaveOptions()).path).length();
    }

    @Test
    public void lowQualityIsStoredAndReadBySave() {
        start();
        Random random = new Random(3);
        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.RGB_565); // saved as JPEG
        // Random colours from the fixed seed 3 compress poorly, so the JPEG size follows the
        // quality setting.
        for (int p = 0; p < 64 * 64; p++) photo.setPixel(p % 64, p / 64, 0xff000000 | random.nextInt());
        long high = savedSize(photo);
        tap(0);
        ((ImageQualityPage) top()).lowQualityItem.performClick();
        assertFalse(ImageQualitySettings.isHighQuality());
        // Once low quality is stored, saving the same photo gives a smaller file.
        assertTrue(savedSize(photo) < high);
        back();
        // After back, row 0 shows the new setting's label.
        assertEquals(activity.getString(R.string.iq_low), row(0).rightTextView.getText().toString());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File[] dirs = {app.getCacheDir(), app.getExternalCacheDir()};
        for (File dir : dirs) {
            new File(dir, "sub").mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, "sub/data"))) {
                // Each cache folder gets a 3 KB file, so the row should read 6 KB in total.
                out.write(new byte[3 * 1024]);
            }
        }
        start();
        // The cache size is filled in later, so the test polls for the label.
        await(() -> row(2).rightTextView.getText().toString().equals("6 KB"));
        tap(2);
        // The label reads "0 K" right after the tap, while the folders are only emptied later.
        assertEquals("0 K", row(2).rightTextView.getText().toString());
        await(() -> dirs[0].list().length == 0 && dirs[1].list().length == 0);
    }

    @Test
    public void feedbackRefusesEmptyTextAndTakesAFilledOne() {
        start();
        tap(3);
        FeedbackDialog dialog = (FeedbackDialog) top();
        dialog.findViewById(R.id.feedback_commit_bt).performClick();
        idle(0);
        // An empty text shows a toast and never starts the loading state.
        assertEquals(activity.getString(R.string.feedback_content_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.loadingLayout.isShowing());
        dialog.contentInput.setText("Crops well");
        dialog.findViewById(R.id.feedback_commit_bt).performClick();
        assertTrue(dialog.loadingLayout.isShowing());
        // Gives the submission time to finish; after that the success toast shows and the dialog
        // is gone.
        idle(2000);
        assertEquals(activity.getString(R.string.commit_success), ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof MainPageContainer);
    }
}
