/*
 * Glow-dots ornament filter that sets the renderer's adjust time to a random value between 0 and
 * 45 each time onResize reports a change. It does not call super.onResize.
 */
package app.filter.ornament;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

/**
 * 光点
 */
public class GlowDotsOrnamentFilter extends ShaderFilter {
    public GlowDotsOrnamentFilter() {
        setFragmentShader("filter/shader/ornament/ornament_glow_dots.glsl");
    }

    @Override
    public void onResize(int width, int height, boolean changed) {
        if (changed) {
            float random = GlTextureUtils.randomFloat(0f, 45f);
            renderer.setAdjustTime(random);
        }
    }
}
