package app.core.image;

public interface ImageCallback<T> {
    /** Called on the main thread; data is null when the picture could not be read. */
    void onLoaded(T data);
}
