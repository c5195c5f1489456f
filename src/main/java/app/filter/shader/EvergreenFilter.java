package app.filter.shader;

import app.filter2.ShaderFilter;

public class EvergreenFilter extends ShaderFilter {
    public EvergreenFilter() {
        setFragmentShader("filter/shader/beauty/beauty_evergreen.glsl");
    }
}
