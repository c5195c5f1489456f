package filter.glitch;

import app.filter2.ShaderFilter;

import gles.util.GlTextureUtils;

public class GlitchSplitFilter extends ShaderFilter {
    /**
     * The last updated angle for this filter.
     */
    public static float angle;

    /**
     * Constructor of split glitch filter
     */
    public GlitchSplitFilter() {
        setFragmentShader("filter/shader/glitch/glitch_split.glsl");
    }

    /**
     * Steps the static angle by pi/4 and sends it to the shader as the adjust time.
     */
    public final void advanceAngle() {
        angle += 0.7853981F;
        // adjust time as angle
        setAdjustTime(angle);
        // reset angle to pi/4 if reach max angle
        if (GlTextureUtils.floatsEqual(angle, 6.283185F)) {
            angle = 0.7853981F;
        }
    }

    @Override
    public void onInit() {
        // Resumes from the shared angle, so a new instance continues where the last one stopped.
        super.onInit();
        // continue from the last angle
        setAdjustTime(angle);
    }

    @Override
    public void onResize(int width, int height, boolean changed) {
        if (changed) {
            advanceAngle();
        }
    }
}
