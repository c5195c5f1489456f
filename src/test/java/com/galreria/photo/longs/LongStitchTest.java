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
import com.galreria.photo.crop.CropWindow;
import com.galreria.photo.tools.ToolItem2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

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
        LongEditPage page = open(AppRun.solid(200, 100, Color.RED), AppRun.solid(200, 300, Color.BLUE));
        Bitmap out = doneWithAPhotoSelected(page, page.scrollLayout.verticalLayout);
        assertEquals(Color.RED, out.getPixel(out.getWidth() / 2, out.getHeight() / 8));

        PageManager.get().goHome();
        AppRun.pick(EffectItem.msgOpenCollage, AppRun.solid(200, 200, Color.RED), AppRun.solid(200, 200, Color.BLUE));
        AppRun.await(() -> AppRun.top() instanceof BorderEditFragment && ((BorderEditFragment) AppRun.top()).linesLayout.getHeight() > 0);
        BorderEditFragment lines = AppRun.top();
        out = doneWithAPhotoSelected(lines, lines.linesLayout);
        assertEquals(Color.RED, out.getPixel(out.getWidth() / 2, out.getHeight() / 4));
    }

    /** The long stitch page on these photos, laid out. */
    static LongEditPage open(Bitmap... photos) throws Exception {
        AppRun.start();
        AppRun.pick(EffectItem.msgOpenLong, photos);
        AppRun.await(() -> AppRun.top() instanceof LongEditPage && ((LongEditPage) AppRun.top()).scrollLayout.verticalLayout.getHeight() > 0);
        return AppRun.top();
    }

    static LongEditPage openWithRedGreenBlue() throws Exception {
        return open(AppRun.solid(300, 100, Color.RED), AppRun.solid(150, 150, Color.GREEN), AppRun.solid(300, 200, Color.BLUE));
    }

    static View tool(View bar, int type) {
        return AppRun.find(bar, v -> v.getTag() instanceof ToolItem2 && ((ToolItem2) v.getTag()).type == type);
    }

    /** By taps only: pick the green photo, tap the edit bar's delete tool; at 2 it only hints. */
    @Test
    public void removesThePickedPhotoByTapsButNotBelowTwo() throws Exception {
        LongEditPage page = openWithRedGreenBlue();
        AppRun.tap(page.scrollLayout.verticalLayout.getChildAt(1));
        assertEquals(View.VISIBLE, page.toolBarEditLayout.getVisibility());
        AppRun.tap(tool(page.toolBarEditLayout, ToolItem2.STICKER));
        assertEquals(2, page.scrollLayout.getItemCount());
        AppRun.await(() -> page.toolBarEditLayout.getVisibility() == View.GONE);

        AppRun.tap(page.scrollLayout.verticalLayout.getChildAt(0));
        AppRun.tap(tool(page.toolBarEditLayout, ToolItem2.STICKER));
        assertEquals(2, page.scrollLayout.getItemCount());
        assertEquals(page.getContext().getString(com.galreria.umeng.R.string.select_num).replace("#photo_num#", "2"), ShadowToast.getTextOfLatestToast());

        Bitmap out = confirm(page);
        assertEquals(720, out.getWidth());
        assertEquals(720, out.getHeight()); // 300 x (100 + 200)
        assertEquals(Color.RED, out.getPixel(360, 120));
        assertEquals(Color.BLUE, out.getPixel(360, 480));
    }

    /** Horizontal, a photo picked and its edit bar's panel (opacity, the bar's last tool) open: Save gives the picture it gives with nothing open. */
    @Test
    public void horizontalSaveWithTheEditBarPanelOpenIsTheSame() throws Exception {
        LongEditPage page = openWithRedGreenBlue();
        AppRun.tap(page.tabLayout.secondTab);
        AppRun.await(() -> page.scrollLayout.horizontalLayout.getWidth() > 0);
        Bitmap closed = confirm(page);

        AppRun.tap(page.scrollLayout.horizontalLayout.getChildAt(0));
        page.toolBarEditLayout.toolList.scrollToPosition(7);
        AppRun.await(() -> tool(page.toolBarEditLayout, ToolItem2.ALPHA) != null);
        AppRun.tap(tool(page.toolBarEditLayout, ToolItem2.ALPHA));
        AppRun.await(() -> page.toolBarEditLayout.container.getChildCount() == 1 && page.toolBarEditLayout.container.getHeight() > 0);
        Bitmap open = confirm(page);
        assertEquals(closed.getWidth() + "x" + closed.getHeight(), open.getWidth() + "x" + open.getHeight());
        assertTrue(open.sameAs(closed));
    }

    /** Pick the middle photo (300x150, green left half, yellow right), Crop in its edit bar, 1:1: the strip saves it square. */
    @Test
    public void cropsThePickedPhotoFromItsEditBar() throws Exception {
        Bitmap middle = AppRun.solid(300, 150, Color.GREEN);
        for (int x = 150; x < 300; x++) for (int y = 0; y < 150; y++) middle.setPixel(x, y, Color.YELLOW);
        LongEditPage page = open(AppRun.solid(300, 100, Color.RED), middle, AppRun.solid(300, 200, Color.BLUE));
        AppRun.tap(page.scrollLayout.verticalLayout.getChildAt(1));
        AppRun.tap(tool(page.toolBarEditLayout, ToolItem2.CROP));
        CropWindow crop = AppRun.top();
        AppRun.await(() -> crop.aspectLayout.recyclerView.findViewHolderForAdapterPosition(1) != null);
        AppRun.tap(crop.aspectLayout.recyclerView.findViewHolderForAdapterPosition(1).itemView); // 1:1
        AppRun.tap(crop.findViewById(com.galreria.media.R.id.crop_confirm));
        AppRun.await(() -> AppRun.top() == page);

        Bitmap out = confirm(page);
        assertEquals(720, out.getWidth());
        assertEquals(240 + 720 + 480, out.getHeight()); // was 240 + 360 + 480
        assertEquals(Color.GREEN, out.getPixel(100, 600));
        assertEquals(Color.YELLOW, out.getPixel(620, 600));
        assertEquals(Color.BLUE, out.getPixel(360, 1200));
    }
}
