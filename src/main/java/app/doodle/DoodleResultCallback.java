package app.doodle;

import android.graphics.Bitmap;

import com.galreria.doodle.core.DoodleMode;

/** Takes the bitmap a doodle window returns, with the session's mode. */
public interface DoodleResultCallback {
    void onResult(Bitmap bitmap, DoodleMode mode);
}
