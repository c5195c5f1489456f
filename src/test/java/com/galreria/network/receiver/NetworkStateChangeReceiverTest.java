/*
 * Checks that a connectivity broadcast handed to NetworkStateChangeReceiver reaches a listener
 * registered for networkChanged as a NetworkEvent, carrying the state of the faked active network.
 * The test first fakes an active Wi-Fi connection on the shadowed ConnectivityManager and
 * registers the listener. It then delivers the broadcast straight to onReceive and polls until the
 * listener has written its state.
 */
package com.galreria.network.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.AppContext;
import app.message.EventType;
import app.message.ListenerDispatcher;
import lib.base.common.event.NetworkEvent;
import lib.base.net.model.NetworkState;

/** A connectivity broadcast reaches the networkChanged listeners with the new state. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStateChangeReceiverTest {
    /**
     * Stays null until the listener runs, and that ends the polling loop below.
     */
    NetworkState received;

    @Test
    public void broadcastPostsTheNewState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected flag and the Wi-Fi type asserted at the end are the ones faked here,
        // before the broadcast.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ListenerDispatcher.register(EventType.networkChanged, data -> received = ((NetworkEvent) data.obj).state);

        new NetworkStateChangeReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // This allows at most 300 rounds of a 10 ms sleep plus a main looper drain, about 3 s. If
        // nothing arrives, received stays null and the first assertion throws a
        // NullPointerException.
        for (int i = 0; i < 300 && received == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(received.connected);
        assertEquals(ConnectivityManager.TYPE_WIFI, received.type);
    }
}
