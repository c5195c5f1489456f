/*
 * Tests the filter, adjust and blur pages on a bare activity, wired to their handlers, with a
 * flat-coloured 40 by 30 photo and a listener that logs unlock requests. openTool posts the photo
 * to the editor once per test and then picks a tool, so later steps share one editor whose history
 * and current bitmap show whether an edit was applied. Renders that need shaders or a style model
 * fail here. The tests check that each page shows a toast, hides its loading view, stays usable,
 * and leaves the editor unchanged when the user confirms. Colour-matrix filters still render, so
 * the Red result is checked by pixel.
 */
package render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galreria.framework.ActivityEx;
import com.galreria.photo.R;
import com.galreria.photo.beauty.adjust.AdjustView;
import com.galreria.photo.beauty.blur.BlurPanel;
import com.galreria.photo.tools.ToolItem2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.AppContext;
import app.base.BaseMessageHandler;
import app.filter.FilterHandler;
import app.filter.FilterTask;
import app.filter.FilterView;
import app.message.ListenerDispatcher;
import app.message.MessageCodes;
import app.message.MessageDispatcher;
import app.permission.PermissionUtil;
import editor.DoodleEditWindow;
import editor.EditorWindowParams;
import editor.EditorMessageHandler;
import editor.ToolItemList;
import filter.FilterGroup;
import filter.FilterItem;
import filter.FilterRegistry;
import main.MainController;
import main.MessageIds;
import org.poly2tri.triangulation.delaunay.DelaunayTriangle;
import org.poly2tri.triangulation.point.TPoint;
import page.PageManager;
import renmevia.PolyLowFilter;
import unlock.UnlockMessage;

