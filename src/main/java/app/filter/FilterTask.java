/*
 * Input for the filter page. checkValid requires the bitmap and the callback. FilterView reads
 * height as a one-time preselected item index; -1 means none.
 */
package app.filter;

import android.graphics.Bitmap;

public class FilterTask {
    public Bitmap bitmap;
    public LayoutBackdrop callback;
    public boolean enabled = true;
    public int width = -1;
    public int height = -1; // 标签索引

    public void checkValid() {
        if (callback == null || bitmap == null) {
            throw new IllegalArgumentException("callback or bitmap can not null");
        }
    }
}
