/*
 * Fairytale shader filter that pairs the input texture with one lookup image in the renderer.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

public class FairytaleFilter extends ShaderFilter {
    public FairytaleFilter() {
        setFragmentShader("filter/shader/beauty/beauty_fairytale.glsl");
    }

    @Override
    public void onInit() {
        // The input texture is passed first and the fairy tale map second.
        int texId = getOrCreateTexture();
        int map1 = GlTextureUtils.loadTexture("filter/res/fairy_tale.jpg");

        renderer.setSize(width, height);
        renderer.setTextures(texId, map1);
    }

}
