/*
 * Horizontal row of ActionItems, each stretched to the bar's height: every added item reports its
 * id to whichever listener is set when it is clicked.
 */
package com.galreria.framework.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * The row of ActionItems at the end of a page's title bar. A click reports the item's id.
 */
public class ActionBar extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int itemId);
    }

    public OnItemClickListener listener;

    public ActionBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void addItem(ActionItem item) {
        // The listener is read at click time, so setListener may come before or after items are
        // added.
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item.getItemId());
            }
        });
        addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public ActionItem findItem(int itemId) {
        // Every child is cast to ActionItem; the first with a matching id wins, and null means
        // none matched.
        for (int i = 0; i < getChildCount(); i++) {
            ActionItem item = (ActionItem) getChildAt(i);
            if (item.getItemId() == itemId) {
                return item;
            }
        }
        return null;
    }
}