/** The filter, adjust and blur pages as the app joins them: opened from the editor's tools or msgOpenFilter. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenderPagesTest {
    /**
     * rgb(100, 50, 20) leaves room for the Red filter's +60 without clipping, so its effect shows
     * as an exact pixel value.
     */
    Bitmap photo;
    /**
     * Null at the start of every test because JUnit builds a fresh instance; set by the first
     * openTool call and reused after.
     */
    DoodleEditWindow editor;
    /**
     * Bitmaps handed to a FilterTask callback.
     */
    final ArrayList<Bitmap> results = new ArrayList<>();
    final ArrayList<Object> unlocks = new ArrayList<>();
    /**
     * Keeps the obj of every REQUEST_UNLOCK message so a test can see which page asked for the
     * unlock.
     */
    final MessageDispatcher.Receiver unlockListener = new MessageDispatcher.Receiver() {
        @Override public void handleMessage(Message msg) { unlocks.add(msg.obj); }
        @Override public Object handleMessageSync(Message msg) { return null; }
    };

    /** The handlers AppModules builds for these pages (not PhotoActivity: its handlers would outlive the test). */
    BaseMessageHandler[] handlers;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(ActivityEx.class).setup();
        // Each handler is unregistered from both dispatchers in tearDown.
        handlers = new BaseMessageHandler[]{new EditorMessageHandler(), new FilterHandler(), new MainController()};
        photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(100, 50, 20));
        // The unlock listener is registered on the same dispatcher the pages send through.
        MessageDispatcher.getInstance().register(MessageCodes.REQUEST_UNLOCK, unlockListener);
    }

    @After
    public void tearDown() {
        // The listener and every handler are removed after each test, so none of them gets
        // messages sent in a later test.
        MessageDispatcher.getInstance().unregister(unlockListener);
        for (BaseMessageHandler h : handlers) {
            MessageDispatcher.getInstance().unregister(h);
            ListenerDispatcher.unregister(h);
        }
    }

    /** Idles the main looper while GL / stylize threads finish, until done holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds. Each sleeps 5 ms of real time for background threads and moves the
        // looper clock 20 ms so delayed posts run, giving about 1.5 s real and 6 s looper time at
        // most.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Waits for a toast after the first `before` ones and checks its text. */
    static void awaitToast(int before, String text) throws InterruptedException {
        // Counting toasts before the action means an older toast with the same text cannot end the
        // wait.
        await(() -> ShadowToast.shownToastCount() > before);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    static void post(int what, Object obj) {
        Message m = Message.obtain();
        m.what = what;
        m.obj = obj;
        // Queued, then run by idling, so the page the message opens is on top when post returns.
        MessageDispatcher.getInstance().sendMessage(m);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Object top() {
        return PageManager.get().getCurrentWindow();
    }

    static void click(Object page, int id) {
        ((View) page).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The editor on the photo (actionCode9), then a tap on one of its tools; returns the page on top. */
    Object openTool(int type) throws InterruptedException {
        // The editor opens only on the first call in a test; later calls select another tool on
        // that same editor.
        if (editor == null) {
            post(app.photo.edit.MessageCodes.actionCode9, photo);
            editor = (DoodleEditWindow) top();
            // The loaded photo is the one history entry, so size 1 means no edit has been applied
            // yet.
            await(() -> editor.history.size() == 1);
        }
        // Every tool item whose type matches is selected on the editor.
        for (ToolItem2 item : ToolItemList.createToolItems()) {
            if (item.type == type) editor.onToolSelected(item);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return top();
    }

    /**
     * The same editor is on top, history still has one entry, and the current bitmap is the photo
     * object it was given, so no step was added.
     */
    void assertEditorUnchanged() {
        assertSame(editor, top());
        assertEquals(1, editor.history.size());
        assertSame(photo, editor.currentBitmap);
    }

    /** What a tap on the group tab and then on the item does; title null = the first item. */
    static FilterItem pick(FilterView page, int groupId, String title) {
        // Group and item are selected through the layouts' own selection methods.
        for (FilterGroup g : page.groupLayout.groups) {
            if (g.id == groupId) page.groupLayout.selectGroup(g);
        }
        for (FilterItem item : page.filterListLayout.filters) {
            // A null title takes the first filter in the selected group.
            if (title == null || item.title.equals(title)) {
                page.filterListLayout.selectFilter(item);
                shadowOf(Looper.getMainLooper()).idle();
                return item;
            }
        }
        // If no filter in the group has that title, the test fails with the title as the message.
        throw new AssertionError(title);
    }

    @Test
    public void lowPolyTrianglesTakeTheRenderedColour() {
        PolyLowFilter filter = new PolyLowFilter();
        filter.width = 4;
        filter.height = 4;
        // A 4 by 4 RGBA buffer with four bytes per pixel: red and alpha are 255 and green and blue
        // are 0 in every pixel.
        byte[] pixels = new byte[4 * 4 * 4];
        for (int i = 0; i < pixels.length; i += 4) {
            pixels[i] = (byte) 255;
            pixels[i + 3] = (byte) 255;
        }
        // One triangle covering the upper-left half. Pixel (1, 1) lies inside it, so it takes the
        // buffer's colour, opaque red.
        Bitmap result = filter.drawTriangles(java.util.List.of(new DelaunayTriangle(new TPoint(0, 0), new TPoint(4, 0), new TPoint(0, 4))), pixels);
        assertEquals(Color.RED, result.getPixel(1, 1));
    }

    @Test
    public void filtersToolReturnsTheMatrixedPhotoAsAStep() throws InterruptedException {
        FilterView page = (FilterView) openTool(ToolItem2.EXPORT);
        pick(page, FilterRegistry.color, "Red");
        click(page, com.galreria.filter.R.id.filter_confirm_button);
        // A second history entry means the filtered bitmap was added as a step.
        await(() -> editor.history.size() == 2);
        assertSame(editor, top());
        // The result keeps the photo's 40 by 30 size.
        assertEquals(40, editor.currentBitmap.getWidth());
        assertEquals(30, editor.currentBitmap.getHeight());
        // the Red matrix adds 60 to red
        assertEquals(Color.rgb(160, 50, 20), editor.currentBitmap.getPixel(5, 5));
    }

    /** Back on a group after another one was shown, a tap on the filter picked there before selects it again. */
    @Test
    public void filterPickedBeforeAGroupSwitchTakesATapAgain() throws InterruptedException {
        FilterView page = (FilterView) openTool(ToolItem2.EXPORT);
        // The test keeps the Red item so it can check that same object after the group switch.
        FilterItem red = pick(page, FilterRegistry.color, "Red");
        // Switches to the first group that is not the colour group.
        for (FilterGroup g : page.groupLayout.groups) {
            if (g.id != FilterRegistry.color) {
                page.groupLayout.selectGroup(g);
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Showing another group clears red's selection.
        assertTrue(!red.selected);
        // Picking Red again under its own group returns the same item object and selects it once
        // more.
        assertSame(red, pick(page, FilterRegistry.color, "Red"));
        assertTrue(red.selected);
    }

    @Test
    public void toolsTabFilterGroupOpensTheFiltersOnThatGroup() {
        // An effect group with the sketch code, sent as the editor operation with actionCode9,
        // opens the filter page on that group.
        effect.ToolEffectGroup group = new effect.ToolEffectGroup();
        group.setCode(FilterRegistry.sketch);
        EditorWindowParams params = new EditorWindowParams();
        params.bitmap = photo;
        params.operation = group;
        post(app.photo.edit.MessageCodes.actionCode9, params);
        FilterView page = (FilterView) top();
        // filterIndex holds the group id, and the list shows exactly that group's items.
        assertEquals(FilterRegistry.sketch, page.filterIndex);
        assertEquals(FilterRegistry.getItems(FilterRegistry.sketch).size(), page.filterListLayout.filters.size());
    }

    @Test
    public void filterWindowFailsGlAndStyleAsHandledAsksUnlockAndReturnsAColourItem() throws InterruptedException {
        // The storage permissions are granted first, so msgOpenFilter does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                PermissionUtil.permissionsFor(PermissionUtil.PermissionGroup.Storage));
        FilterTask task = new FilterTask();
        task.bitmap = photo;
        task.enabled = true; // with the art (style transfer) group
        // Each confirmed result is appended to results.
        task.callback = results::add;
        post(MessageIds.msgOpenFilter, task);
        FilterView page = (FilterView) top();
        // All the failures below share this one error string.
        String error = page.getContext().getString(com.galreria.filter.R.string.filter_error);

        // a GL item: its shader is absent, the render fails with a toast, the page stays
        int toasts = ShadowToast.shownToastCount();
        // The glitch echo item is looked up by its localised title.
        FilterItem echo = pick(page, FilterRegistry.glitch,
                page.getContext().getString(com.galreria.filter.R.string.filter_glitch_echo));
        awaitToast(toasts, error);
        // locked: confirm asks for the unlock and returns nothing
        assertTrue(echo.loaded);
        click(page, com.galreria.filter.R.id.filter_confirm_button);
        // The unlock request carries the filter page's windowId as its requestCode. No result is
        // added and the page stays on top.
        assertEquals(FilterView.windowId, ((UnlockMessage) unlocks.get(0)).requestCode);
        assertSame(page, top());

        // style transfer with its model absent fails as handled
        int toasts2 = ShadowToast.shownToastCount();
        // A null title picks the first item of the art group.
        pick(page, FilterRegistry.art, null);
        awaitToast(toasts2, error);
        // The loading view is hidden again after the failure.
        assertTrue(!page.loadingLayout.isShowing());

        // A colour filter still works after both failures: confirming Red gives the callback
        // exactly one 40-wide bitmap with red raised from 100 to 160.
        pick(page, FilterRegistry.color, "Red");
        click(page, com.galreria.filter.R.id.filter_confirm_button);
        assertEquals(1, results.size());
        assertEquals(40, results.get(0).getWidth());
        assertEquals(Color.rgb(160, 50, 20), results.get(0).getPixel(5, 5));
    }

    @Test
    public void adjustWithoutShadersFailsAsHandledAndLeavesTheEditorsBitmap() throws InterruptedException {
        // Each pass opens the adjust page again on the same editor and leaves it once by confirm
        // and once by back; both exits must leave the photo as it was.
        for (int confirmId : new int[]{R.id.page_action_confirm, R.id.page_action_back}) {
            AdjustView page = (AdjustView) openTool(ToolItem2.ADJUST);
            int toasts = ShadowToast.shownToastCount();
            // The first adjust item is selected so the bar drives it.
            page.listLayout.selectItem(page.listLayout.items.get(0));
            View bar = page.seekBar;
            long t = SystemClock.uptimeMillis();
            // Down near the bar's left end, then move and up near its right end, in the bar's own
            // coordinates, all with one timestamp.
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, bar.getWidth() - 5, 5, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.getWidth() - 5, 5, 0));
            // After the drag the editor holds filters, so there is a render to fail below.
            assertTrue(page.editor.hasFilters());
            // the adjust shaders are absent: the render fails as the page handles it
            awaitToast(toasts, page.getContext().getString(R.string.create_bitmap_failed1));
            assertTrue(!page.loadingLayout.isShowing());
            for (int tab : new int[]{R.id.adjust_color_option, R.id.adjust_detail_option}) { // still usable, sub-panels too
                click(page, tab);
                // Walks a copy of the items, so the loop does not iterate the live list while each
                // item is selected.
                for (adjust.AdjustItem item : new ArrayList<>(page.listLayout.items)) page.listLayout.selectItem(item);
            }
            // Visiting the colour and detail tabs built the rgb, hsl and colour sub-layouts.
            assertTrue(page.rgbLayout != null && page.hslLayout != null && page.colorLayout != null);
            assertSame(page, top());
            click(page, confirmId);
            // Both confirm and back leave the editor as it was.
            assertEditorUnchanged();
        }
    }

    /** A finger dragged along the whole bar, from its left end to its right, as the window delivers it. */
    static void dragAlong(View bar) {
        // Events go to the root view at window coordinates, so they pass through every parent's
        // touch handling. The move and up land at the bar's left plus its width, its right edge,
        // and y is the bar's vertical centre.
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float y = at[1] + bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 1, y, 0));
        bar.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, at[0] + bar.getWidth(), y, 0));
        bar.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at[0] + bar.getWidth(), y, 0));
    }

    @Test
    public void blurWithoutShadersFailsAsHandledAndLeavesTheEditorsBitmap() throws InterruptedException {
        // Each pass opens the blur panel again and leaves it once by apply and once by discard;
        // neither may change the editor's bitmap.
        for (int applyId : new int[]{R.id.action_apply, R.id.action_discard}) {
            int toasts = ShadowToast.shownToastCount();
            BlurPanel page = (BlurPanel) openTool(ToolItem2.BLUR);
            // the default preset renders at once; its shader is absent
            awaitToast(toasts, page.getContext().getString(R.string.error_unknown));
            assertTrue(!page.loadingView.isShowing());
            click(page, R.id.shape_tab);
            // A face level from the registry is passed to the panel as if picked from the shape
            // list.
            beauty.FaceLevel level = beauty.EffectRegistry.getFaceLevels().get(1);
            page.onInfoPicked(level);
            // a finger dragged along the size bar, as the window delivers it, sets the region size
            dragAlong(page.sizeSeekBar.seekBar);
            // After the full drag the level's defaultStrength must equal its edgeWeight.
            assertEquals(level.edgeWeight, level.defaultStrength, 0.001f);
            // The panel is still on top until apply or discard is clicked.
            assertSame(page, top());
            click(page, applyId);
            assertEditorUnchanged();
        }
    }

    @Test
    public void blurStrengthBarShowsAgainAfterTheOffShape() throws InterruptedException {
        // Toasts are counted before the panel opens, because its first render starts as soon as it
        // opens.
        int toasts = ShadowToast.shownToastCount();
        BlurPanel page = (BlurPanel) openTool(ToolItem2.BLUR);
        awaitToast(toasts, page.getContext().getString(R.string.error_unknown));
        // the shape tab opens on the off level, which hides both bars
        click(page, R.id.shape_tab);
        assertEquals(View.INVISIBLE, page.strengthSeekBar.getVisibility());
        // back on the blur tab a finger dragged along the strength bar sets the strength
        click(page, R.id.blur_tab);
        // The preset is read before the drag; a full drag must set its defaultValue to its
        // maxValue.
        beauty.Preset preset = page.blurInfo;
        dragAlong(page.strengthSeekBar.seekBar);
        assertEquals(preset.maxValue, preset.defaultValue, 0.001f);
    }
}
