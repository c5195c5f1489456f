/*
 * Shader filter that only sets its fragment shader and inherits all other behavior.
 */
package renmevia;

import app.filter2.ShaderFilter;

public class PolyHexagon2Filter extends ShaderFilter {
    public PolyHexagon2Filter() {
        setFragmentShader("filter/shader/poly/poly_hexagon2.glsl");
    }
}
