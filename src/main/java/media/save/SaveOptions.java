/*
 * Mutable option holder for ImageSaver.save; each setter returns this so calls can be chained.
 */
package media.save;

import androidx.annotation.Nullable;

/**
 * Image save options for {@link media.save.ImageSaver}.
 */
public class SaveOptions {
    public long timestamp;
    public String directory;
    public String fileName;
    /**
     * Decides whether ImageSaver goes through the media store (GALLERY) or writes a plain file.
     */
    public SaveLocation location;
    public boolean deleteExisting; // if set for TEMP, the directory is deleted first.

    /**
     * Timestamp 0 and a null directory and name are left for ImageSaver.save to fill with the
     * current time and its defaults.
     */
    public SaveOptions() {
        this.location = SaveLocation.NORMAL;
        this.deleteExisting = false;
    }

    public SaveOptions setDeleteExisting(boolean deleteExisting) {
        this.deleteExisting = deleteExisting;
        return this;
    }

    public SaveOptions setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public SaveOptions setDirectory(@Nullable String directory) {
        this.directory = directory;
        return this;
    }

    public SaveOptions setFileName(@Nullable String fileName) {
        this.fileName = fileName;
        return this;
    }

    public SaveOptions setLocation(SaveLocation location) {
        this.location = location;
        return this;
    }
}
