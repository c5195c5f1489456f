package com.galreria.photo.collage.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import app.doodle.tools.BorderCollageEditor;
import app.photo.edit.MessageCodes;

import com.galreria.doodle.core.DoodleItem;
import com.galreria.photo.collage.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import page.BasePage;

/**
 * Free collage: two photos lie at random places on the canvas. The top (blue) one is dragged away
 * from the red one, so the result shows both; a second drag moves it in the result; a picked photo
 * is saved unpicked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeCollageTest {
    BorderCollageEditor page;

    int[] saved(PointF... at) throws Exception {
        page.findViewById(com.galreria.umeng.R.id.menu).performClick();
        Bitmap out = AppRun.saved().bitmaps.get(0);
        ((BasePage) AppRun.top()).close();
        shadowOf(Looper.getMainLooper()).idle();
        float s = out.getWidth() / (float) page.freeLayout.getWidth();
        int[] colors = new int[at.length];
        for (int i = 0; i < at.length; i++) colors[i] = out.getPixel((int) (at[i].x * s), (int) (at[i].y * s));
        return colors;
    }

    // the middle of a photo on screen (its pivot), and the canvas point farthest from a point
    PointF middle(DoodleItem item) {
        return new PointF(page.freeLayout.toLocalX(item.getPivotX()), page.freeLayout.toLocalY(item.getPivotY()));
    }

    PointF farthestFrom(PointF p) {
        FreeLayout free = page.freeLayout;
        float x = p.x < free.getWidth() / 2f ? free.getWidth() - 10 : 10;
        return new PointF(x, p.y < free.getHeight() / 2f ? free.getHeight() - 10 : 10);
    }

    void drag(PointF from, PointF to) {
        AppRun.touch(page.freeLayout, MotionEvent.ACTION_DOWN, from.x, from.y);
        AppRun.touch(page.freeLayout, MotionEvent.ACTION_MOVE, (from.x + to.x) / 2, (from.y + to.y) / 2);
        AppRun.touch(page.freeLayout, MotionEvent.ACTION_MOVE, to.x, to.y);
        AppRun.touch(page.freeLayout, MotionEvent.ACTION_UP, to.x, to.y);
    }

    /** The free collage page on a red and a blue photo. */
    void openOnRedAndBlue() throws Exception {
        AppRun.start();
        AppRun.pick(MessageCodes.actionCode7, AppRun.solid(200, 200, Color.RED), AppRun.solid(200, 200, Color.BLUE));
        AppRun.await(() -> AppRun.top() instanceof BorderCollageEditor
                && ((BorderCollageEditor) AppRun.top()).freeLayout.getItemCount() == 2);
        page = AppRun.top();
    }

    @Test
    public void bothPhotosShowAndADragMovesOne() throws Exception {
        openOnRedAndBlue();
        DoodleItem red = page.freeLayout.getStickerList().get(0), blue = page.freeLayout.getStickerList().get(1);

        PointF a = farthestFrom(middle(red));
        drag(middle(blue), a);
        int[] colors = saved(middle(red), a);
        assertEquals(Color.RED, colors[0]);
        assertEquals(Color.BLUE, colors[1]);

        PointF b = farthestFrom(a);
        drag(middle(blue), b);
        colors = saved(a, b);
        assertNotEquals(Color.BLUE, colors[0]);
        assertEquals(Color.BLUE, colors[1]);

        // a tap picks the photo and brings up its tools; saving unpicks it on the UI thread (on the
        // work thread the hide killed that thread)
        AppRun.touch(page.freeLayout, MotionEvent.ACTION_DOWN, b.x, b.y);
        AppRun.touch(page.freeLayout, MotionEvent.ACTION_UP, b.x, b.y);
        assertTrue(page.toolBarEditLayout.isShowing());
        saved(b);
        AppRun.await(() -> page.toolBarEditLayout.getVisibility() == View.GONE);
        assertEquals(Color.BLUE, saved(b)[0]);
    }

    /** A border colour chosen after the alpha keeps the photos' translucency: the saved image is the same either way. */
    @Test
    public void borderColourAfterAlphaKeepsTheBorderTranslucent() throws Exception {
        openOnRedAndBlue();
        seekbar.SeekState size = new seekbar.SeekState();
        size.order = 2;
        size.value = 20;
        page.onValueChanged(size);
        colorpicker.ColorItem black = new colorpicker.ColorItem();
        black.color = Color.BLACK;
        page.onColorSelected(black);
        seekbar.SeekState alpha = new seekbar.SeekState();
        alpha.order = 7;
        alpha.value = 0.5f;
        page.onValueChanged(alpha);
        Bitmap before = save();
        page.onColorSelected(black);
        assertTrue(before.sameAs(save()));
    }

    Bitmap save() throws Exception {
        page.findViewById(com.galreria.umeng.R.id.menu).performClick();
        Bitmap out = AppRun.saved().bitmaps.get(0);
        ((BasePage) AppRun.top()).close();
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }
}
