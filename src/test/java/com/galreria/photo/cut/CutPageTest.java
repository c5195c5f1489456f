/*
 * Builds a 300x300 photo of nine 100x100 blocks, each with its own colour, and opens the grid cut
 * page on it through the picker message. The test then saves and reads the selection the save page
 * shows. It must be a 3x3 grid of nine tiles of equal size, and each tile's centre must match its
 * block in row-major order.
 */
package com.galreria.photo.cut;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.galreria.photo.collage.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import photo.PhotoSelection;
import photoedit.EffectItem;

/** Grid cut: a 300x300 photo of nine coloured blocks, cut 3x3, gives nine equal tiles in block order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutPageTest {
    @Test
    public void cutsNineTilesFromTheMatchingParts() throws Exception {
        int[] colors = new int[9];
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 9; i++) {
            // The formula makes the nine colours differ; for example, i = 4 gives rgb(80, 155,
            // 120).
            colors[i] = Color.rgb(20 * i, 255 - 25 * i, (i % 3) * 120);
            for (int y = 0; y < 100; y++)
                for (int x = 0; x < 100; x++) photo.setPixel(i % 3 * 100 + x, i / 3 * 100 + y, colors[i]);
        }
        AppRun.start();
        AppRun.pick(EffectItem.msgOpenCut, photo);
        // Being on top is not enough; the cut view's bitmap being set shows that the picked photo
        // has loaded.
        AppRun.await(() -> AppRun.top() instanceof CutPage && ((CutPage) AppRun.top()).cutView.bitmap != null);
        CutPage page = AppRun.top();
        page.findViewById(com.galreria.umeng.R.id.menu).performClick();
        PhotoSelection sel = AppRun.saved();
        assertEquals(3, sel.rows);
        assertEquals(3, sel.columns);
        assertEquals(9, sel.bitmaps.size());
        Bitmap first = sel.bitmaps.get(0);
        for (int i = 0; i < 9; i++) {
            Bitmap tile = sel.bitmaps.get(i);
            assertEquals(first.getWidth(), tile.getWidth());
            assertEquals(first.getHeight(), tile.getHeight());
            // Only the centre pixel is compared, so the exact tile size does not matter, only that
            // all tiles share it.
            assertEquals(colors[i], tile.getPixel(tile.getWidth() / 2, tile.getHeight() / 2));
        }
    }
}
