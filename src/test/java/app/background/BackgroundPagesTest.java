/*
 * Robolectric tests of the background page, opened from the photo editor's EFFECT tool, and of the
 * select page, opened by the msgOpenSelect message. Each test builds a solid-colour photo and
 * opens the page through the PageTestBase helpers. It then drives the page with direct listener
 * calls or clicks, idles the main looper so posted work runs, and checks the editor's history, the
 * top window or the saved bitmap. History starts with one entry, so a size of 2 means that exactly
 * one step was added.
 */
package app.background;

import static com.galreria.photo.collage.AppRun.await;
import static com.galreria.photo.collage.AppRun.find;
import static com.galreria.photo.collage.AppRun.solid;
import static com.galreria.photo.collage.AppRun.saved;
import static com.galreria.photo.collage.AppRun.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.galreria.color.background.BackgroundTypeLayout;
import com.galreria.color.color.ColorView;
import com.galreria.color.gradient.GradientListLayout;
import com.galreria.color.pattern.PatternListLayout;
import com.galreria.photo.tools.ToolItem2;
import com.galreria.umeng.R;

import app.colorpanel.ColorSelection;
import app.message.MessageCodes;
import app.popup.hint.InflatedPopupView;
import app.ratio.AspectRatio;

import editor.DoodleEditWindow;
import editor.PageTestBase;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import photoedit.EffectItem;
import seekbar.SeekState;

/** Background page (issue 10), from the editor's EFFECT tool, and select page (issue 23), on msgOpenSelect. */
public class BackgroundPagesTest extends PageTestBase {

    @Test
    public void backgroundColourAtSquareIsANewStep() throws Exception {
        DoodleEditWindow editor = openEditor(solid(60, 30, Color.RED));
        BackgroundEditFragment page = tap(editor, ToolItem2.EFFECT);
        ColorSelection green = new ColorSelection();
        green.drawable = new ColorDrawable(Color.GREEN);
        page.onSelected(green);
        AspectRatio square = new AspectRatio();
        square.ratio = 1f;
        // A 60 by 30 photo set to ratio 1 gets a square canvas.
        page.onAspectSelected(square);
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.menu).performClick();
        // Polls until the confirmed step lands in history, after the opened photo.
        await(() -> editor.history.size() == 2);
        assertSame(editor, top());
        Bitmap result = editor.currentBitmap;
        assertEquals(result.getWidth(), result.getHeight());
        // The pixel at 0,0 lies outside the red photo on the square canvas, so it shows the green
        // background.
        assertEquals(Color.GREEN, result.getPixel(0, 0));
    }

    @Test
    public void lockedPatternAsksForUnlock() throws Exception {
        DoodleEditWindow editor = openEditor(solid(60, 30, Color.RED));
        BackgroundEditFragment page = tap(editor, ToolItem2.EFFECT);
        // Collects REQUEST_UNLOCK messages into got, so the unlock request can be counted below.
        listen(MessageCodes.REQUEST_UNLOCK, null);
        tap(page, ToolItem2.COLOR_PICKER);
        ShadowWindowManagerImpl windows = Shadow.extract(page.getContext().getSystemService(Context.WINDOW_SERVICE));
        // The colour sheet is shown as its own window, so the test takes it as the last view the
        // shadowed window manager holds.
        View sheet = windows.getViews().get(windows.getViews().size() - 1);
        ((ViewGroup) find(sheet, BackgroundTypeLayout.class::isInstance)).getChildAt(2).performClick(); // the pattern tab
        // Lets the tab switch's posted layout work run before the pattern list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) find(sheet, PatternListLayout.class::isInstance)).getChildAt(11).performClick(); // patterns 11 and up are locked
        page.findViewById(R.id.menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one unlock request is made, no step is added, and the background page stays on
        // top.
        assertEquals(1, got.size());
        assertEquals(1, editor.history.size());
        assertSame(page, top());
    }

    @Test
    public void tappedGradientShowsItsCheckMark() throws Exception {
        DoodleEditWindow editor = openEditor(solid(60, 30, Color.RED));
        BackgroundEditFragment page = tap(editor, ToolItem2.EFFECT);
        tap(page, ToolItem2.COLOR_PICKER);
        ShadowWindowManagerImpl windows = Shadow.extract(page.getContext().getSystemService(Context.WINDOW_SERVICE));
        View sheet = windows.getViews().get(windows.getViews().size() - 1);
        ((ViewGroup) find(sheet, BackgroundTypeLayout.class::isInstance)).getChildAt(1).performClick(); // the gradient tab
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup list = (ViewGroup) find(sheet, GradientListLayout.class::isInstance);
        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the tapped gradient shows the check mark; its neighbour at index 1 stays unchecked.
        assertEquals(true, ((ColorView) list.getChildAt(2)).checked);
        assertEquals(false, ((ColorView) list.getChildAt(1)).checked);
    }

    @Test
    public void selectPageBorderThenConfirmGoesToSavePage() throws Exception {
        post(EffectItem.msgOpenSelect, solid(50, 50, Color.RED));
        InflatedPopupView page = top();
        SeekState border = new SeekState();
        border.order = 2;
        border.value = 8;
        // The slider state (order 2, value 8) is fed straight to the page's value listener, with
        // no slider touched.
        page.onValueChanged(border);
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.menu).performClick();
        Bitmap result = saved().bitmaps.get(0);
        assertEquals(8, page.backgroundView.getBorderSize());
        // The saved bitmap keeps the photo's red at its centre, while the view reports the border
        // size of 8.
        assertEquals(Color.RED, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
    }
}
