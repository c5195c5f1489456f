/*
 * Builds a network state from the connected flag and the network type, and dispatches it as a
 * networkChanged message through ListenerDispatcher. On a connectivity broadcast, one Runnable
 * fills a shared Snapshot with carrier, connection, type, wifi, roaming and VPN values. The
 * callback Runnable then installs that snapshot in NetworkUtils only around the report and clears
 * it afterwards. postNetworkState can also be called directly, and then this code installs no
 * snapshot.
 */
package com.galreria.network.receiver;

import app.AppContext;
import app.message.EventType;
import app.message.ListenerDispatcher;
import app.message.MessageData;
import lib.base.common.event.NetworkEvent;
import lib.base.net.model.NetworkState;
import lib.base.util.NetworkUtils;
import app.util.ThreadUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Handles only CONNECTIVITY_ACTION broadcasts and republishes the network state as a NetworkEvent
 * as the networkChanged event.
 */
public class NetworkStateChangeReceiver extends BroadcastReceiver {

    /**
     * Delegates to postNetworkState and adds nothing else.
     */
    public static void reportNetworkState() {
        postNetworkState();
    }

    public static void postNetworkState() {
        boolean connected = NetworkUtils.isConnected();
        int type = NetworkUtils.getNetworkType();
        NetworkState networkState = new NetworkState(type, connected);
        NetworkEvent event = new NetworkEvent(AppContext.getContext(), networkState);
        ListenerDispatcher.dispatchEvent(new MessageData(EventType.networkChanged, event));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        String action = intent.getAction();
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            return;
        }
        // Declared final so that both Runnables share one object: the first writes its fields and
        // the second hands it to NetworkUtils.
        final NetworkUtils.Snapshot snapshot = new NetworkUtils.Snapshot();
        ThreadUtils.postOnThreadWithCallback(1, new Runnable() {
            @Override
            public void run() {
                snapshot.carrier = NetworkUtils.getCarrier();
                snapshot.connected = NetworkUtils.isConnected();
                snapshot.type = NetworkUtils.getNetworkType();
                snapshot.wifi = NetworkUtils.isWifi();
                snapshot.roaming = NetworkUtils.isRoaming();
                snapshot.vpn = NetworkUtils.isVpn();
            }
        }, new Runnable() {
            @Override
            public void run() {
                // The snapshot is set only for the span of reportNetworkState and reset to null
                // straight after, so it is not left installed for later callers.
                NetworkUtils.setSnapshot(snapshot);
                reportNetworkState();
                NetworkUtils.setSnapshot(null);
            }
        });
    }
}
