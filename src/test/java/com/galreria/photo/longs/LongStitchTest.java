package com.galreria.photo.longs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galreria.photo.collage.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.photo.edit.BasePhotoEditView;
import page.BasePage;
import page.PageManager;
import photo.PhotoSelection;
import photo.editor.BorderEditFragment;
import photoedit.EffectItem;

/**
 * Long stitch: photos of 200x100 (red) and 200x300 (blue) one below the other, then side by side.
 * The export is scaled to a short side of at least 720 (StepUtils.clampSizeSmall), so proportions
 * and pixel order are checked, not the 200 px width.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LongStitchTest {

    static Bitmap confirm(LongEditPage page) throws Exception {
        page.findViewById(com.galreria.umeng.R.id.menu).performClick();
        PhotoSelection sel = AppRun.saved();
        assertEquals(1, sel.bitmaps.size());
        ((BasePage) AppRun.top()).close();
        shadowOf(Looper.getMainLooper()).idle();
        return sel.bitmaps.get(0);
    }

    @Test
    public void stitchesInOrderVerticallyThenSideBySide() throws Exception {
        AppRun.start();
        AppRun.pick(EffectItem.msgOpenLong, AppRun.solid(200, 100, Color.RED), AppRun.solid(200, 300, Color.BLUE));
        AppRun.await(() -> AppRun.top() instanceof LongEditPage && ((LongEditPage) AppRun.top()).scrollLayout.getItemCount() == 2);
        LongEditPage page = AppRun.top();

        Bitmap out = confirm(page);
        int w = out.getWidth(), h = out.getHeight();
        assertTrue(w >= 720);
        assertEquals(w * 2, h, 2); // 200 x (100 + 300)
        assertEquals(Color.RED, out.getPixel(w / 2, h / 8));
        assertEquals(Color.BLUE, out.getPixel(w / 2, h / 2));
        assertEquals(Color.BLUE, out.getPixel(w / 2, h * 7 / 8));

        page.tabLayout.secondTab.performClick();
        AppRun.await(() -> page.scrollLayout.horizontalLayout.getWidth() > 0); // laid out on the next frame
        out = confirm(page);
        w = out.getWidth();
        h = out.getHeight();
        // one height: 2:1 and 2:3 photos give an 8:3 strip, red over the first three quarters
        assertTrue(h >= 720);
        assertEquals(w * 3 / 8f, h, 3);
        assertEquals(Color.RED, out.getPixel(w / 3, h / 2));
        assertEquals(Color.BLUE, out.getPixel(w * 7 / 8, h / 2));
    }

    /**
     * Taps the middle of the layout's first photo (it is selected, its tool bar shows), then Done:
     * gives the saved bitmap once the tool bar has gone (on the UI thread; on the work thread its
     * hide ends in an exception that kills that thread).
     */
    static Bitmap doneWithAPhotoSelected(BasePhotoEditView page, ViewGroup layout) throws Exception {
        View first = layout.getChildAt(0);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            AppRun.touch(layout, action, first.getLeft() + first.getWidth() / 2f, first.getTop() + first.getHeight() / 2f);
        assertEquals(View.VISIBLE, page.toolBarEditLayout.getVisibility());
        page.findViewById(com.galreria.umeng.R.id.menu).performClick();
        Bitmap out = AppRun.saved().bitmaps.get(0);
        AppRun.await(() -> page.toolBarEditLayout.getVisibility() == View.GONE);
        return out;
    }

    /** Done with a photo selected reaches the save page; the next page's Done (lines collage) too. */
    @Test
    public void doneWithAPhotoSelectedReachesTheSavePageAndTheNextDoneToo() throws Exception {
        AppRun.start();
        AppRun.pick(EffectItem.msgOpenLong, AppRun.solid(200, 100, Color.RED), AppRun.solid(200, 300, Color.BLUE));
        AppRun.await(() -> AppRun.top() instanceof LongEditPage && ((LongEditPage) AppRun.top()).scrollLayout.verticalLayout.getHeight() > 0);
        LongEditPage page = AppRun.top();
        Bitmap out = doneWithAPhotoSelected(page, page.scrollLayout.verticalLayout);
        assertEquals(Color.RED, out.getPixel(out.getWidth() / 2, out.getHeight() / 8));

        PageManager.get().goHome();
        AppRun.pick(EffectItem.msgOpenCollage, AppRun.solid(200, 200, Color.RED), AppRun.solid(200, 200, Color.BLUE));
        AppRun.await(() -> AppRun.top() instanceof BorderEditFragment && ((BorderEditFragment) AppRun.top()).linesLayout.getHeight() > 0);
        BorderEditFragment lines = AppRun.top();
        out = doneWithAPhotoSelected(lines, lines.linesLayout);
        assertEquals(Color.RED, out.getPixel(out.getWidth() / 2, out.getHeight() / 4));
    }
}
