/*
 * Nashville shader filter that passes the input texture and one lookup map to the renderer.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

public class NashvilleFilter extends ShaderFilter {
    public NashvilleFilter() {
        setFragmentShader("filter/shader/beauty/beauty_nashville.glsl");
    }

    @Override
    public void onInit() {
        // The input texture is passed first and the map second.
        int texId = getOrCreateTexture();
        int map1 = GlTextureUtils.loadTexture("filter/res/nashvillemap.png");
        renderer.setSize(width, height);
        renderer.setTextures(texId, map1);
    }
}
