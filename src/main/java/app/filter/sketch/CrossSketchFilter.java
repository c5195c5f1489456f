/*
 * Shader filter that only selects the cross sketch fragment shader.
 */
package app.filter.sketch;

import app.filter2.ShaderFilter;

public class CrossSketchFilter extends ShaderFilter {

    public CrossSketchFilter() {
        setFragmentShader("filter/shader/sketch/sketch_cross.glsl");
    }
}
