/*
 * A shader filter whose fragment stage is beauty_whitecat.glsl, set when constructed.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;

public class WhiteCatFilter extends ShaderFilter {
    public WhiteCatFilter() {
        setFragmentShader("filter/shader/beauty/beauty_whitecat.glsl");
    }
}
