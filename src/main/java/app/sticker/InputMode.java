/*
 * Declares three constant input modes with no fields or behavior of their own.
 */
package app.sticker;

public enum InputMode {
    InList,
    Edit,
    Sticker
}
