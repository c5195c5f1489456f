package keyboard;

/**
 * The last measured soft-keyboard height in px, 0 before the keyboard was first seen.
 */
public class KeyboardInfo {
    public static int keyboardHeight;
}
