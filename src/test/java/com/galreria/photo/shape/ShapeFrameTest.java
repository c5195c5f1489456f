package com.galreria.photo.shape;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.shape.ShapeEditorPage;

import com.galreria.photo.collage.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import photo.PhotoSelection;
import photoedit.EffectItem;

/** Shape frame: a photo inside the default (round) shape: the corners show the background, the centre the photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeFrameTest {
    @Test
    public void cornersShowTheBackgroundCentreThePhoto() throws Exception {
        AppRun.start();
        AppRun.pick(EffectItem.msgOpenPreview, AppRun.solid(300, 300, Color.RED));
        AppRun.await(() -> AppRun.top() instanceof ShapeEditorPage && ((ShapeEditorPage) AppRun.top()).shapeView.bitmap2 != null
                && ((ShapeEditorPage) AppRun.top()).shapeView.bitmap != null);
        ShapeEditorPage page = AppRun.top();
        page.findViewById(com.galreria.umeng.R.id.menu).performClick();
        PhotoSelection sel = AppRun.saved();
        Bitmap out = sel.bitmaps.get(0);
        int w = out.getWidth(), h = out.getHeight();
        assertEquals(Color.RED, out.getPixel(w / 2, h / 2));
        for (int[] p : new int[][]{{1, 1}, {w - 2, 1}, {1, h - 2}, {w - 2, h - 2}})
            assertEquals(Color.WHITE, out.getPixel(p[0], p[1]));
    }
}
