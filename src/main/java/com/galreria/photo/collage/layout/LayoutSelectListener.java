/*
 * Callback receiving the LayoutData of a layout once it is selected.
 */
package com.galreria.photo.collage.layout;

import layoutmodel.LayoutData;

public interface LayoutSelectListener {
    void onLayoutSelected(LayoutData view);
}
