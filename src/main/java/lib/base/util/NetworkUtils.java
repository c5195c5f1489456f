/*
 * Answers connectivity questions (connection, type, carrier, wifi, roaming, VPN) through the
 * system services of the application context. The override snapshot is a plain holder whose fields
 * are returned exactly as set. An unset type therefore reads as 0 rather than -1, and an unset
 * carrier as null.
 */
package lib.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.AppContext;

/**
 * Network facts from ConnectivityManager/TelephonyManager. While a snapshot is set, the getters
 * return its values instead.
 */
public class NetworkUtils {

    public static class Snapshot {
        public String carrier;
        public boolean connected;
        public int type;
        public boolean wifi;
        public boolean roaming;
        public boolean vpn;
    }

    /**
     * Volatile, so a snapshot set on one thread is seen by getters running on others.
     */
    private static volatile Snapshot snapshot;

    public static void setSnapshot(Snapshot value) {
        snapshot = value;
    }

    private static NetworkInfo activeInfo() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager yields null info, which the callers read as no network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected() {
        // Read once into a local, so a single call answers wholly from either the snapshot or the
        // system, even if another thread swaps it mid-call.
        Snapshot s = snapshot;
        if (s != null) {
            return s.connected;
        }
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected();
    }

    /** ConnectivityManager.TYPE_* of the active network, -1 when there is none. */
    public static int getNetworkType() {
        Snapshot s = snapshot;
        if (s != null) {
            return s.type;
        }
        NetworkInfo info = activeInfo();
        return info == null ? -1 : info.getType();
    }

    public static String getCarrier() {
        Snapshot s = snapshot;
        if (s != null) {
            return s.carrier;
        }
        TelephonyManager tm = (TelephonyManager) AppContext.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Empty string when the telephony service is absent.
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    public static boolean isWifi() {
        Snapshot s = snapshot;
        // The snapshot's wifi flag is returned as is, even if its type field does not say
        // TYPE_WIFI.
        if (s != null) {
            return s.wifi;
        }
        return getNetworkType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isRoaming() {
        Snapshot s = snapshot;
        if (s != null) {
            return s.roaming;
        }
        NetworkInfo info = activeInfo();
        return info != null && info.isRoaming();
    }

    public static boolean isVpn() {
        Snapshot s = snapshot;
        if (s != null) {
            return s.vpn;
        }
        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // True when the active network carries the VPN transport, whatever other transport it also
        // has.
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}
