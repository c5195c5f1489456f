/*
 * Shader filter that only selects the edge sketch fragment shader.
 */
package app.filter.sketch;

import app.filter2.ShaderFilter;

public class EdgeSketchFilter extends ShaderFilter {

    public EdgeSketchFilter() {
        setFragmentShader("filter/shader/sketch/sketch_edge.glsl");
    }
}
