/*
 * A shader filter whose fragment stage is beauty_warm.glsl, set when constructed.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;

public class WarmFilter extends ShaderFilter {
    public WarmFilter() {
        setFragmentShader("filter/shader/beauty/beauty_warm.glsl");
    }
}
