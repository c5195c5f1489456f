/*
 * Hefe shader filter: at init it loads four lookup images and hands them to the renderer after the
 * input texture.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

public class HefeFilter extends ShaderFilter {
    public HefeFilter() {
        setFragmentShader("filter/shader/beauty/beauty_hefe.glsl");
    }

    @Override
    public void onInit() {
        // setTextures receives five ids, the input texture followed by the four maps in load
        // order.
        int texId = getOrCreateTexture();
        int map1 = GlTextureUtils.loadTexture("filter/res/edgeburn.jpg");
        int map2 = GlTextureUtils.loadTexture("filter/res/hefemap.png");
        int map3 = GlTextureUtils.loadTexture("filter/res/hefemetal.jpg");
        int map4 = GlTextureUtils.loadTexture("filter/res/hefesoftlight.jpg");
        renderer.setSize(width, height);
        renderer.setTextures(texId, map1, map2, map3, map4);
    }
}
