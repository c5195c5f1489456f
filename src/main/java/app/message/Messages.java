package app.message;

/**
 * Text-editor message codes. EDIT_TEXT carries a Request and opens the text editor.
 */
public class Messages extends MessageCodes {
    public static final int EDIT_TEXT = nextCode();
}
