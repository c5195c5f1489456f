package com.galreria.framework;

/**
 * A child list that may own a drag: a swipe or gesture parent asks it before taking the gesture.
 */
public interface LockableHost {
    boolean isLocked();
}
