package picking;

import media.gallery.ImageItem;

/**
 * A tap on a photo of the picked strip; index is its place in the strip, or -1.
 */
public interface PhotoPickedListener {
    void onPickedPhotoClick(ImageItem photo, int index);
}
