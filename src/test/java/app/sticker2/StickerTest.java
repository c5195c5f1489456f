/*
 * Robolectric tests that drive the photo editor through its message dispatcher. setUp sends a
 * white 300x300 photo with an edit action code, then waits until the editor window records it as
 * its first history entry. Each test opens a sticker window through the editor's tool list, taps
 * cells after forcing a layout, acts on the placed item and presses confirm. A confirm that paints
 * adds one history entry, which the tests poll for before sampling the photo under the item.
 */
package app.sticker2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.AppContext;
import app.message.MessageCodes;
import app.doodle.item.TextItem;
import app.message.MessageDispatcher;
import app.sticker.StickerMessageHandler;

import com.galreria.doodle.core.DoodleItem;
import com.galreria.framework.ActivityEx;
import com.galreria.input.ui.TextInputWindow;
import com.galreria.photo.tools.ToolItem2;
import com.galreria.sticker.R;
import com.galreria.sticker.base.StickerWindow;

import editor.DoodleEditWindow;
import editor.EditorMessageHandler;
import editor.ToolItemList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import page.PageManager;
import unlock.UnlockMessage;

/** Stickers (issue 14): the editor's STICKER and TEXT tools place items that confirm paints into the photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {
    /**
     * Kept so tearDown can remove both handlers from the shared dispatcher after each test.
     */
    EditorMessageHandler editor;
    StickerMessageHandler stickers;
    DoodleEditWindow w;

    @Before
    public void setUp() throws Exception {
        // AppContext is set to the Robolectric application and an ActivityEx is set up before any
        // handler or window is created.
        AppContext.init(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(ActivityEx.class).setup();
        editor = new EditorMessageHandler();
        stickers = new StickerMessageHandler();
        // A uniformly white photo makes painted pixels detectable, because the tests compare
        // against Color.WHITE.
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Message m = Message.obtain();
        m.what = app.photo.edit.MessageCodes.actionCode9;
        m.obj = photo;
        // The edit action is delivered through the main looper, so the looper is drained before
        // the current window is read.
        MessageDispatcher.getInstance().sendMessage(m);
        idle();
        w = (DoodleEditWindow) PageManager.get().getCurrentWindow();
        // The first history entry can arrive after the idle, hence the poll rather than a direct
        // assertion.
        await(() -> w.history.size() == 1);
    }

    @After
    public void tearDown() {
        MessageDispatcher.getInstance().unregister(editor);
        MessageDispatcher.getInstance().unregister(stickers);
    }

    /**
     * Runs only the tasks already due on the main looper, without advancing its clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each step advances the main looper clock by 20 ms and sleeps 5 ms of real time for
     * background work, so 300 steps allow about 6 s of looper time; the final assertTrue fails the
     * test if the condition never held.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Selects every tool item of the given type from a freshly built list, as a tap in the editor
     * would, and returns whatever window is current afterwards.
     */
    StickerWindow tool(int type) {
        for (ToolItem2 item : ToolItemList.createToolItems()) {
            if (item.type == type) w.onToolSelected(item);
        }
        idle();
        return (StickerWindow) PageManager.get().getCurrentWindow();
    }

    /** Lays the window out and taps the n-th cell of its sticker list. */
    static void tapSticker(StickerWindow s, int n) {
        // findViewHolderForAdapterPosition returns null until the RecyclerView has been measured
        // and laid out, so a 1080x1920 pass is forced first; n must be a position that the layout
        // binds.
        s.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        s.layout(0, 0, 1080, 1920);
        s.stickerLayout.itemListLayout.findViewHolderForAdapterPosition(n).itemView.performClick();
        idle();
    }

    /** The photo's pixel under the middle of the item. */
    static int middlePixel(Bitmap b, DoodleItem item) {
        PointF p = item.getCenter();
        RectF r = item.getContentRect();
        // The item centre plus the content rect's centre gives photo coordinates; for example, a
        // centre of (150,150) with a rect centred on (0,0) samples pixel (150,150), and the casts
        // truncate toward zero.
        return b.getPixel((int) (p.x + r.centerX()), (int) (p.y + r.centerY()));
    }

    @Test
    public void imageAndTextStickersPaintIntoThePhoto() throws Exception {
        StickerWindow s = tool(ToolItem2.STICKER);
        assertTrue(s instanceof StickerPanel);
        tapSticker(s, 0);
        // Tapping the first cell records that sticker at the front of the recents and places its
        // item first on the doodle view.
        StickerItem placed = RecentStickers.recentStickers.get(0);
        DoodleItem item = s.doodleView.getStickerList().get(0);
        s.findViewById(R.id.sticker_bottom_confirm_button).performClick();
        // Confirm paints the item into currentBitmap and takes the history from 1 to 2 entries.
        await(() -> w.history.size() == 2);
        assertNotEquals(Color.WHITE, middlePixel(w.currentBitmap, item));
        // recents come back from the preferences
        RecentStickers.clearRecent();
        assertEquals(placed.height, RecentStickers.getRecentStickers(s.getContext()).get(0).height);

        s = tool(ToolItem2.TEXT);
        assertTrue(s instanceof app.sticker3.StickerPanel);
        tapSticker(s, 0);
        // Tapping the first text cell opens the text input window on top of the sticker window.
        TextInputWindow input = (TextInputWindow) PageManager.get().getCurrentWindow();
        input.editText.setText("Hello");
        input.findViewById(com.galreria.input.R.id.input_window_confirm_button).performClick();
        idle();
        // Confirming the input returns to the same sticker window with a text item placed.
        assertSame(s, PageManager.get().getCurrentWindow());
        TextItem text = (TextItem) s.doodleView.getStickerList().get(0);
        assertEquals("Hello", text.getTextModel().getSelectedText());
        // The earlier sticker already made the photo non-white, so the text is checked against
        // this pre-confirm bitmap instead of against white.
        Bitmap before = w.currentBitmap;
        s.findViewById(R.id.sticker_bottom_confirm_button).performClick();
        await(() -> w.history.size() == 3);
        assertNotEquals(middlePixel(before, text), middlePixel(w.currentBitmap, text));
    }

    @Test
    public void lockedStickerAsksForTheUnlockOnConfirm() throws Exception {
        // Collects the obj of every REQUEST_UNLOCK message; the synchronous path returns null.
        ArrayList<Object> asked = new ArrayList<>();
        MessageDispatcher.Receiver r = new MessageDispatcher.Receiver() {
            @Override public void handleMessage(Message msg) { asked.add(msg.obj); }
            @Override public Object handleMessageSync(Message msg) { return null; }
        };
        MessageDispatcher.getInstance().register(MessageCodes.REQUEST_UNLOCK, r);
        try {
            StickerWindow s = tool(ToolItem2.STICKER);
            assertEquals(View.INVISIBLE, s.unlockLayout.getVisibility()); // nothing locked is picked yet
            tapSticker(s, 0); // lays the window out
            // StickerGroup.DOG is used directly as the adapter position in the group list.
            s.stickerLayout.groupLayout.findViewHolderForAdapterPosition(StickerGroup.DOG).itemView.performClick();
            tapSticker(s, 10); // the first ten of a group are free, the rest locked until unlocked
            assertEquals(View.VISIBLE, s.unlockLayout.getVisibility());
            // Confirming with a locked sticker must send exactly the sticker groups' unlock
            // request, stay on this window and leave the history at 1 entry, so nothing is
            // painted.
            s.findViewById(R.id.sticker_bottom_confirm_button).performClick();
            idle();
            assertEquals(StickerGroups.unlockRequestCode, ((UnlockMessage) asked.get(0)).requestCode);
            assertSame(s, PageManager.get().getCurrentWindow());
            assertEquals(1, w.history.size());
        } finally {
            MessageDispatcher.getInstance().unregister(r);
        }
    }

    @Test
    public void eraserRubsOutThePickedSticker() throws Exception {
        StickerWindow s = tool(ToolItem2.STICKER);
        tapSticker(s, 0);
        DoodleItem item = s.doodleView.getStickerList().get(0);
        // Switches the doodle view to erasing placed stickers.
        s.findViewById(R.id.sticker_bottom_sticker_eraser).performClick();
        PointF c = item.getCenter();
        RectF r = item.getContentRect();
        // The item middle is converted from photo coordinates to view-local touch coordinates.
        float x = s.doodleView.toLocalX(c.x + r.centerX()), y = s.doodleView.toLocalY(c.y + r.centerY());
        long t = SystemClock.uptimeMillis();
        // Eleven events 1 ms apart: DOWN at i=0, MOVE for 1..9 and UP at 10, sweeping x from x-5
        // to x+5 one pixel at a time.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            s.doodleView.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x - 5 + i, y, 0));
        }
        // The erase must register as an undoable step.
        assertTrue(s.doodleView.canUndo());
        s.findViewById(R.id.sticker_bottom_confirm_button).performClick();
        await(() -> w.history.size() == 2);
        // With the sticker rubbed out, confirm leaves the photo white under it.
        assertEquals(Color.WHITE, middlePixel(w.currentBitmap, item));
    }
}
