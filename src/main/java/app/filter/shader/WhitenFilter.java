/*
 * A shader filter whose fragment stage is beauty_whiten.glsl, set when constructed.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;

public class WhitenFilter extends ShaderFilter {
    public WhitenFilter() {
        setFragmentShader("filter/shader/beauty/beauty_whiten.glsl");
    }
}
