/*
 * Kevin shader filter that passes the input texture plus one map image to the renderer.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

public class KevinFilter extends ShaderFilter {
    public KevinFilter() {
        setFragmentShader("filter/shader/beauty/beauty_kevin.glsl");
    }

    @Override
    public void onInit() {
        int texId = getOrCreateTexture();
        // This map is passed second to setTextures, after the input texture.
        int kelvinmap = GlTextureUtils.loadTexture("filter/res/kelvinmap.png");

        renderer.setSize(width, height);
        renderer.setTextures(texId, kelvinmap);
    }
}
