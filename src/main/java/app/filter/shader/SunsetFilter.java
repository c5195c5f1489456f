/*
 * A shader filter whose fragment stage is beauty_sunset.glsl, set when constructed.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;

public class SunsetFilter extends ShaderFilter {
    public SunsetFilter() {
        setFragmentShader("filter/shader/beauty/beauty_sunset.glsl");
    }
}
