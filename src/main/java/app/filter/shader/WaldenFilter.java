/*
 * Walden shader filter: at init it passes the input texture, a Walden map and a vignette image to
 * the renderer.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

public class WaldenFilter extends ShaderFilter {
    public WaldenFilter() {
        setFragmentShader("filter/shader/beauty/beauty_walden.glsl");
    }

    @Override
    public void onInit() {
        // Reordering the loads below would swap which position each image takes in setTextures.
        int texId = getOrCreateTexture();
        int map1 = GlTextureUtils.loadTexture("filter/res/walden_map.png");
        int map2 = GlTextureUtils.loadTexture("filter/res/vignette_map.jpg");
        renderer.setSize(width, height);
        renderer.setTextures(texId, map1, map2);
    }

}
