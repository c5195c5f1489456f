/*
 * Raindrop ornament filter that sets the renderer's adjust time to a random value between 0.1 and
 * 22, once at init.
 */
package app.filter.ornament;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

/**
 * 雨滴
 */
public class RaindropOrnamentFilter extends ShaderFilter {
    public RaindropOrnamentFilter() {
        setFragmentShader("filter/shader/ornament/ornament_raindrop.glsl");
    }

    public final void randomizeRaindrop() {
        float random = GlTextureUtils.randomFloat(0.1f, 22f);
        renderer.setAdjustTime(random);
    }

    @Override
    public void onInit() {
        super.onInit();

        // init 的时候，随机一次
        randomizeRaindrop();
    }

    /**
     * Empty, so unlike the ripple filter, a resize does not pick a new random time.
     */
    @Override
    public void onResize(int width, int height, boolean changed) {
    }
}
