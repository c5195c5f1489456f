/*
 * Shader filter that only selects the lego sketch fragment shader.
 */
package app.filter.sketch;

import app.filter2.ShaderFilter;

public class LegoSketchFilter extends ShaderFilter {

    public LegoSketchFilter() {
        setFragmentShader("filter/shader/sketch/sketch_lego.glsl");
    }
}
