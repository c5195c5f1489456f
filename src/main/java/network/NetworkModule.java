package network;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.galreria.network.receiver.NetworkStateChangeReceiver;

import app.base.BaseMessageHandler;

/**
 * Listens to connectivity changes for the app's lifetime: NetworkStateChangeReceiver turns them
 * into the networkChanged event.
 */
public class NetworkModule extends BaseMessageHandler {

    public final NetworkStateChangeReceiver receiver = new NetworkStateChangeReceiver();

    public NetworkModule() {
        context.getApplicationContext().registerReceiver(receiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
