/*
 * Holds a context and a network state together, in final fields set once by the constructor.
 */
package lib.base.common.event;

import android.content.Context;

import lib.base.net.model.NetworkState;

/**
 * Payload of EventType.networkChanged.
 */
public class NetworkEvent {
    public final Context context;
    public final NetworkState state;

    public NetworkEvent(Context context, NetworkState state) {
        this.context = context;
        this.state = state;
    }
}
