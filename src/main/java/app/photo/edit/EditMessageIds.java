package app.photo.edit;

/**
 * Codes the edit pages post.
 */
public class EditMessageIds {
    /** obj: app.mosaic.MosaicParams. */
    public static final int OPEN_MOSAIC = MessageCodes.nextId();
    /** obj: photo.PhotoSelection, for the save page. */
    public static final int APPLY_PHOTOS = MessageCodes.actionCode15;
}
