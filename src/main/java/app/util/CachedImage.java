/*
 * Plain holder that groups a cached bitmap with its key, timestamp, reference, tag and path; it
 * has no behavior.
 */
package app.util;

import android.graphics.Bitmap;

/**
 * 缓存的位图对象以及对应的引用，时间戳key等
 */
public class CachedImage {
    public String key;
    public long timestamp;
    public Bitmap bitmap;
    public Object ref;
    public Object tag;
    public String path;
}
