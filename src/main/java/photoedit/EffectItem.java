package photoedit;

import app.photo.edit.MessageCodes;

/**
 * HomeController's page codes. The picker posts a home cell's action code with the picked Uris,
 * so each is the action code of its cell (single photo: cut, shape; 2..30 photos: long, lines).
 */
public class EffectItem {
    public static final int msgOpenCut = MessageCodes.actionCode2;
    public static final int msgOpenPreview = MessageCodes.actionCode3;
    public static final int msgOpenLong = MessageCodes.actionCode4;
    public static final int msgOpenCollage = MessageCodes.actionCode5;
    public static final int msgOpenSelect = MessageCodes.nextId();
    /** obj: photo.PhotoSelection; posted as EditMessageIds.APPLY_PHOTOS and actionCode15. */
    public static final int msgOpenPromo = MessageCodes.actionCode15;
}
