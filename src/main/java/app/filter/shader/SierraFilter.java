/*
 * Sierra shader filter that loads three lookup images at init and passes them to the renderer
 * together with the input texture.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

public class SierraFilter extends ShaderFilter {
    public SierraFilter() {
        setFragmentShader("filter/shader/beauty/beauty_sierra.glsl");
    }

    @Override
    public void onInit() {
        // setTextures gets four ids in this order: the input texture, the vignette, the overlay,
        // then the Sierra map.
        int texId = getOrCreateTexture();
        int map1 = GlTextureUtils.loadTexture("filter/res/sierravignette.jpg");
        int map2 = GlTextureUtils.loadTexture("filter/res/overlaymap.jpg");
        int map3 = GlTextureUtils.loadTexture("filter/res/sierramap.png");
        renderer.setSize(width, height);
        renderer.setTextures(texId, map1, map2, map3);
    }
}
