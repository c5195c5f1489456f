/*
 * Amaro shader filter: it names its fragment shader when constructed, then at init loads three
 * lookup images and hands them to the renderer after the input texture.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

public class AmaroFilter extends ShaderFilter {
    public AmaroFilter() {
        setFragmentShader("filter/shader/beauty/beauty_amaro.glsl");
    }

    @Override
    public void onInit() {
        // setTextures gets the filter's own texture first, then the three loaded images in load
        // order; the overlay image is also loaded by Hudson, Rise and Sierra, each through its own
        // call.
        int texId = getOrCreateTexture();
        int map1 = GlTextureUtils.loadTexture("filter/res/brannan_blowout.png");
        int map2 = GlTextureUtils.loadTexture("filter/res/overlaymap.jpg");
        int map3 = GlTextureUtils.loadTexture("filter/res/amaromap.png");
        renderer.setSize(width, height);
        renderer.setTextures(texId, map1, map2, map3);
    }
}
