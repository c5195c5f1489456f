/*
 * Holds one image or one album row: media-store ids, location, byte size and a selection flag
 * paired with a reference count. The copy constructor lets an album reuse its first image's
 * fields.
 */
package media.gallery;

import android.net.Uri;

public class ImageItem {

    public long mediaId;
    /**
     * Same id that ImageIndex uses for the all-images album.
     */
    public String bucketId = "0";
    public String displayName;
    public String path;
    public Uri uri;
    public int imageCount;
    public long size;
    public boolean selected = false;

    public int refCount;

    public ImageItem() {
    }

    /**
     * Clamps at zero, so an unmatched release leaves the count at 0.
     */
    public void release() {
        refCount--;
        if (refCount < 0) refCount = 0;
    }

    public int getRefCount() {
        return refCount;
    }

    public void acquire() {
        refCount++;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Compares only mediaId, so an album copy and its source item match.
     */
    public boolean isSameMedia(final ImageItem item) {
        return mediaId == item.mediaId;
    }

    public boolean isUnused() {
        return refCount == 0;
    }

    public void setRefCount(int refCount) {
        this.refCount = refCount;
    }

    /**
     * Deselecting also drops refCount to 0, so isUnused then returns true.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (!selected) refCount = 0;
    }

    public ImageItem(ImageItem item) {
        mediaId = item.mediaId;
        bucketId = item.bucketId;
        displayName = item.displayName;
        path = item.path;
        uri = item.uri;
        imageCount = item.imageCount;
        size = item.size;
        selected = item.selected;
        refCount = item.refCount;
    }
}
