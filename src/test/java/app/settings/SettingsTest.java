package app.settings;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galreria.framework.ActivityEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.AppContext;

import page.PageManager;

/** Settings tab: the about row posts OPEN_ABOUT, its handler pushes the about page, back returns. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void aboutRowOpensAboutPage() {
        AppContext.init(RuntimeEnvironment.getApplication());
        ActivityEx activity = Robolectric.buildActivity(ActivityEx.class).setup().get();
        SettingsMessageHandler handler = new SettingsMessageHandler();
        SettingsPage settings = new SettingsPage(activity, handler);
        PageManager pages = PageManager.get();
        pages.setRootWindow(settings);

        settings.itemContainer.getChildAt(5).performClick(); // rows: quality, version, cache, feedback, rate, about
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pages.getCurrentWindow() instanceof AboutPage);

        activity.onBackPressed();
        assertSame(settings, pages.getCurrentWindow());
    }
}
