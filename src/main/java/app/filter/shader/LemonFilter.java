/*
 * Lemon shader filter: it loads two lookup images at init and passes them to the renderer after
 * the input texture.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

public class LemonFilter extends ShaderFilter {
    public LemonFilter() {
        setFragmentShader("filter/shader/beauty/beauty_lemon.glsl");
    }

    @Override
    public void onInit() {
        int texId = getOrCreateTexture();

        // map1 goes second in setTextures and the vignette image third.
        int map1 = GlTextureUtils.loadTexture("filter/res/lomomap_new.png");
        int map2 = GlTextureUtils.loadTexture("filter/res/vignette_map.jpg");

        renderer.setSize(width, height);
        renderer.setTextures(texId, map1, map2);
    }
}
