/*
 * Valencia shader filter that loads two lookup images and passes them to the renderer after the
 * input texture.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

public class ValenciaFilter extends ShaderFilter {
    public ValenciaFilter() {
        setFragmentShader("filter/shader/beauty/beauty_valencia.glsl");
    }

    @Override
    public void onInit() {
        // The plain map goes second and the gradient map third.
        int texId = getOrCreateTexture();
        int map1 = GlTextureUtils.loadTexture("filter/res/valenciamap.png");
        int map2 = GlTextureUtils.loadTexture("filter/res/valenciagradientmap.jpg");

        renderer.setSize(width, height);
        renderer.setTextures(texId, map1, map2);
    }

}
