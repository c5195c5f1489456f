/*
 * Tests the crop page on a 400x300 photo whose left half is red and whose right half is blue. The
 * first test opens it from the doodle editor's crop tool, confirms a 1:1 box and expects a second
 * history step holding a centred 300x300 square. The second test opens it directly by posting
 * msgOpenCrop with CropParams and picks the oval shape. It expects the bitmap passed to the
 * callback to keep the photo's width, with transparent corners.
 */
package com.galreria.photo.crop;

import static com.galreria.photo.collage.AppRun.await;
import static com.galreria.photo.collage.AppRun.solid;
import static com.galreria.photo.collage.AppRun.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.galreria.media.R;
import com.galreria.photo.tools.ToolItem2;

import org.junit.Test;

import java.time.Duration;

import app.crop.CropParams;
import editor.DoodleEditWindow;
import editor.PageTestBase;
import main.MessageIds;

/** The crop page (issue 12): a 1:1 box takes the square from the photo's middle; the oval clears the corners. */
public class CropWindowTest extends PageTestBase {
    /**
     * Set by the oval test's callback and read right after the confirm click.
     */
    Bitmap result;

    /** A 400x300 photo: red left half, blue right half. */
    static Bitmap photo() {
        Bitmap photo = solid(400, 300, Color.RED);
        // Only columns 200..399 are overwritten, so the red half is x 0..199.
        for (int x = 200; x < 400; x++) for (int y = 0; y < 300; y++) photo.setPixel(x, y, Color.BLUE);
        return photo;
    }

    @Test
    public void squareCropFromTheEditorIsANewStep() throws Exception {
        DoodleEditWindow editor = openEditor(photo());
        CropWindow window = tap(editor, ToolItem2.CROP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Position 1 of the aspect list is taken as the 1:1 box. The 100 ms idle above gives the
        // list time to bind its holders, and findViewHolderForAdapterPosition needs them.
        window.aspectLayout.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        window.findViewById(R.id.crop_confirm).performClick();
        // The history holds the opened photo plus the crop, so size 2 means the crop was added as
        // a new step.
        await(() -> editor.history.size() == 2);
        assertSame(editor, top());
        Bitmap square = editor.currentBitmap;
        // A 1:1 box on 400x300 is limited by the height, so it is 300 wide and starts at (400 -
        // 300) / 2 = 50.
        assertEquals(300, square.getWidth());
        assertEquals(300, square.getHeight());
        // the square spans x 50..350 of the photo
        assertEquals(Color.RED, square.getPixel(40, 150));
        assertEquals(Color.BLUE, square.getPixel(260, 150));
    }

    @Test
    public void ovalCropLeavesCornersClear() {
        CropParams params = new CropParams();
        params.bitmap = photo();
        params.callback = b -> result = b;
        post(MessageIds.msgOpenCrop, params);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        CropWindow window = top();
        window.findViewById(R.id.photo_crop_aspect_shape_oval).performClick();
        window.findViewById(R.id.crop_confirm).performClick();
        // No idle precedes these checks, so the callback must have run within the confirm click.
        // In the ellipse inscribed in 400x300, (1,1) and (398,298) fall outside and (100,150)
        // falls inside, on the red half.
        assertEquals(400, result.getWidth());
        assertEquals(0, Color.alpha(result.getPixel(1, 1)));
        assertEquals(0, Color.alpha(result.getPixel(398, 298)));
        assertEquals(Color.RED, result.getPixel(100, 150));
    }
}
