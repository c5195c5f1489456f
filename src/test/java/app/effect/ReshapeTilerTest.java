package app.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The four reshape effects of the catalog, each on a made photo, as ReshapeView builds them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReshapeTilerTest {

    @Test
    public void eachEffectReshapesThePhoto() {
        Bitmap photo = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 120; y++)
            for (int x = 0; x < 200; x++)
                photo.setPixel(x, y, Color.rgb(x, y * 2, 255 - x));
        PatternSource[] tilers = {new MirrorTiler(), new HorizontalMirrorTiler(), new StripTiler(), new VerticalStripTiler()};
        for (EffectItem item : EffectCatalog.getItems()) {
            PatternSource tiler = tilers[item.id - 1];
            tiler.setWidth(200);
            tiler.setHeight(120);
            tiler.setBitmap(photo);
            // the skews at 8 degrees, the folds at their default strip count
            tiler.setAmount(item.id <= 2 ? 8 : item.value);
            tiler.setBackground(-1);
            Bitmap out = tiler.render();
            // skews keep the photo's size; a fold narrows the side it folds across
            int w = out.getWidth(), h = out.getHeight();
            if (item.id <= 2) assertTrue("effect " + item.id, w == 200 && h == 120);
            else if (item.id == 3) assertTrue(h == 120 && w < 200 && w > 100);
            else assertTrue(w == 200 && h < 120 && h > 60);
            assertFalse("effect " + item.id, out.sameAs(Bitmap.createBitmap(photo, 0, 0, w, h)));
        }
    }
}
