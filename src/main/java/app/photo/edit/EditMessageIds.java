package app.photo.edit;

/**
 * Codes the edit pages post.
 */
public class EditMessageIds {
    /** obj: app.doodle.DoodleSession in MOSAIC mode; DoodleMessageHandler opens the mosaic window. */
    public static final int OPEN_MOSAIC = app.doodle.DoodleMessages.MSG_OPEN_ASSET;
    /** obj: photo.PhotoSelection, for the save page. */
    public static final int APPLY_PHOTOS = MessageCodes.actionCode15;
}
