package app.sticker;

import android.graphics.Bitmap;

import com.galreria.doodle.core.DoodleMode;

/**
 * What a sticker window opens with: the tool's mode (BITMAP for image stickers, TEXT for text
 * stickers), the photo, and where the composed photo goes.
 */
public class StickerData {
    public DoodleMode mode;
    public Bitmap bitmap;
    public Callback callback;

    public interface Callback {
        void onResult(Bitmap bitmap, DoodleMode mode);
    }
}
