package media.gallery;

/** Told when MediaLoader has finished loading the device's albums. */
public interface LoadCallback {
    void onLoaded();
}
