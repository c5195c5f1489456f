/*
 * Turns a filter type into a new 4x5 ColorMatrix array on each call, or into null for NONE and any
 * unknown type.
 */
package app.core.editor.tool.filter;

/** Colour matrices of the PIP filters; type 0 is none. */
public class FilterMatrices {
    public static final int NONE = 0, GRAY = 1;

    public static float[] getColorMatrix(int type) {
        if (type == GRAY) {
            // Each colour row takes the same weighted sum of red, green and blue, so the picture
            // turns grey and alpha is kept.
            return new float[]{
                    0.299f, 0.587f, 0.114f, 0, 0,
                    0.299f, 0.587f, 0.114f, 0, 0,
                    0.299f, 0.587f, 0.114f, 0, 0,
                    0, 0, 0, 1, 0};
        }
        return null;
    }
}
