package app.message;

import app.sticker.StickerView;

/**
 * A text-edit request (Messages.EDIT_TEXT): the text to edit, where the edited text goes, and the
 * request type.
 */
public class Request {
    public StickerView view;
    public Callback callback;
    public int type;
}
