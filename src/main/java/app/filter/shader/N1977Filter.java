/*
 * N1977 shader filter that hands the renderer the input texture and one lookup map.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

public class N1977Filter extends ShaderFilter {
    public N1977Filter() {
        setFragmentShader("filter/shader/beauty/beauty_n1977.glsl");
    }

    @Override
    public void onInit() {
        // The map is passed after the input texture.
        int texId = getOrCreateTexture();
        int map1 = GlTextureUtils.loadTexture("filter/res/n1977map.png");

        renderer.setSize(width, height);
        renderer.setTextures(texId, map1);
    }

}
