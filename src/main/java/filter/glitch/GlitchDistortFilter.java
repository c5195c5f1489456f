/*
 * Single-pass distort glitch that sets the renderer's adjust time to a random value between 0 and
 * 40 at init and again on each changed resize.
 */
package filter.glitch;

import app.filter2.ShaderFilter;

import gles.util.GlTextureUtils;

public class GlitchDistortFilter extends ShaderFilter {

    public GlitchDistortFilter() {
        setFragmentShader("filter/shader/glitch/glitch_distort.glsl");
    }

    public final void randomize() {
        float adjustTime = GlTextureUtils.randomFloat(0, 40);
        renderer.setAdjustTime(adjustTime);
    }

    @Override
    public void onInit() {
        super.onInit();
        randomize();
    }

    @Override
    public void onResize(int width, int height, boolean changed) {
        if (changed) {
            randomize();
        }
    }
}
