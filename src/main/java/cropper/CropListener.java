package cropper;

import android.graphics.RectF;

/** The crop box moved or changed size (view coordinates). */
public interface CropListener {
    void onCropRectChanged(RectF cropRect);
}
