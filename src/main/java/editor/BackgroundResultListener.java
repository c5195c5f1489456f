package editor;

import android.graphics.Bitmap;

/**
 * Receives the bitmap a tool window hands back.
 */
public interface BackgroundResultListener {
    void onResult(Bitmap bitmap);
}
