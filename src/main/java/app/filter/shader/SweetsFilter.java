/*
 * A shader filter whose fragment stage is beauty_sweets.glsl, set when constructed.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;

public class SweetsFilter extends ShaderFilter {
    public SweetsFilter() {
        setFragmentShader("filter/shader/beauty/beauty_sweets.glsl");
    }
}
