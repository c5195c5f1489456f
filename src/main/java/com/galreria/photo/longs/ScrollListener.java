/*
 * Host callback: ViewListener events plus edit and intercept notifications from ScrollLayout.
 */
package com.galreria.photo.longs;

import app.doodle.item.ViewListener;

public interface ScrollListener extends ViewListener {

    void notifyEdited();

    void onDisableIntercept(boolean disabled);
}
