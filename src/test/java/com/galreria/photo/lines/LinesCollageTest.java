/*
 * Drives the app through AppRun to build a lines collage from solid-colour photos, then checks
 * both the on-screen LinesLayout and the bitmap saved from it. Each test first waits until the
 * BorderEditFragment is on top with the expected item count and a non-zero layout height, because
 * child sizes are read straight from the laid-out views. The first test maps each child's centre
 * onto the saved output and checks its colour. The second moves the band slider, adds a photo, and
 * checks that the new band takes the slider's height.
 */
package com.galreria.photo.lines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.galreria.photo.collage.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import photo.PhotoSelection;
import photo.editor.BorderEditFragment;
import photo.editor.ToolRegistry;
import photoedit.EffectItem;
import seekbar.SeekState;

/** Lines collage: the first photo whole, then a band of each other photo, in the saved result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LinesCollageTest {

    @Test
    public void firstPhotoWholeThenABandOfEachOther() throws Exception {
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        AppRun.start();
        AppRun.pick(EffectItem.msgOpenCollage, AppRun.solid(200, 200, colors[0]),
                AppRun.solid(200, 200, colors[1]), AppRun.solid(200, 200, colors[2]));
        // Polls until the collage page is on top, holds all three photos and has been measured;
        // while the height is zero, every child size read below would be meaningless.
        AppRun.await(() -> AppRun.top() instanceof BorderEditFragment
                && ((BorderEditFragment) AppRun.top()).linesLayout.getItemCount() == 3
                && ((BorderEditFragment) AppRun.top()).linesLayout.getHeight() > 0);
        BorderEditFragment page = AppRun.top();
        LinesLayout lines = page.linesLayout;
        View first = lines.getChildAt(0);
        int band = lines.getChildAt(1).getHeight();
        assertEquals(first.getWidth(), first.getHeight());
        assertTrue(band > 0 && band < first.getHeight());
        assertEquals(band, lines.getChildAt(2).getHeight());

        page.findViewById(com.galreria.umeng.R.id.menu).performClick();
        PhotoSelection sel = AppRun.saved();
        Bitmap out = sel.bitmaps.get(0);
        // The saved bitmap can be larger than the view, so view rows are mapped to output rows by
        // this ratio. With a 600 px layout and a 1200 px output, s is 2, and a child spanning rows
        // 400 to 500 is sampled at row 900.
        float s = out.getHeight() / (float) lines.getHeight();
        for (int i = 0; i < 3; i++) {
            View v = lines.getChildAt(i);
            assertEquals(colors[i], out.getPixel(out.getWidth() / 2, (int) ((v.getTop() + v.getHeight() / 2) * s)));
        }
    }

    @Test
    public void addedPhotoGetsTheChosenBandHeight() throws Exception {
        AppRun.start();
        AppRun.pick(EffectItem.msgOpenCollage, AppRun.solid(200, 200, Color.RED), AppRun.solid(200, 200, Color.GREEN));
        AppRun.await(() -> AppRun.top() instanceof BorderEditFragment
                && ((BorderEditFragment) AppRun.top()).linesLayout.getItemCount() == 2
                && ((BorderEditFragment) AppRun.top()).linesLayout.getHeight() > 0);
        BorderEditFragment page = AppRun.top();
        LinesLayout lines = page.linesLayout;
        SeekState range = ToolRegistry.getSizeItems().get(0); // the band slider, moved to its end
        range.value = range.maxValue;
        page.onValueChanged(range);
        ArrayList<Bitmap> added = new ArrayList<>();
        added.add(AppRun.solid(200, 200, Color.BLUE));
        page.onBitmapsApplied(added); // what adding a photo from the picker gives
        // Waits for the third child and for a finished layout pass, because heights read before
        // that pass would not yet reflect the slider value.
        AppRun.await(() -> lines.getItemCount() == 3 && !lines.isLayoutRequested());
        assertEquals((int) range.maxValue, lines.getChildAt(1).getHeight());
        assertEquals((int) range.maxValue, lines.getChildAt(2).getHeight());
    }
}
