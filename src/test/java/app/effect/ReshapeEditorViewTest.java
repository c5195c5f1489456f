package app.effect;

import static com.galreria.photo.collage.AppRun.await;
import static com.galreria.photo.collage.AppRun.solid;
import static com.galreria.photo.collage.AppRun.top;
import static com.galreria.photo.collage.AppRun.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.galreria.photo.tools.ToolItem2;
import com.galreria.umeng.R;

import org.junit.Test;

import editor.DoodleEditWindow;
import editor.PageTestBase;

/** Reshape page (issue 9), from the editor's TEXTURE tool: a picked effect, applied, is the editor's next step;
 *  holding the compare button shows the photo as it came in (issue 42). */
public class ReshapeEditorViewTest extends PageTestBase {

    @Test
    public void appliedEffectIsANewStep() throws Exception {
        DoodleEditWindow editor = openEditor(solid(80, 60, Color.RED));
        ReshapeEditorView page = tap(editor, ToolItem2.TEXTURE);
        page.shapeLayout.listView.findViewHolderForAdapterPosition(2).itemView.performClick(); // a fold
        assertEquals(0, shownAtLeftEdge(page)); // the fold narrows the photo
        touch(page.touchButton, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(Color.RED, shownAtLeftEdge(page));
        touch(page.touchButton, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(0, shownAtLeftEdge(page));
        page.findViewById(R.id.button_apply).performClick();
        await(() -> editor.history.size() == 2);
        assertSame(editor, top());
        assertNotEquals(80, editor.currentBitmap.getWidth()); // folded across its width
    }

    private static int shownAtLeftEdge(ReshapeEditorView page) {
        Bitmap shown = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        page.reshapeView.drawContent(new Canvas(shown));
        return shown.getPixel(1, 30);
    }
}
