package app.doodle;

import static com.galreria.photo.collage.AppRun.await;
import static com.galreria.photo.collage.AppRun.solid;
import static com.galreria.photo.collage.AppRun.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.galreria.photo.tools.ToolItem2;
import com.galreria.umeng.R;

import org.junit.Test;

import editor.DoodleEditWindow;
import editor.PageTestBase;

/** The overlay page (issue 13), from the editor's OVERLAY tool: apply makes the photo in the template the editor's next step. */
public class DoodleEditDialogTest extends PageTestBase {

    @Test
    public void applyReturnsThePhotoInTheTemplate() throws Exception {
        DoodleEditWindow editor = openEditor(solid(300, 300, Color.GREEN));
        DoodleEditDialog dialog = tap(editor, ToolItem2.OVERLAY);
        // the template's masks load on a worker thread once the page is drawn at its size
        Canvas screen = new Canvas(Bitmap.createBitmap(dialog.getWidth(), dialog.getHeight(), Bitmap.Config.ARGB_8888));
        await(() -> { dialog.draw(screen); return dialog.pipLayout.maskLayout.getChildCount() > 0; });

        dialog.findViewById(R.id.pip_apply).performClick();
        await(() -> editor.history.size() == 2);
        assertSame(editor, top());
        Bitmap result = editor.currentBitmap;
        assertEquals(dialog.pipLayout.getWidth(), result.getWidth());
        // the photo shows in the template's hole, the frame around it
        assertEquals(Color.GREEN, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        assertTrue(result.getPixel(2, 2) != Color.GREEN);
    }
}
