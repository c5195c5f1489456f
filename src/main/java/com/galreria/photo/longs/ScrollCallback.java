/*
 * Edit, intercept and scroll events; ScrollLayout implements it for both layouts.
 */
package com.galreria.photo.longs;

public interface ScrollCallback {

    void notifyEdited();

    void onDisableIntercept(boolean disabled);

    void onScroll(int topPosition, int bottomPosition);
}
