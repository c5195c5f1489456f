/*
 * Robolectric test of the custom colour page, opened by MSG_SHOW_COLOR_PICKER with a
 * ColorPickerRequest whose callback appends to picked. open posts the request, idles the main
 * looper and returns the top page. AppRun.start must run before the first open.
 */
package app.picker;

import static com.galreria.photo.collage.AppRun.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.os.Message;

import com.galreria.photo.collage.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.message.MessageDispatcher;
import page.PageManager;

/** The custom colour page, opened by the message the colour sheets post: OK gives the sliders' colour, back gives none. */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest {
    final List<Integer> picked = new ArrayList<>();

    ColorPickerPage open() {
        ColorPickerRequest request = new ColorPickerRequest();
        request.mode = 1;
        request.color = Color.RED;
        request.callback = picked::add;
        MessageDispatcher.getInstance().sendMessage(Message.obtain(null, ColorPickerMessages.MSG_SHOW_COLOR_PICKER, request));
        shadowOf(Looper.getMainLooper()).idle();
        return top();
    }

    @Test
    public void okGivesTheSlidersColourBackGivesNone() {
        AppRun.start();
        ColorPickerPage page = open();
        // The check below expects a hue progress of 120 to give Color.GREEN.
        page.hueBar.setProgress(120);
        page.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Color.GREEN), picked);
        assertNotSame(page, top());

        page = open();
        // Back closes the page without calling the callback, so picked keeps its single entry from
        // OK.
        PageManager.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, picked.size());
        assertNotSame(page, top());
    }
}
