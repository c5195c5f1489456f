package app.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.message.ListenerDispatcher;
import app.message.MessageData;
import app.message.MessageDispatcher;

import page.AdContainerView;
import page.DialogCallback;
import page.PageManager;

/**
 * A message handler (module): it registers for message codes and events and opens pages on the
 * activity's page stack. context is the activity that installed the page stack, so it is set
 * before a subclass constructor runs. Posted messages arrive in handleMessage, synchronous ones in
 * handleMessageSync (which by default passes them to handleMessage), events in onEvent; all on the
 * main thread. It is the DialogCallback of the pages it opens, and gets their unhandled back press.
 */
public class BaseMessageHandler implements DialogCallback, MessageDispatcher.Receiver,
        ListenerDispatcher.Listener {

    public final Context context;
    /** The page stack, under the three names callers use. */
    public final PageManager windowManager;
    public final PageManager pageManager;
    public final PageManager windows;
    /** A main-thread handler whose messages reach handleMessage. */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        handleMessage(msg);
        return true;
    });

    public BaseMessageHandler() {
        PageManager manager = PageManager.get();
        windowManager = pageManager = windows = manager;
        context = manager != null ? manager.activity : null;
        if (manager != null) {
            manager.handlers.add(this);
        }
    }

    public void registerMessage(int what) {
        MessageDispatcher.getInstance().register(what, this);
    }

    public void registerCode(int what) { registerMessage(what); }
    public void registerType(int what) { registerMessage(what); }
    public void setMessageCode(int what) { registerMessage(what); }

    public void registerEvent(int type) {
        ListenerDispatcher.register(type, this);
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public Object handleMessageSync(Message msg) {
        handleMessage(msg);
        return null;
    }

    @Override
    public void onEvent(MessageData data) {
    }

    /** Back on a page this handler owns, when the page did not take it; true consumes it. */
    public boolean handleBack(AdContainerView page) {
        return false;
    }

    public void openWindow(AdContainerView page) {
        windowManager.pushWindow(page);
    }

    public void openPage(AdContainerView page) { openWindow(page); }
    public void showPage(AdContainerView page) { openWindow(page); }

    public AdContainerView getCurrentWindow() {
        return windowManager.getCurrentWindow();
    }

    public AdContainerView getCurrentPage() { return getCurrentWindow(); }

    public void postMessage(int what) {
        MessageDispatcher.getInstance().sendMessage(what);
    }

    public void notifyEvent(int type) {
        ListenerDispatcher.dispatchEvent(new MessageData(type));
    }
}
