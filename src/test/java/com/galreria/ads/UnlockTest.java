/*
 * Robolectric tests of unlocking a locked brush. Each test starts PhotoActivity with fresh ad and
 * brush state, opens a brush doodle window through the dispatcher, picks the HEART brush and draws
 * a short stroke, which leaves the unlock layout visible. Confirm then either saves through the
 * session callback into result or, while the brush is locked, asks for a rewarded ad;
 * TTAdSdk.setRewardingForTest decides whether that ad rewards. The qualifiers fix a 360x640 dp
 * screen at mdpi, where one dp is one pixel.
 */
package com.galreria.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.galreria.doodle.R;
import com.galreria.doodle.base.DoodleWindow;
import com.galreria.doodle.core.DoodleMode;
import com.galreria.doodle.core.DoodleView;
import com.galreria.photo.PhotoActivity;
import com.galreria.photo.collage.AppRun;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.brush.BrushSettings;
import app.brush.DoodleBrushes;
import app.doodle.DoodleMessages;
import app.doodle.DoodleSession;
import app.message.EventType;
import app.message.ListenerDispatcher;
import app.message.MessageCodes;
import app.message.MessageDispatcher;
import app.sticker2.StickerGroups;
import page.PageManager;
import unlock.UnlockMessage;

/** A drawing with a locked brush asks for a rewarded ad on confirm; only a reward unlocks the brushes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class UnlockTest {
    /**
     * Set by the session callback on a save; null means confirm did not save.
     */
    Bitmap result;

    private DoodleWindow start() {
        AdManager.instance = null; // a fresh provider, as at a real start
        DoodleBrushes.clearBrushes(); // brushes built anew from the lock preference
        Robolectric.buildActivity(PhotoActivity.class).setup();
        AppRun.agree(); // the privacy window: the ad SDK needs the agreement
        DoodleWindow window = drawWithHeartBrush();
        // The selected brush's focused flag and the visible unlock layout are the two signals the
        // tests read as still locked.
        assertTrue(((BrushSettings) window.selectedItem).focused);
        assertEquals(View.VISIBLE, window.unlockLayout.getVisibility());
        return window;
    }

    @Test
    public void staysLockedWhenTheAdDoesNotReward() {
        DoodleWindow window = start();
        confirm(window); // asks for the rewarded ad, which the stand-in does not give
        // No save happened, and the lock signals below are unchanged.
        assertNull(result);
        assertTrue(((BrushSettings) window.selectedItem).focused);
        assertEquals(View.VISIBLE, window.unlockLayout.getVisibility());
    }

    @Test
    public void unlocksAndStaysUnlockedWhenTheAdRewards() {
        DoodleWindow window = start();
        // Rewards are switched on only around this confirm.
        rewarding(() -> confirm(window));
        assertFalse(((BrushSettings) window.selectedItem).focused);
        assertEquals(View.INVISIBLE, window.unlockLayout.getVisibility());
        // A further confirm is expected to save through the callback.
        confirm(window);
        assertNotNull(result);

        // a brush window opened later finds the brushes still unlocked
        result = null;
        // drawWithHeartBrush does not clear DoodleBrushes as start does, so a new window sees the
        // unlocked state and saves without any reward.
        confirm(drawWithHeartBrush());
        assertNotNull(result);

        // another group's unlock right after gets its own rewarded ad
        ArrayList<Boolean> stickers = new ArrayList<>();
        // Records success only for results carrying the sticker groups' request code, so the brush
        // unlocks above are ignored.
        ListenerDispatcher.register(EventType.UNLOCK_RESULT, data -> {
            RequestState state = (RequestState) data.obj;
            if (state.requestCode == StickerGroups.unlockRequestCode) {
                stickers.add(state.success);
            }
        });
        UnlockMessage unlock = new UnlockMessage();
        unlock.requestCode = StickerGroups.unlockRequestCode;
        Message message = Message.obtain();
        message.what = MessageCodes.REQUEST_UNLOCK;
        message.obj = unlock;
        // The looper is drained inside rewarding so the ad result is handled while rewards are
        // still on.
        rewarding(() -> {
            MessageDispatcher.getInstance().sendMessage(message);
            shadowOf(Looper.getMainLooper()).idle();
        });
        assertTrue(stickers.contains(true));
    }

    /**
     * The finally block turns rewards off even if run throws, so later confirms in the same test
     * get no reward.
     */
    private static void rewarding(Runnable run) {
        TTAdSdk.setRewardingForTest(true);
        try {
            run.run();
        } finally {
            TTAdSdk.setRewardingForTest(false);
        }
    }

    private DoodleWindow drawWithHeartBrush() {
        // A 100x100 BRUSH session whose callback stores the saved bitmap in result; opening it is
        // drained through the main looper before the window is read.
        DoodleSession session = new DoodleSession();
        session.mode = DoodleMode.BRUSH;
        session.bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        session.callback = (bitmap, mode) -> result = bitmap;
        Message message = Message.obtain();
        message.what = DoodleMessages.MSG_OPEN_ASSET;
        message.obj = session;
        MessageDispatcher.getInstance().sendMessage(message);
        shadowOf(Looper.getMainLooper()).idle();
        DoodleWindow window = (DoodleWindow) PageManager.get().getCurrentWindow();
        // Applies every brush of type HEART, as a tap in the brush list would.
        for (BrushSettings brush : DoodleBrushes.getBrushes()) {
            if (brush.type == BrushSettings.HEART) {
                window.onStyleApplied(brush); // as a tap on the brush in the list
            }
        }
        DoodleView view = window.doodleView;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // DOWN, MOVE and UP 10 ms apart at bitmap x 25, 50 and 75 on y 50, converted to view
            // coordinates; each event is recycled once dispatched.
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], view.toLocalX(25 + 25 * i), view.toLocalY(50), 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return window;
    }

    /**
     * Presses confirm and drains the looper so any dispatched result is handled before the caller
     * asserts.
     */
    private static void confirm(DoodleWindow window) {
        window.findViewById(R.id.doodle_bottom_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
