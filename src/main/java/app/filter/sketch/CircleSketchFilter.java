/*
 * Shader filter that only selects the circle sketch fragment shader.
 */
package app.filter.sketch;

import app.filter2.ShaderFilter;

public class CircleSketchFilter extends ShaderFilter {

    public CircleSketchFilter() {
        setFragmentShader("filter/shader/sketch/sketch_circle.glsl");
    }
}
