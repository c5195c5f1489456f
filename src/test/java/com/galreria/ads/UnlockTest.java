package com.galreria.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.galreria.photo.PhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.message.EventType;
import app.message.ListenerDispatcher;
import app.message.MessageCodes;
import app.message.MessageDispatcher;
import app.policy.PolicyPages;
import unlock.UnlockMessage;

/** An unlock asks for a rewarded ad; the result comes back as the unlock event. */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest {

    @Test
    public void unlockSucceedsOnlyWhenTheAdRewards() {
        AdManager.instance = null; // a fresh provider, as at a real start
        Robolectric.buildActivity(PhotoActivity.class).setup();
        PolicyPages.setAccepted(true);
        ArrayList<RequestState> results = new ArrayList<>();
        ListenerDispatcher.register(EventType.UNLOCK_RESULT, data -> {
            RequestState state = (RequestState) data.obj;
            RequestState copy = new RequestState();
            copy.requestCode = state.requestCode;
            copy.success = state.success;
            results.add(copy);
        });

        TTAdSdk.setRewardingForTest(true);
        try {
            requestUnlock(43);
        } finally {
            TTAdSdk.setRewardingForTest(false);
        }
        assertEquals(1, results.size());
        assertEquals(43, results.get(0).requestCode);
        assertTrue(results.get(0).success);

        // without a reward nothing unlocks
        requestUnlock(42);
        for (RequestState state : results) {
            assertFalse(state.requestCode == 42 && state.success);
        }
    }

    private static void requestUnlock(int code) {
        UnlockMessage unlock = new UnlockMessage();
        unlock.requestCode = code;
        Message msg = Message.obtain();
        msg.what = MessageCodes.REQUEST_UNLOCK;
        msg.obj = unlock;
        MessageDispatcher.getInstance().sendMessage(msg);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
