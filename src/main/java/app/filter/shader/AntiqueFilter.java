package app.filter.shader;

import app.filter2.ShaderFilter;

public class AntiqueFilter extends ShaderFilter {
    public AntiqueFilter() {
        setFragmentShader("filter/shader/beauty/beauty_antique.glsl");
    }
}
