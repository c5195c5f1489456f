/*
 * Shader filter that only selects the crayon sketch fragment shader.
 */
package app.filter.sketch;

import app.filter2.ShaderFilter;

public class CrayonSketchFilter extends ShaderFilter {

    public CrayonSketchFilter() {
        setFragmentShader("filter/shader/sketch/sketch_crayon.glsl");
    }
}
