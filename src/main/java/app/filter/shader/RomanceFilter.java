/*
 * A shader filter whose fragment stage is beauty_romance.glsl, set when constructed.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;

public class RomanceFilter extends ShaderFilter {
    public RomanceFilter() {
        setFragmentShader("filter/shader/beauty/beauty_romance.glsl");
    }
}
