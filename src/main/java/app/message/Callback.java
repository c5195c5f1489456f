package app.message;

import app.sticker.StickerView;

/**
 * Receives the edited text of a text-edit Request.
 */
public interface Callback {
    void onResult(StickerView view);
}
