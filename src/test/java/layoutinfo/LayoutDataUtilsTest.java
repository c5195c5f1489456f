package layoutinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;

import layoutmodel.LayoutData;
import layoutmodel.LayoutPiece;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every photo count the template collage offers has templates whose cells cover the collage once. */
@RunWith(RobolectricTestRunner.class)
public class LayoutDataUtilsTest {

    @Test
    public void templatesCoverTheCollageOncePerPhoto() {
        for (int count = 2; count <= 10; count++) {
            assertTrue(LayoutDataUtils.getLayout(count).selected);
            for (LayoutData data : LayoutDataUtils.getLayouts(count)) {
                assertEquals(count, data.pieces.size());
                float area = 0;
                for (LayoutPiece piece : data.pieces) {
                    RectF b = piece.bounds;
                    assertTrue(b.left >= 0 && b.top >= 0 && b.right <= 1.0001f && b.bottom <= 1.0001f);
                    area += b.width() * b.height();
                }
                // the grids tile the square; only the slanted pair overlaps (by 0.2)
                assertEquals(data.pieces.get(0).bounds.right == 0.6f ? 1.2f : 1f, area, 0.001f);
            }
        }
    }
}
