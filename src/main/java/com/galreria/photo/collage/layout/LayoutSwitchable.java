/*
 * A ViewListener that can additionally be switched on or off.
 */
package com.galreria.photo.collage.layout;

import app.doodle.item.ViewListener;

public interface LayoutSwitchable extends ViewListener {
    void setSwitchOn(boolean on);
}
