/*
 * Brannan shader filter: it selects its fragment shader in the constructor and, in onInit, loads
 * five lookup images and passes them to the renderer together with the input texture.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

public class BrannanFilter extends ShaderFilter {
    public BrannanFilter() {
        setFragmentShader("filter/shader/beauty/beauty_brannan.glsl");
    }

    @Override
    public void onInit() {
        // setTextures receives the input texture first, then the five maps in the order they are
        // loaded here, so swapping two loads swaps their positions.
        int texId = getOrCreateTexture();
        int map1 = GlTextureUtils.loadTexture("filter/res/brannan_process.png");
        int map2 = GlTextureUtils.loadTexture("filter/res/brannan_blowout.png");
        int map3 = GlTextureUtils.loadTexture("filter/res/brannan_contrast.png");
        int map4 = GlTextureUtils.loadTexture("filter/res/brannan_luma.png");
        int map5 = GlTextureUtils.loadTexture("filter/res/brannan_screen.png");
        renderer.setSize(width, height);
        renderer.setTextures(texId, map1, map2, map3, map4, map5);
    }
}
