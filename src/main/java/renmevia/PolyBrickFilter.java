/*
 * Shader filter that only sets its fragment shader and inherits all other behavior.
 */
package renmevia;

import app.filter2.ShaderFilter;

public class PolyBrickFilter extends ShaderFilter {

    public PolyBrickFilter() {
        setFragmentShader("filter/shader/poly/poly_brick.glsl");
    }
}
