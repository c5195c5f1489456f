/*
 * Opens the photo editor through posted messages and checks that each editor tool opens the page
 * class mapped to it. It also checks that a bitmap a tool returns becomes a new history step,
 * which undo and redo move through. Finally it checks that confirming hands the current bitmap to
 * the save page. Setup, message listening and tool taps come from PageTestBase.
 */
package editor;

import static com.galreria.photo.collage.AppRun.await;
import static com.galreria.photo.collage.AppRun.saved;
import static com.galreria.photo.collage.AppRun.solid;
import static com.galreria.photo.collage.AppRun.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import app.doodle.DoodleMessages;
import app.doodle.DoodleSession;

import com.galreria.photo.tools.ToolItem2;

import org.junit.Test;

import page.AdContainerView;

/** Editor (issue 6): open on actionCode9, each tool opens its page, a tool's result is a step, undo/redo, confirm to the save page. */
public class EditorTest extends PageTestBase {

    @Test
    public void eachToolOpensItsPage() throws Exception {
        DoodleEditWindow w = openEditor(solid(40, 30, Color.RED));
        Object[][] table = {
                {ToolItem2.CROP, com.galreria.photo.crop.CropWindow.class},
                {ToolItem2.ADJUST, com.galreria.photo.beauty.adjust.AdjustView.class},
                {ToolItem2.EXPORT, app.filter.FilterView.class},
                {ToolItem2.STICKER, app.sticker2.StickerPanel.class},
                {ToolItem2.TEXT, app.sticker3.StickerPanel.class},
                {ToolItem2.BRUSH, app.brush.BrushPanel.class},
                {ToolItem2.MOSAIC, mosaic.MosaicView.class},
                {ToolItem2.SHAPE, shape2.ShapePanel.class},
                {ToolItem2.BLUR, com.galreria.photo.beauty.blur.BlurPanel.class},
                {ToolItem2.EFFECT, app.background.BackgroundEditFragment.class},
                {ToolItem2.TEXTURE, app.effect.ReshapeEditorView.class},
                {ToolItem2.OVERLAY, app.doodle.DoodleEditDialog.class},
        };
        // Fails when the tool list gains or loses an entry without a matching row here, so every
        // listed tool is covered.
        assertEquals(table.length, ToolItemList.createToolItems().size());
        for (Object[] row : table) {
            AdContainerView page = tap(w, (int) row[0]);
            assertEquals("tool " + row[0], row[1], page.getClass());
            page.close();
            // Runs the pending close on the main looper so that top() sees the editor again before
            // the next tool is tapped.
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(w, top());
        }
    }

    /** The edit pages' mosaic request (EditMessageIds.OPEN_MOSAIC, the shape page's beauty tool) opens the doodle handler's mosaic window. */
    @Test
    public void editPageMosaicToolOpensTheMosaicWindow() {
        post(photoedit.EffectItem.msgOpenPreview, solid(40, 30, Color.RED));
        assertEquals(mosaic.MosaicView.class, tap(top(), ToolItem2.TOOL_FRAME).getClass());
    }

    @Test
    public void editorStepsUndoRedoAndConfirm() throws Exception {
        DoodleEditWindow w = openEditor(solid(40, 30, Color.RED));

        // the brush tool posts its message with the photo; the result comes back as a new step
        Bitmap blue = solid(40, 30, Color.BLUE);
        // Answers the brush tool's request directly. The listener sees the red photo in the
        // session and hands back the blue bitmap at once, which the editor records as its second
        // step.
        listen(DoodleMessages.MSG_OPEN_ASSET, m -> {
            DoodleSession s = (DoodleSession) m.obj;
            assertEquals(Color.RED, s.bitmap.getPixel(1, 1));
            s.callback.onResult(blue, s.mode);
        });
        tap(w, ToolItem2.BRUSH);
        await(() -> w.history.size() == 2);
        assertSame(blue, w.currentBitmap);

        w.stepBackButton.performClick();
        // Polls until the current bitmap is no longer the blue one; the red pixel then shows that
        // the first step is current again.
        await(() -> w.currentBitmap != blue);
        assertEquals(Color.RED, w.currentBitmap.getPixel(2, 2));
        w.stepForwardButton.performClick();
        await(() -> w.currentBitmap.getPixel(2, 2) == Color.BLUE);

        w.findViewById(R.id.menu).performClick();
        // The saved bitmap is the very instance the editor holds, not an equal copy.
        assertSame(w.currentBitmap, saved().bitmaps.get(0));
    }
}
