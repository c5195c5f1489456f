/*
 * Outline of the crop area; OVAL makes CropOverlayView cut and outline an oval inside the box.
 */
package com.galreria.photo.crop;

public enum CropShape {
    RECTANGLE, OVAL
}
