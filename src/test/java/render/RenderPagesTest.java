package render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.AppContext;
import app.base.BaseMessageHandler;
import app.filter.FilterHandler;
import app.filter.FilterMessages;
import app.filter.FilterTask;
import app.filter.FilterView;
import app.message.MessageCodes;
import app.message.MessageDispatcher;
import editor.EditorWindowParams;
import filter.FilterGroup;
import filter.FilterItem;
import filter.FilterRegistry;
import page.PageManager;
import unlock.UnlockMessage;

/** The filter, adjust and blur pages, opened by the messages the editor posts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenderPagesTest {
    Bitmap photo;
    Bitmap got;
    int results;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(ActivityEx.class).setup();
        photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(100, 50, 20));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the GL thread finish its jobs and their results reach the main thread. */
    static void waitForRender() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    static void post(int what, Object obj) {
        Message m = Message.obtain();
        m.what = what;
        m.obj = obj;
        MessageDispatcher.getInstance().sendMessage(m);
        idle();
    }

    static Object top() {
        return PageManager.get().getCurrentWindow();
    }

    static void click(Object page, int id) {
        ((View) page).findViewById(id).performClick();
        idle();
    }

    FilterView openFilters() {
        new FilterHandler();
        FilterTask task = new FilterTask();
        task.bitmap = photo;
        task.callback = b -> { got = b; results++; };
        post(FilterMessages.MSG_APPLY, task);
        return (FilterView) top();
    }

    static FilterItem pick(FilterView page, int groupId, String title) {
        for (FilterGroup g : page.groupLayout.groups) {
            if (g.id == groupId) {
                page.groupLayout.selectGroup(g);
            }
        }
        for (FilterItem item : page.filterListLayout.filters) {
            if (item.title.equals(title)) {
                page.filterListLayout.selectFilter(item);
                return item;
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void colourItemConfirmedGivesTheMatrixedPhoto() {
        FilterView page = openFilters();
        pick(page, FilterRegistry.color, "Red");
        click(page, com.galreria.filter.R.id.filter_confirm_button);
        assertEquals(1, results);
        assertEquals(40, got.getWidth());
        // the Red matrix adds 60 to red
        assertEquals(Color.rgb(160, 50, 20), got.getPixel(5, 5));
    }

    @Test
    public void glFilterWithoutShaderFailsAndLockedItemAsksForUnlock() throws InterruptedException {
        final UnlockMessage[] asked = new UnlockMessage[1];
        new BaseMessageHandler() {
            { registerMessage(MessageCodes.REQUEST_UNLOCK); }
            @Override
            public void handleMessage(Message msg) {
                asked[0] = (UnlockMessage) msg.obj;
            }
        };
        FilterView page = openFilters();
        FilterItem echo = pick(page, FilterRegistry.glitch,
                page.getContext().getString(com.galreria.filter.R.string.filter_glitch_echo));
        assertTrue(echo.loaded);
        waitForRender();
        assertEquals(page.getContext().getString(com.galreria.filter.R.string.filter_error),
                ShadowToast.getTextOfLatestToast());
        click(page, com.galreria.filter.R.id.filter_confirm_button);
        idle();
        assertEquals(FilterView.windowId, asked[0].requestCode);
        assertEquals(0, results);
    }

    EditorWindowParams params() {
        new BaseMessageHandler() {
            { registerMessage(app.photo.edit.MessageCodes.actionCode10); registerMessage(app.photo.edit.MessageCodes.actionCode11); }
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == app.photo.edit.MessageCodes.actionCode10) {
                    AdjustView v = new AdjustView(context, this);
                    v.setupWindow((EditorWindowParams) msg.obj);
                    openWindow(v);
                } else {
                    BlurPanel v = new BlurPanel(context, this);
                    v.setupWindow((EditorWindowParams) msg.obj);
                    openWindow(v);
                }
            }
        };
        EditorWindowParams params = new EditorWindowParams();
        params.bitmap = photo;
        params.callback = b -> { got = b; results++; };
        return params;
    }

    @Test
    public void adjustSliderRendersThroughTheChainAndConfirmSendsOnlyARenderedBitmap() throws InterruptedException {
        post(app.photo.edit.MessageCodes.actionCode10, params());
        AdjustView page = (AdjustView) top();
        page.listLayout.selectItem(page.listLayout.items.get(0));
        View bar = page.seekBar;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, bar.getWidth() - 5, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.getWidth() - 5, 5, 0));
        assertTrue(page.editor.hasFilters());
        waitForRender();
        // the adjust shaders are absent: the render fails as the page handles it, the page stays
        assertEquals(page.getContext().getString(R.string.create_bitmap_failed1), ShadowToast.getTextOfLatestToast());
        click(page, R.id.page_action_confirm);
        assertEquals(0, results);
        assertTrue(top() != page);
    }

    @Test
    public void blurPresetAndRegionWithoutShaderApplyNothing() throws InterruptedException {
        post(app.photo.edit.MessageCodes.actionCode11, params());
        BlurPanel page = (BlurPanel) top();
        waitForRender();
        assertEquals(page.getContext().getString(R.string.error_unknown), ShadowToast.getTextOfLatestToast());
        click(page, R.id.shape_tab);
        page.onInfoPicked(beauty.EffectRegistry.getFaceLevels().get(1));
        click(page, R.id.action_apply);
        assertEquals(0, results);
        assertTrue(top() != page);
    }
}
