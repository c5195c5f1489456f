/*
 * Shader filter that sets its fragment shader and overrides onResize with an empty body, so size
 * changes trigger nothing here.
 */
package renmevia;

import app.filter2.ShaderFilter;

public class PolyHexagonFilter extends ShaderFilter {
    public PolyHexagonFilter() {
        setFragmentShader("filter/shader/poly/poly_hexagon.glsl");
    }

    @Override
    public void onResize(int oldWidth, int oldHeight, boolean sizeChanged) {

    }
}
