package app.doodle;

import android.graphics.Bitmap;

import com.galreria.doodle.core.DoodleMode;

/**
 * What a doodle window works on: the bitmap, the tool mode, the title shown on the content
 * button, and the callback that takes the result.
 */
public class DoodleSession {
    public DoodleMode mode;
    public String assetPath;
    public Bitmap bitmap;
    public DoodleResultCallback callback;
}
