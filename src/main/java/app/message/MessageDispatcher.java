/*
 * Routes message codes through a singleton that maps each code to its receivers. sendMessage and
 * the delayed variants queue the message on a main-looper Handler, whose callback delivers it to
 * every receiver's handleMessage. sendMessageSync skips the queue and calls handleMessageSync
 * directly on the caller's thread. Both paths read a copied receiver list taken under the lock.
 */
package app.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Routes message codes to the receivers registered for them, on the main thread. sendMessage
 * posts; sendMessageSync runs the receivers now and returns the last non-null result.
 */
public class MessageDispatcher {

    /** A message receiver; app.base.BaseMessageHandler is one. */
    public interface Receiver {
        void handleMessage(Message msg);

        Object handleMessageSync(Message msg);
    }

    private static MessageDispatcher instance;

    private final SparseArray<ArrayList<Receiver>> receivers = new SparseArray<>();
    /**
     * Returning true marks the message as consumed, so Handler.handleMessage is never reached;
     * every queued code goes to deliver.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        deliver(msg);
        return true;
    });

    public static synchronized MessageDispatcher getInstance() {
        if (instance == null) {
            instance = new MessageDispatcher();
        }
        return instance;
    }

    /**
     * The same receiver added twice for one code is delivered to once.
     */
    public synchronized void register(int what, Receiver receiver) {
        ArrayList<Receiver> list = receivers.get(what);
        if (list == null) {
            list = new ArrayList<>();
            receivers.put(what, list);
        }
        if (!list.contains(receiver)) {
            list.add(receiver);
        }
    }

    /**
     * Removes the receiver from every code; empty lists stay in the map.
     */
    public synchronized void unregister(Receiver receiver) {
        for (int i = 0; i < receivers.size(); i++) {
            receivers.valueAt(i).remove(receiver);
        }
    }

    /**
     * A copy lets receivers register or unregister from inside their own handler without
     * disturbing the loop in progress.
     */
    private synchronized ArrayList<Receiver> receiversOf(int what) {
        ArrayList<Receiver> list = receivers.get(what);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private void deliver(Message msg) {
        for (Receiver receiver : receiversOf(msg.what)) {
            receiver.handleMessage(msg);
        }
    }

    /**
     * Messages go only through this handler, so removeMessages(what) can cancel queued and delayed
     * ones alike before they are delivered.
     */
    public void sendMessage(Message msg) {
        handler.sendMessage(msg);
    }

    public void sendMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public void sendMessageDelayed(int what, long delayMillis) {
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void sendMessageDelayed(Message msg, long delayMillis) {
        handler.sendMessageDelayed(msg, delayMillis);
    }

    public void removeMessages(int what) {
        handler.removeMessages(what);
    }

    /**
     * Runs on the calling thread, not the main thread, and every receiver is called even after one
     * returns a result.
     */
    public Object sendMessageSync(Message msg) {
        Object result = null;
        for (Receiver receiver : receiversOf(msg.what)) {
            Object r = receiver.handleMessageSync(msg);
            // Later results overwrite earlier ones: if the receivers return "a", null and "b", the
            // caller gets "b". With no receivers, or only null returns, the result is null.
            if (r != null) {
                result = r;
            }
        }
        return result;
    }

    public Object sendMessageSync(int what) {
        Message msg = Message.obtain();
        msg.what = what;
        return sendMessageSync(msg);
    }
}
