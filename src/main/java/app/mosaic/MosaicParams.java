package app.mosaic;

import android.graphics.Bitmap;

/**
 * A request to the mosaic window (EditMessageIds.OPEN_MOSAIC): the photo, whether several areas
 * may be picked, and who takes the mosaicked bitmap back.
 */
public class MosaicParams {
    public Bitmap bitmap;
    public boolean multiSelect;
    public Callback callback;

    public interface Callback {
        void onResult(Bitmap bitmap);
    }
}
