/*
 * Crop settings holding the crop shape, rectangle unless set otherwise.
 */
package cropper;

import com.galreria.photo.crop.CropShape;

public class CropOptions {
    public CropShape shape = CropShape.RECTANGLE;
}
