/*
 * A shader filter whose fragment stage is beauty_nostalgia.glsl, set when constructed.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;

public class NostalgiaFilter extends ShaderFilter {
    public NostalgiaFilter() {
        setFragmentShader("filter/shader/beauty/beauty_nostalgia.glsl");
    }
}
