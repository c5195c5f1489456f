package media.save;

/**
 * Where to save the bitmap/images.
 */
public enum SaveLocation {
    /**
     * Used by ImageSaver.getLocationDir when SaveOptions.directory is blank.
     */
    NORMAL,         // default location.
    GALLERY,        // system gallery, public.
    TEMP,           // temporary files.
}
