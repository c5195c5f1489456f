package blur;

import app.filter2.ShaderFilter;

/**
 * The adjust page's blur radius; the radius is the adjust value.
 */
public class RadiusFilter extends ShaderFilter {
    public RadiusFilter() {
        setFragmentShader("filter/shader/shader_radius.glsl");
    }
}
