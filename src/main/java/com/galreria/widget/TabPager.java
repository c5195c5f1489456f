package com.galreria.widget;

/**
 * The tab pager's contract with its pages; only this part of the pager is used.
 */
public class TabPager {

    /** A page that tells the pager whether the user is touching it. */
    public interface PressCallback {
        boolean isPressed(boolean checkPressed);
    }
}
