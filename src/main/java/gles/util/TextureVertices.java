package gles.util;

/**
 * Full-screen quad as a triangle strip, and the texture coordinates that go with it.
 */
public class TextureVertices {

    public static final float[] VERTICES = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };

    public static final float[] TEXTURE_COORDS = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };

    public static final float[] COORDS_90 = {1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    public static final float[] COORDS_180 = {1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f};
    public static final float[] COORDS_270 = {0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f};

    /**
     * Texture coordinates turned by the rotation, then mirrored. flipV makes a bitmap uploaded top
     * row first come out upright from glReadPixels.
     */
    public static float[] getRotatedCoords(Rotation rotation, boolean flipH, boolean flipV) {
        float[] src;
        if (rotation == Rotation.ROTATION_90) {
            src = COORDS_90;
        } else if (rotation == Rotation.ROTATION_180) {
            src = COORDS_180;
        } else if (rotation == Rotation.ROTATION_270) {
            src = COORDS_270;
        } else {
            src = TEXTURE_COORDS;
        }
        float[] coords = src.clone();
        for (int i = 0; i < coords.length; i += 2) {
            if (flipH) {
                coords[i] = 1.0f - coords[i];
            }
            if (flipV) {
                coords[i + 1] = 1.0f - coords[i + 1];
            }
        }
        return coords;
    }
}
