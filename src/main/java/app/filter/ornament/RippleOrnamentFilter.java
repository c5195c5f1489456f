/*
 * Ripple ornament filter that sets the renderer's adjust time to a random value between 0 and 20
 * at init, and again each time onResize reports a change.
 */
package app.filter.ornament;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

/**
 * 涟漪
 */
public class RippleOrnamentFilter extends ShaderFilter {
    public RippleOrnamentFilter() {
        setFragmentShader("filter/shader/ornament/ornament_ripple.glsl");
    }

    public final void randomizeRipple() {
        // 随机一次涟漪效果
        float random = GlTextureUtils.randomFloat(0f, 20f);
        renderer.setAdjustTime(random);
    }

    @Override
    public void onInit() {
        super.onInit();

        // init 的时候，随机一次
        randomizeRipple();
    }

    @Override
    public void onResize(int width, int height, boolean changed) {
        if (changed) {
            randomizeRipple();
        }
    }
}
