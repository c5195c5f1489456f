/*
 * Beauty filter that only selects its fragment shader and adds no extra textures.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;

public class BeautyFilter extends ShaderFilter {

    public BeautyFilter() {
        setFragmentShader("filter/shader/beauty/beauty_beauty.glsl");
    }

}
