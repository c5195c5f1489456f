/*
 * A shader filter whose fragment stage is beauty_sunrise.glsl, set when constructed.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;

public class SunriseFilter extends ShaderFilter {
    public SunriseFilter() {
        setFragmentShader("filter/shader/beauty/beauty_sunrise.glsl");
    }
}
