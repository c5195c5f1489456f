package com.galreria.photo.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import app.colorpanel.ColorSelection;
import app.shape.ShapeEditorPage;

import com.galreria.photo.collage.AppRun;
import com.galreria.photo.main.MainPageContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import photo.PhotoSelection;
import photoedit.EffectItem;

/**
 * Shape frame: a photo inside the default (round) shape: the corners show the background (white, or
 * clear once a transparent one is picked), the centre the photo; back leaves for the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeFrameTest {
    static void back() {
        View top = AppRun.top();
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shape frame page on a red photo, once its shape and photo are loaded. */
    static ShapeEditorPage openOnRed() throws Exception {
        AppRun.start();
        AppRun.pick(EffectItem.msgOpenPreview, AppRun.solid(300, 300, Color.RED));
        AppRun.await(() -> AppRun.top() instanceof ShapeEditorPage && ((ShapeEditorPage) AppRun.top()).shapeView.shapeBitmap != null
                && ((ShapeEditorPage) AppRun.top()).shapeView.bitmap != null);
        return AppRun.top();
    }

    @Test
    public void cornersShowTheBackgroundCentreThePhoto() throws Exception {
        ShapeEditorPage page = openOnRed();
        page.findViewById(com.galreria.umeng.R.id.menu).performClick();
        PhotoSelection sel = AppRun.saved();
        assertTrue(sel.transparentBg); // the save page shows the result over a transparent background
        Bitmap out = sel.bitmaps.get(0);
        int w = out.getWidth(), h = out.getHeight();
        assertEquals(Color.RED, out.getPixel(w / 2, h / 2));
        for (int[] p : new int[][]{{1, 1}, {w - 2, 1}, {1, h - 2}, {w - 2, h - 2}})
            assertEquals(Color.WHITE, out.getPixel(p[0], p[1]));

        back();
        ColorSelection none = new ColorSelection(); // what the colour panel gives for colour 0
        none.drawable = new ColorDrawable(Color.TRANSPARENT);
        page.onSelected(none);
        page.findViewById(com.galreria.umeng.R.id.menu).performClick();
        assertEquals(0, Color.alpha(AppRun.saved().bitmaps.get(0).getPixel(1, 1)));

        back();
        back(); // leaving the page clears Glide's disk cache, off the main thread
        assertTrue(AppRun.top() instanceof MainPageContainer);
        assertNull(page.getParent());
    }

    @Test
    public void pictureBackgroundAfterTransparentIsSaved() throws Exception {
        ShapeEditorPage page = openOnRed();
        ColorSelection none = new ColorSelection();
        none.drawable = new ColorDrawable(Color.TRANSPARENT);
        page.onSelected(none);
        page.onBitmapLoaded(AppRun.solid(300, 300, Color.BLUE)); // what the blur panel gives for a tapped picture
        page.findViewById(com.galreria.umeng.R.id.menu).performClick();
        Bitmap out = AppRun.saved().bitmaps.get(0);
        assertEquals(Color.BLUE, out.getPixel(1, 1)); // the picture, not a clear corner
    }
}
