/*
 * Drives PhotoActivity's first start. After the splash, the privacy window is on top, and its
 * policy link opens a web page that back closes. Back alone leaves the window up, and the ad
 * provider has not started initialising before the agreement. After the agreement, the test checks
 * the main container's tabs and home cells. It then checks the back sequence that asks for a
 * rating, shows the exit tip and finishes the activity, and it checks that a second start skips
 * the window. A disagree press instead finishes the activity and leaves the agreement unaccepted.
 */
package com.galreria.photo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import com.galreria.ads.AdManager;
import com.galreria.ads.AdsTTManager;
import com.galreria.photo.PhotoActivity;
import com.galreria.photo.collage.AppRun;
import com.galreria.photo.main.MainPageContainer;
import com.galreria.umeng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.policy.PolicyPages;
import app.policy.PrivacyWindow;
import app.web.WebPage;
import page.PageManager;

/**
 * The start: PhotoActivity shows the splash and, at the first start, the privacy window; after the
 * agreement the main screen has its tabs and cells, and back leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Set by start() and used by back() to dispatch the key events; each test builds its own
     * activity.
     */
    PhotoActivity activity;

    PrivacyWindow start() {
        AdManager.instance = null; // a fresh ad provider, as at a real start
        activity = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the splash goes, the window stays
        // The cast fails at once if anything but the privacy window is on top after the splash.
        return (PrivacyWindow) PageManager.get().getCurrentWindow();
    }

    @Test
    public void startAsksForTheAgreementThenShowsMainScreen() {
        PrivacyWindow window = start();
        PageManager pages = PageManager.get();
        TextView text = window.findViewById(R.id.privacy_text_view);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pages.getCurrentWindow() instanceof WebPage); // the privacy policy page
        back();
        assertSame(window, pages.getCurrentWindow());
        back(); // the window stays until the user chooses
        assertSame(window, pages.getCurrentWindow());
        // Read before agreeing, so the same provider object is checked before and after the
        // agreement.
        AdsTTManager ads = (AdsTTManager) AdManager.getInstance().provider;
        assertFalse(ads.initStarted); // no ad SDK without the agreement

        AppRun.agree();
        assertTrue(PolicyPages.isAccepted());
        assertTrue(ads.initStarted);
        // After agree(), the privacy window is closed rather than left beneath, so only the main
        // container remains and it is the root.
        assertEquals(1, pages.getWindowCount());
        MainPageContainer main = (MainPageContainer) pages.getCurrentWindow();
        assertSame(main, pages.getRootWindow());
        assertNotNull(main.findViewById(R.id.third_layout));
        HomePage home = (HomePage) main.currentPage;
        home.homeLayout.measure(0, 0);
        // The eight cells plus the banner row give 9.
        assertEquals(9, home.homeLayout.getAdapter().getItemCount()); // banner row + 8 cells
        main.findViewById(R.id.second_layout).performClick();
        assertTrue(main.currentPage instanceof com.galreria.photo.tools.ToolPanel);

        back(); // asks once for a rating
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // The second back only shows the exit tip and the activity keeps running; a third back
        // finishes it.
        back();
        assertEquals(activity.getString(R.string.exit_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        back();
        assertTrue(activity.isFinishing());

        // The acceptance that agree() stored carries over to this new activity, so the main
        // container is on top after the splash.
        Robolectric.buildActivity(PhotoActivity.class).setup(); // a later start asks no more
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(PageManager.get().getCurrentWindow() instanceof MainPageContainer);
    }

    @Test
    public void disagreeLeavesTheApp() {
        start().findViewById(R.id.privacy_disagree_button).performClick();
        assertFalse(PolicyPages.isAccepted());
        assertTrue(activity.isFinishing());
    }

    void back() {
        // Both the down and the up of the key are sent, as a hardware key would send them. The
        // idle then runs whatever the back handling posted.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
