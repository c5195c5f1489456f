/*
 * Keeps a static, process-wide table from event type to listeners. Registration and lookup lock on
 * the class. Dispatch reads a snapshot of the table, so listeners can register or unregister while
 * an event is being delivered.
 */
package app.message;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Sends events to the listeners registered for their type, on the main thread: at once when
 * called there, else posted to it.
 */
public class ListenerDispatcher {

    public interface Listener {
        void onEvent(MessageData data);
    }

    /**
     * Keyed by event type; a type's list is created on its first register and is kept after it
     * empties.
     */
    private static final SparseArray<ArrayList<Listener>> listeners = new SparseArray<>();
    /**
     * Created lazily, only the first time an event arrives off the main thread.
     */
    private static Handler mainHandler;

    public static synchronized void register(int type, Listener listener) {
        ArrayList<Listener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        // Registering the same listener twice for one type still delivers to it once.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public static synchronized void unregister(Listener listener) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.valueAt(i).remove(listener);
        }
    }

    /**
     * Returns a copy, so delivery runs outside the lock and is unaffected by changes made during
     * it.
     */
    private static synchronized ArrayList<Listener> listenersOf(int type) {
        ArrayList<Listener> list = listeners.get(type);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static void dispatchEvent(MessageData data) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            synchronized (ListenerDispatcher.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            // Re-enters dispatchEvent on the main thread, where the check fails and delivery
            // happens; the event arrives after whatever is already queued.
            mainHandler.post(() -> dispatchEvent(data));
            return;
        }
        for (Listener listener : listenersOf(data.what)) {
            listener.onEvent(data);
        }
    }

    public static void dispatchEvent(int type) {
        dispatchEvent(new MessageData(type));
    }
}
