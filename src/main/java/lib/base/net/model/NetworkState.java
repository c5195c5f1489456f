package lib.base.net.model;

/** The device's network: its type (ConnectivityManager.TYPE_*, -1 none) and whether it is connected. */
public class NetworkState {
    public final int type;
    public final boolean connected;

    public NetworkState(int type, boolean connected) {
        this.type = type;
        this.connected = connected;
    }
}
