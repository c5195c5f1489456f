package app.filter.shader;

import app.filter2.ShaderFilter;

public class EmeraldFilter extends ShaderFilter {
    public EmeraldFilter() {
        setFragmentShader("filter/shader/beauty/beauty_emerald.glsl");
    }
}
