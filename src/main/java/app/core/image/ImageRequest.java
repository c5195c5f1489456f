package app.core.image;

/** A picture to load by path (see ImageLoader), with its wanted size and whether to keep it. */
public class ImageRequest<T> {
    public final String path;
    public int width = Integer.MIN_VALUE, height = Integer.MIN_VALUE;
    public boolean cache;

    public ImageRequest(String path) {
        this.path = path;
    }

    /** Integer.MIN_VALUE keeps the picture's own size. */
    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }
}
