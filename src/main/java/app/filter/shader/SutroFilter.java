/*
 * Sutro shader filter: at init it loads five images and passes them to the renderer after the
 * input texture.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

public class SutroFilter extends ShaderFilter {
    public SutroFilter() {
        setFragmentShader("filter/shader/beauty/beauty_sutro.glsl");
    }

    @Override
    public void onInit() {
        // Six ids go to setTextures, the input texture first and then the five images in load
        // order; the vignette image is also loaded by Lemon and Walden.
        int texId = getOrCreateTexture();
        int map1 = GlTextureUtils.loadTexture("filter/res/vignette_map.jpg");
        int map2 = GlTextureUtils.loadTexture("filter/res/sutrometal.jpg");
        int map3 = GlTextureUtils.loadTexture("filter/res/softlight.jpg");
        int map4 = GlTextureUtils.loadTexture("filter/res/sutroedgeburn.jpg");
        int map5 = GlTextureUtils.loadTexture("filter/res/sutrocurves.png");
        renderer.setSize(width, height);
        renderer.setTextures(texId, map1, map2, map3, map4, map5);
    }
}
