package lib.base.net.model;

/**
 * The network state: connection type (ConnectivityManager.TYPE_*, -1 none) and whether connected.
 */
public class NetworkState {
    public final int type;
    public final boolean connected;

    public NetworkState(int type, boolean connected) {
        this.type = type;
        this.connected = connected;
    }
}
