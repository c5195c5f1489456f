/*
 * A LinearLayout that catches the release of the Back and Menu keys and forwards both to one
 * listener instead of passing them to its children.
 */
package com.galreria.photo.tools.doodle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

public class DoodleLayout extends LinearLayout {

    public OnBackPressedListener listener;

    public DoodleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoodleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        // Only ACTION_UP is caught, so the matching ACTION_DOWN still reaches super and the
        // children. The key is consumed even when no listener is set.
        if (action == KeyEvent.ACTION_UP && (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                || event.getKeyCode() == KeyEvent.KEYCODE_MENU)) {
            if (listener != null) {
                listener.onBackPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public void setListener(OnBackPressedListener listener) {
        this.listener = listener;
    }

    public interface OnBackPressedListener {
        void onBackPressed();
    }
}
