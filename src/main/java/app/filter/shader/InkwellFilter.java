/*
 * Inkwell shader filter that gives the renderer the input texture and one lookup map.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

public class InkwellFilter extends ShaderFilter {
    public InkwellFilter() {
        setFragmentShader("filter/shader/beauty/beauty_inkwell.glsl");
    }

    @Override
    public void onInit() {
        // The map follows the input texture in setTextures.
        int texId = getOrCreateTexture();
        int map1 = GlTextureUtils.loadTexture("filter/res/inkwellmap.png");

        renderer.setSize(width, height);
        renderer.setTextures(texId, map1);
    }
}
