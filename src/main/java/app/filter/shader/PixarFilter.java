/*
 * Pixar shader filter that pairs the input texture with one curves image in the renderer.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

public class PixarFilter extends ShaderFilter {
    public PixarFilter() {
        setFragmentShader("filter/shader/beauty/beauty_pixar.glsl");
    }

    @Override
    public void onInit() {
        // The curves image is passed second, after the input texture.
        int texId = getOrCreateTexture();
        int map1 = GlTextureUtils.loadTexture("filter/res/pixar_curves.png");

        renderer.setSize(width, height);
        renderer.setTextures(texId, map1);
    }
}
