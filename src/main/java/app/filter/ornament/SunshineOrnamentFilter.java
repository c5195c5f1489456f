/*
 * Sunshine ornament filter that keeps the base resize behaviour. When the size changed, it also
 * sets a random adjust time between 0 and 10 through its own setAdjustTime rather than through the
 * renderer.
 */
package app.filter.ornament;

import app.filter2.ShaderFilter;
import gles.util.GlTextureUtils;

/**
 * 阳光效果
 */
public class SunshineOrnamentFilter extends ShaderFilter {
    public SunshineOrnamentFilter() {
        setFragmentShader("filter/shader/ornament/ornament_sunshine.glsl");
    }

    @Override
    public void onResize(int width, int height, boolean changed) {
        super.onResize(width, height, changed);

        if (changed) {
            float random = GlTextureUtils.randomFloat(0, 10f);
            setAdjustTime(random);
        }
    }
}
