/*
 * Single-method callback that hands an implementer the new text as a String.
 */
package app.sticker;

public interface TextChangeListener {
    public void onTextChanged(String text);
}
