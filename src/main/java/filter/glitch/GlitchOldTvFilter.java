/*
 * Old-TV glitch filter that sets the renderer's adjust time to a random value between 0 and 60 at
 * init and again on each changed resize.
 */
package filter.glitch;

import app.filter2.ShaderFilter;

import gles.util.GlTextureUtils;

public class GlitchOldTvFilter extends ShaderFilter {

    public GlitchOldTvFilter() {
        setFragmentShader("filter/shader/glitch/glitch_oldtv.glsl");
    }

    public final void randomize() {
        float adjustTime = GlTextureUtils.randomFloat(0, 60);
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
