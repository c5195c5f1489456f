package cropper;

import android.graphics.Bitmap;

/** Receives the cropped bitmap. */
public interface CropCallback {
    void onCropResult(Bitmap bitmap);
}
