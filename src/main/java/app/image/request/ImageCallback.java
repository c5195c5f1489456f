package app.image.request;

/** Receives a loaded image, or null when the load failed or was cleared. */
public interface ImageCallback<T> {
    void onResult(T result);
}
