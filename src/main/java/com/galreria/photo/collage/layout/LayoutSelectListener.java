package com.galreria.photo.collage.layout;

import shape.LayoutData;

/**
 * Receives the LayoutData passed to onLayoutSelected.
 */
public interface LayoutSelectListener {
    void onLayoutSelected(LayoutData view);
}
