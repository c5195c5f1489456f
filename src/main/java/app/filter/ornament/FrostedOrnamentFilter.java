/*
 * Frosted ornament filter whose renderer takes two input textures: the one from
 * getOrCreateTexture, then a bundled image loaded at init.
 */
package app.filter.ornament;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

/**
 * Frosted
 */
public class FrostedOrnamentFilter extends ShaderFilter {
    public FrostedOrnamentFilter() {
        setFragmentShader("filter/shader/ornament/ornament_frosted.glsl");
    }

    @Override
    public void onInit() {
        // Replaces onInit without calling super. A loadTexture result of 0 counts as failure and
        // throws before the renderer is prepared.
        int lastTexture = getOrCreateTexture();
        int frostedTexture = GlTextureUtils.loadTexture("filter/res/flow_water.jpg");
        if (0 == frostedTexture) {
            throw new IllegalArgumentException("create texture failed!!");
        }
        renderer.prepareDefault(width, height);
        renderer.setInputTextures(lastTexture, frostedTexture);
    }

    /**
     * Left empty, so a resize does no work in this filter.
     */
    @Override
    public void onResize(int width, int height, boolean changed) {
    }
}
