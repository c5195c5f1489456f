package media.gallery;

/**
 * Told once the media store has been read (MediaLoader.requestLoad).
 */
public interface LoadCallback {
    void onLoaded();
}
