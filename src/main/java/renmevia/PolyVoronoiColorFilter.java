/*
 * Shader filter that sets its adjust time from a fixed table of scales, stepping to the next entry
 * on every size change and wrapping around with a modulo.
 */
package renmevia;

import app.filter2.ShaderFilter;

public class PolyVoronoiColorFilter extends ShaderFilter {

    public static final float[] SCALES = {9.8f, 10.8f, 16.3f, 17.6f, 21.9f};
    /**
     * Static, so all instances share the position; for example, index 7 selects SCALES[7 % 5] =
     * SCALES[2] = 16.3.
     */
    public static int scaleIndex = 0;

    public PolyVoronoiColorFilter() {
        setFragmentShader("filter/shader/poly/poly_voronoi_color.glsl");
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
        if (Math.abs(intensity - 6f) < 0.0001) {
            scaleIndex = 0;
        }
        super.setIntensity(intensity);
        applyScale();
    }
}
