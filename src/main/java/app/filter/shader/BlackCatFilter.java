package app.filter.shader;

import app.filter2.ShaderFilter;

public class BlackCatFilter extends ShaderFilter {
    public BlackCatFilter() {
        setFragmentShader("filter/shader/beauty/beauty_blackcat.glsl");
    }
}
