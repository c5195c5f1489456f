/*
 * Robolectric test showing that edits in the text input window reach the placed text item. It
 * sends MSG_APPLY with TEXT-mode data to open a sticker window, places a text item with typed text
 * and moves the item to reopen the editor. There it changes the text colour, background colour,
 * bold and font before confirming. Each setting on the item's text model is compared with the
 * value read from the tapped cell, and the exported canvas with a snapshot taken before the edits.
 */
package com.galreria.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.AppContext;
import app.doodle.item.TextItem;
import app.message.MessageDispatcher;
import app.sticker.StickerData;
import app.sticker.StickerMessageHandler;
import app.sticker.StickerMessages;

import colorpicker.ColorItem;

import com.galreria.color.color.ColorListLayout;
import com.galreria.doodle.core.DoodleMode;
import com.galreria.framework.ActivityEx;
import com.galreria.input.ui.TextInputWindow;
import com.galreria.sticker.base.StickerWindow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import page.PageManager;

/** Text input (issue 16): typed text, picked text and background colours, bold and a picked font change the text item the canvas draws. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextInputTest {
    /**
     * JUnit builds a new instance for each test, so this initialiser does the per-test setup
     * before the test method runs.
     */
    final StickerMessageHandler handler = newHandler();

    static StickerMessageHandler newHandler() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(ActivityEx.class).setup();
        return new StickerMessageHandler();
    }

    @After
    public void tearDown() {
        MessageDispatcher.getInstance().unregister(handler);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the view out full screen and taps the n-th cell of the list. */
    static void tap(View root, RecyclerView list, int n) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(n).itemView.performClick();
        idle();
    }

    static TextInputWindow editor() {
        return (TextInputWindow) PageManager.get().getCurrentWindow();
    }

    /**
     * Depth-first search returning the first ColorListLayout in v or its descendants, or null if
     * there is none.
     */
    static ColorListLayout find(View v) {
        if (v instanceof ColorListLayout) return (ColorListLayout) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ColorListLayout found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void typedTextColourAndFontChangeTheDrawnItem() {
        StickerData data = new StickerData();
        data.mode = DoodleMode.TEXT;
        data.bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Message m = Message.obtain();
        m.what = StickerMessages.MSG_APPLY;
        m.obj = data;
        MessageDispatcher.getInstance().sendMessage(m);
        idle();
        StickerWindow s = (StickerWindow) PageManager.get().getCurrentWindow();
        // The first cell opens the text input window, and confirming places a text item reading
        // Hi.
        tap(s, s.stickerLayout.itemListLayout, 0);
        editor().editText.setText("Hi");
        editor().findViewById(R.id.input_window_confirm_button).performClick();
        idle();
        TextItem item = (TextItem) s.doodleView.getStickerList().get(0);
        // Snapshot of the canvas before the styling edits, compared at the end.
        Bitmap typed = s.doodleView.exportBitmap();

        // moving the item reopens the editor; the colour tab's first swatch opens the colour sheet
        s.onItemMoved(item);
        idle();
        TextInputWindow in = editor();
        // Shows the colour tab; its text-colour list's first swatch opens a colour sheet in a
        // separate window.
        in.inputLayout.toolLayout.colorButton.performClick();
        tap(in, in.colorLayout.textColorLayout.editLayout, 0);
        // The sheet is not inside the editor's view tree, so it is found as the last view added to
        // the shadow window manager and laid out through its own root.
        ShadowWindowManagerImpl wm = Shadow.extract(in.getContext().getSystemService(Context.WINDOW_SERVICE));
        ColorListLayout sheet = find(wm.getViews().get(wm.getViews().size() - 1));
        tap(sheet.getRootView(), sheet, 5);
        // The expected colour is read back from the ColorItem tag of the tapped cell.
        int picked = ((ColorItem) sheet.findViewHolderForAdapterPosition(5).itemView.getTag()).color;
        ColorListLayout bg = find(in.colorLayout.bgColorLayout.contentLayout);
        tap(in, bg, 6);
        int background = ((ColorItem) bg.findViewHolderForAdapterPosition(6).itemView.getTag()).color;
        in.inputLayout.toolLayout.styleButton.performClick();
        // Bold is recorded before the toggle; the item must end with the opposite value.
        boolean bold = in.textModel.isSelectedBold();
        in.styleLayout.boldButton.performClick();
        in.inputLayout.toolLayout.typefaceButton.performClick();
        tap(in, in.fontLayout, 1);
        in.findViewById(R.id.input_window_confirm_button).performClick();
        idle();

        assertEquals("Hi", item.getTextModel().getSelectedText());
        // The text colour is the first colour of the selected item's first child, and the
        // background is the primary child's first colour.
        assertEquals(picked, item.getTextModel().getSelectedItem().getChildren().get(0).getColors()[0]);
        assertEquals(background, item.getTextModel().getSelectedItem().getPrimaryChild().getColors()[0]);
        assertEquals(!bold, item.getTextModel().isSelectedBold());
        assertEquals(in.fontLayout.fonts.get(1).name, item.getTextModel().getSelectedLabel());
        // The export must differ from the snapshot once the edits are confirmed.
        assertFalse(typed.sameAs(s.doodleView.exportBitmap()));
    }
}
