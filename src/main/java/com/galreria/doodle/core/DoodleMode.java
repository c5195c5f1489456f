package com.galreria.doodle.core;

/**
 * Drawing or editing mode of the doodle canvas, and the kind of each item drawn on it.
 */
public enum DoodleMode {
    NONE,
    BRUSH,
    ERASER,
    MOSAIC,
    SHAPE,
    EDIT,
    BITMAP,
    TEXT;

    // A touch on the canvas draws a new path item in these modes.
    public boolean isPaintMode() {
        return this == BRUSH || this == ERASER || this == MOSAIC || this == SHAPE || this == EDIT;
    }

    // Items of these modes are stickers kept in the sticker list.
    public boolean isItemMode() {
        return this == EDIT || this == BITMAP || this == TEXT;
    }

    public boolean isShape() {
        return this == SHAPE;
    }
}
