package app.effect;

import static com.galreria.photo.collage.AppRun.await;
import static com.galreria.photo.collage.AppRun.solid;
import static com.galreria.photo.collage.AppRun.top;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Color;

import com.galreria.photo.tools.ToolItem2;
import com.galreria.umeng.R;

import org.junit.Test;

import editor.DoodleEditWindow;
import editor.PageTestBase;

/** Reshape page (issue 9), from the editor's TEXTURE tool: a picked effect, applied, is the editor's next step. */
public class ReshapeEditorViewTest extends PageTestBase {

    @Test
    public void appliedEffectIsANewStep() throws Exception {
        DoodleEditWindow editor = openEditor(solid(80, 60, Color.RED));
        ReshapeEditorView page = tap(editor, ToolItem2.TEXTURE);
        page.shapeLayout.listView.findViewHolderForAdapterPosition(2).itemView.performClick(); // a fold
        page.findViewById(R.id.button_apply).performClick();
        await(() -> editor.history.size() == 2);
        assertSame(editor, top());
        assertNotEquals(80, editor.currentBitmap.getWidth()); // folded across its width
    }
}
