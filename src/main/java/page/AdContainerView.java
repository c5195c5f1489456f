package page;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.message.ListenerDispatcher;
import app.message.MessageData;

/**
 * A page view on the page stack (page.PageManager): content, page state, keys, back and events.
 * <p>
 * Page states passed to notifyPageState: 0 created, 12 attached, 1 shown, 2 shown again, 3 hidden
 * under another page, 5 hidden by a tab switch, 4 destroyed, 13 low memory. The state hook is
 * onStateChanged; the other names subclasses override (onPageStateChanged, onWindowStateChange,
 * onWindowStateChanged, onWindowEvent, onEvent(int), onTrimMemory) are called in that chain, each
 * by the one before it. Events likewise: onEvent(MessageData) -> onMessageData -> onEventReceived.
 */
public class AdContainerView extends FrameLayout implements ListenerDispatcher.Listener {

    public final DialogCallback callback;
    public boolean enableSwipeGesture = true;
    public boolean backKeyDown;
    private float downX, downY;
    private boolean swiping;

    public AdContainerView(Context context, DialogCallback callback, boolean fullPage) {
        super(context);
        this.callback = callback;
        setClickable(true);
    }

    public DialogCallback getWindowCallback() {
        return callback;
    }

    public void setEnableSwipeGesture(boolean enable) {
        enableSwipeGesture = enable;
    }

    public void setPageContent(View view) {
        addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // ---- page state

    public void notifyPageState(int state) {
        onStateChanged(state);
    }

    public void onStateChanged(int state) {
        onPageStateChanged(state);
    }

    public void onPageStateChanged(int state) {
        onWindowStateChange(state);
    }

    public void onWindowStateChange(int state) {
        onWindowStateChanged(state);
    }

    public void onWindowStateChanged(int state) {
        onWindowEvent(state);
    }

    public void onWindowEvent(int state) {
        onEvent(state);
    }

    public void onEvent(int state) {
        onTrimMemory(state);
    }

    public void onTrimMemory(int state) {
    }

    // ---- events

    public void registerEvent(int type) {
        ListenerDispatcher.register(type, this);
    }

    public void listenEvent(int type) {
        registerEvent(type);
    }

    public void subscribe(int type) {
        registerEvent(type);
    }

    @Override
    public void onEvent(MessageData data) {
        onMessageData(data);
    }

    public void onMessageData(MessageData data) {
        onEventReceived(data);
    }

    public void onEventReceived(MessageData data) {
    }

    // ---- back and keys

    /** First back hook; true consumes the press. */
    public boolean onBackPressed() {
        return false;
    }

    /** Second back hook, asked when onBackPressed did not consume the press. */
    public boolean handleBackPress() {
        return false;
    }

    public void onKeyDown(int keyCode) {
        onKeyAction(keyCode);
    }

    public void onKeyAction(int keyCode) {
    }

    /**
     * Key down goes to onKeyDown. A back press (down then up on this same page) goes to the page
     * stack's back handling; a page closed between down and up does not pass the press on.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            onKeyDown(code);
        }
        if (code == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                backKeyDown = true;
            } else if (event.getAction() == KeyEvent.ACTION_UP && backKeyDown) {
                backKeyDown = false;
                PageManager manager = PageManager.get();
                if (manager != null && manager.getCurrentWindow() == this) {
                    manager.onBackPressed();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    // ---- swipe gesture: a drag from the left edge moves the page; past a third of its width it
    // goes back like the back key (not on the root page)

    private boolean startsSwipe(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            return false;
        }
        PageManager manager = PageManager.get();
        if (!enableSwipeGesture || manager == null || manager.getCurrentWindow() != this
                || manager.getRootWindow() == this || ev.getActionMasked() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        float dx = ev.getX() - downX;
        float edge = 24 * getResources().getDisplayMetrics().density;
        swiping = downX < edge && dx > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && dx > 2 * Math.abs(ev.getY() - downY);
        return swiping;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return startsSwipe(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swiping && !startsSwipe(ev)) {
            return super.onTouchEvent(ev);
        }
        float dx = Math.max(0, ev.getX() - downX);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            setTranslationX(dx);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            swiping = false;
            setTranslationX(0);
            PageManager manager = PageManager.get();
            if (action == MotionEvent.ACTION_UP && dx > getWidth() / 3f && manager != null) {
                manager.onBackPressed();
            }
        }
        return true;
    }

    // ---- close

    public void close() {
        PageManager manager = PageManager.get();
        if (manager != null) {
            manager.closeWindow(this);
        }
    }
}
