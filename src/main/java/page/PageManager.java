package page;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import java.util.ArrayList;

import app.base.BaseMessageHandler;
import app.message.ListenerDispatcher;
import app.message.MessageCodes;
import app.message.MessageDispatcher;

/**
 * The one page stack of the activity (installed by com.galreria.framework.ActivityEx). Handlers
 * reach it as windowManager, pageManager or windows. The root page is at the bottom; pushed pages
 * go on top. Back goes to the top page, then to the handler that owns it, then closes the page
 * (the root is never closed by back). It also handles EXIT_PAGE, GO_HOME and START_ACTIVITY.
 */
public class PageManager implements MessageDispatcher.Receiver {

    private static PageManager instance;

    public final Activity activity;
    public final FrameLayout container;
    private final ArrayList<AdContainerView> pages = new ArrayList<>();
    /** The handlers built on this activity: they go with it. */
    public final ArrayList<BaseMessageHandler> handlers = new ArrayList<>();
    private AdContainerView root;

    public PageManager(Activity activity) {
        this.activity = activity;
        container = new FrameLayout(activity);
        instance = this;
        MessageDispatcher dispatcher = MessageDispatcher.getInstance();
        dispatcher.register(MessageCodes.EXIT_PAGE, this);
        dispatcher.register(MessageCodes.GO_HOME, this);
        dispatcher.register(MessageCodes.START_ACTIVITY, this);
    }

    public static PageManager get() {
        return instance;
    }

    /** Called when the activity goes: its pages are destroyed and its handlers unregistered. */
    public void release() {
        for (BaseMessageHandler handler : handlers) {
            MessageDispatcher.getInstance().unregister(handler);
            ListenerDispatcher.unregister(handler);
        }
        handlers.clear();
        for (int i = pages.size() - 1; i >= 0; i--) {
            destroy(pages.get(i));
        }
        pages.clear();
        root = null;
        MessageDispatcher.getInstance().unregister(this);
        if (instance == this) {
            instance = null;
        }
    }

    // ---- stack

    public AdContainerView getRootWindow() {
        return root;
    }

    public AdContainerView getCurrentWindow() {
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }

    public int getWindowCount() {
        return pages.size();
    }

    /** Makes page the root, below every pushed page; the old root is destroyed. */
    public void setRootWindow(AdContainerView page) {
        if (page == root) {
            return;
        }
        AdContainerView old = root;
        boolean top = getCurrentWindow() == old;
        page.notifyPageState(0);
        pages.add(0, page);
        container.addView(page, 0, matchParent());
        root = page;
        page.notifyPageState(12);
        if (old != null) {
            pages.remove(old);
            destroy(old);
        }
        if (top) {
            page.notifyPageState(1);
        }
    }

    public void pushWindow(AdContainerView page) {
        showWindow(page, false);
    }

    public void showWindow(AdContainerView page, boolean animate) {
        AdContainerView below = getCurrentWindow();
        page.notifyPageState(0);
        pages.add(page);
        container.addView(page, matchParent());
        page.notifyPageState(12);
        if (animate) {
            Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f);
            animation.setDuration(250L);
            page.startAnimation(animation);
        }
        page.notifyPageState(1);
        if (below != null) {
            below.notifyPageState(3);
            if (page instanceof BasePage && ((BasePage) page).popBackWindowAfterPushIn && below != root) {
                closeWindow(below);
            }
        }
    }

    public void pushPage(AdContainerView page) { pushWindow(page); }
    public void addPage(AdContainerView page) { pushWindow(page); }
    public void open(AdContainerView page) { pushWindow(page); }
    public void show(AdContainerView page) { pushWindow(page); }

    /** Closes page wherever it is on the stack; the page below a closed top page is shown again. */
    public void closeWindow(AdContainerView page) {
        int index = pages.indexOf(page);
        if (index < 0) {
            return;
        }
        boolean wasTop = index == pages.size() - 1;
        pages.remove(index);
        if (page == root) {
            root = pages.isEmpty() ? null : pages.get(0);
        }
        if (wasTop) {
            page.notifyPageState(3);
        }
        destroy(page);
        AdContainerView top = getCurrentWindow();
        if (wasTop && top != null) {
            top.notifyPageState(2);
        }
    }

    public void removePage(AdContainerView page) { closeWindow(page); }

    private void destroy(AdContainerView page) {
        page.notifyPageState(4);
        ListenerDispatcher.unregister(page);
        container.removeView(page);
    }

    /** Closes every page above the root. */
    public void goHome() {
        while (pages.size() > 1 && getCurrentWindow() != root) {
            closeWindow(getCurrentWindow());
        }
    }

    /** Sends a state (13: low memory) to every page. */
    public void notifyAll(int state) {
        for (AdContainerView page : new ArrayList<>(pages)) {
            page.notifyPageState(state);
        }
    }

    /** Back: the top page, then its handler, then closing it. False only when nothing took it. */
    public boolean onBackPressed() {
        AdContainerView top = getCurrentWindow();
        if (top == null) {
            return false;
        }
        if (top.onBackPressed() || top.handleBackPress()) {
            return true;
        }
        if (top.callback instanceof BaseMessageHandler
                && ((BaseMessageHandler) top.callback).handleBack(top)) {
            return true;
        }
        if (top != root) {
            closeWindow(top);
            return true;
        }
        return false;
    }

    public void setStatusBarVisible(boolean visible) {
        if (visible) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private static FrameLayout.LayoutParams matchParent() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    // ---- framework messages

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MessageCodes.EXIT_PAGE) {
            AdContainerView top = getCurrentWindow();
            if (top != null && top != root) {
                closeWindow(top);
            }
        } else if (msg.what == MessageCodes.GO_HOME) {
            goHome();
        } else if (msg.what == MessageCodes.START_ACTIVITY && msg.obj instanceof Intent) {
            activity.startActivity((Intent) msg.obj);
        }
    }

    @Override
    public Object handleMessageSync(Message msg) {
        handleMessage(msg);
        return null;
    }
}
