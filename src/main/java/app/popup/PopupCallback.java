package app.popup;

/**
 * Hears when a popup is shown and dismissed.
 */
public interface PopupCallback {
    void onShow();

    void onDismiss();
}
