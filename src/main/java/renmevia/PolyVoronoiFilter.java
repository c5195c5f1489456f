/*
 * Shader filter that takes its adjust time from a table of scales, moving one entry on per size
 * change and wrapping with a modulo; intensity starts at 1.8.
 */
package renmevia;

import app.filter2.ShaderFilter;

public class PolyVoronoiFilter extends ShaderFilter {

    public static final float[] SCALES = {1.9f, 3.5f, 5.8f, 9.1f, 10.4f, 11.6f, 12.5f};
    public static final int LAST_INDEX = SCALES.length - 1;
    /**
     * Starts on the last entry, 12.5, so the first size change moves to index 7 and wraps to 7 % 7
     * = 0, giving 1.9; all instances share it.
     */
    public static int scaleIndex = LAST_INDEX;

    public PolyVoronoiFilter() {
        intensity = 1.8f;
        setFragmentShader("filter/shader/poly/poly_voronoi.glsl");
    }

    public final void applyScale() {
        float s = SCALES[scaleIndex % SCALES.length];
        setAdjustTime(s);
    }

    @Override
    public void onResize(int oldWidth, int oldHeight, boolean sizeChanged) {
        if (sizeChanged) {
            scaleIndex++;
            applyScale();
        }
    }

    @Override
    public void setIntensity(float intensity) {
        // Returning to the default intensity restores the default scale
        if (Math.abs(intensity - 1.8f) < 0.0001) {
            scaleIndex = LAST_INDEX;
        }
        super.setIntensity(intensity);
        applyScale();
    }
}
