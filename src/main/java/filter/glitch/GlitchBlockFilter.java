/*
 * Block glitch shader filter that picks a random adjust time between 0 and 80 when initialised and
 * again whenever a resize reports a change, reseeding the shader's time value.
 */
package filter.glitch;

import app.filter2.ShaderFilter;

import gles.util.GlTextureUtils;

public class GlitchBlockFilter extends ShaderFilter {

    public GlitchBlockFilter() {
        setFragmentShader("filter/shader/glitch/glitch_block.glsl");
    }

    public final void randomize() {
        float adjustTime = GlTextureUtils.randomFloat(0, 80);
        setAdjustTime(adjustTime);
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
