/*
 * Shader filter whose adjust time is a random value between 0 and 7.5, drawn once after init and
 * again whenever the size changes, so each new size gets a new value.
 */
package renmevia;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

public class PolySquareFilter extends ShaderFilter {
    public PolySquareFilter() {
        setFragmentShader("filter/shader/poly/poly_square.glsl");
    }

    public final void applyRadius() {
        float r = GlTextureUtils.randomFloat(0, 7.5f);
        setAdjustTime(r);
    }

    @Override
    public void onInit() {
        super.onInit();
        applyRadius();
    }

    @Override
    public void onResize(int oldWidth, int oldHeight, boolean sizeChanged) {
        if (sizeChanged) {
            applyRadius();
        }
    }
}
