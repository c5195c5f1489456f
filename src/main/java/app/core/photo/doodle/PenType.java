package app.core.photo.doodle;

/** What a doodle item is: BITMAP and TEXT items are stickers, drawn above the strokes. */
public enum PenType {
    BRUSH, BITMAP, TEXT, MOSAIC, ERASER
}
