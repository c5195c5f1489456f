/*
 * Shader filter whose adjust time is set to 2 after init and then to a random value between 0 and
 * 40 each time the size changes.
 */
package renmevia;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

public class PolyColorFilter extends ShaderFilter {
    public PolyColorFilter() {
        setFragmentShader("filter/shader/poly/poly_color.glsl");
    }

    @Override
    public void onInit() {
        super.onInit();
        setAdjustTime(2f);
    }

    @Override
    public void onResize(int oldWidth, int oldHeight, boolean sizeChanged) {
        if (sizeChanged) {
            float r = GlTextureUtils.randomFloat(0, 40f);
            setAdjustTime(r);
        }
    }
}
