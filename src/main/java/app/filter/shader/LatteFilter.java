package app.filter.shader;

import app.filter2.ShaderFilter;

public class LatteFilter extends ShaderFilter {
    public LatteFilter() {
        setFragmentShader("filter/shader/beauty/beauty_latte.glsl");
    }
}
