package com.galreria.photo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galreria.photo.PhotoActivity;
import com.galreria.photo.main.MainPageContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import page.PageManager;

/** The start: PhotoActivity shows the splash, the splash goes, the main screen has its tabs and cells. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsMainScreen() {
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        PageManager pages = PageManager.get();
        assertEquals(2, pages.getWindowCount()); // the main screen under the splash
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, pages.getWindowCount());
        MainPageContainer main = (MainPageContainer) pages.getCurrentWindow();
        assertSame(main, pages.getRootWindow());
        assertNotNull(main.findViewById(com.galreria.umeng.R.id.third_layout));
        HomePage home = (HomePage) main.currentPage;
        home.homeLayout.measure(0, 0);
        assertEquals(9, home.homeLayout.getAdapter().getItemCount()); // banner row + 8 cells
        main.findViewById(com.galreria.umeng.R.id.second_layout).performClick();
        assertTrue(main.currentPage instanceof com.galreria.photo.tools.ToolPanel);
    }
}
