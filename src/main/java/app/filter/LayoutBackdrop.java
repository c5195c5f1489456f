package app.filter;

import android.graphics.Bitmap;

/**
 * Receives the filtered bitmap of a FilterTask.
 */
public interface LayoutBackdrop {
    void onResult(Bitmap bitmap);
}
