package cropper;

import android.graphics.RectF;

import com.galreria.photo.crop.CropShape;

/**
 * What the crop screen shows when confirmed: the crop box and the image bounds in view
 * coordinates, the image scale (view px per bitmap px), its rotation and flips.
 */
public class CropResult {
    public CropShape shape;
    public float scale;
    public RectF cropRect;
    public RectF imageRect;
    public boolean flipHorizontal;
    public boolean flipVertical;
    public int rotation;
}
