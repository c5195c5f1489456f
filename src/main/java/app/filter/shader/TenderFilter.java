/*
 * A shader filter whose fragment stage is beauty_tender.glsl, set when constructed.
 */
package app.filter.shader;

import app.filter2.ShaderFilter;

public class TenderFilter extends ShaderFilter {
    public TenderFilter() {
        setFragmentShader("filter/shader/beauty/beauty_tender.glsl");
    }
}
