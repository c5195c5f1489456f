package app.filter.shader;

import app.filter2.ShaderFilter;

public class CoolFilter extends ShaderFilter {
    public CoolFilter() {
        setFragmentShader("filter/shader/beauty/beauty_cool.glsl");
    }
}
