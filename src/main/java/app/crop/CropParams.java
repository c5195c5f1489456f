package app.crop;

import android.graphics.Bitmap;

import cropper.CropCallback;

/** A request to the crop window: the photo, and who takes the cropped bitmap back. */
public class CropParams {
    public Bitmap bitmap;
    public CropCallback callback;
}
