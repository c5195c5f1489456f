/*
 * Vignette shader filter that sends a center point and a maximum to shader uniforms. The setters
 * store values at any time but upload them only after onInit has looked up the uniform locations.
 * onInit then replays the stored values.
 */
package app.filter2;

public class VignetteFilter extends ShaderFilter {
	public VignetteFilter(){
        setFragmentShader("filter/shader/shader_vignette.glsl");
	}

    public int centerLocation, maxLocation;
    public int centerX, centerY;
    public float intensity2 = 0;

    public void setIntensity2(float intensity2) {
        this.intensity2 = intensity2;
        if (this.maxLocation > 0) {
            if (intensity2 <= 0) {
                this.intensity2 = 0.75f;
            }
            this.setFloatUniform(maxLocation, this.intensity2);
        }
    }

    /**
     * A zero coordinate means the middle of the current size: width 1080 and x 0 give 540. This
     * substitution, and the 0.75 default for a non-positive intensity, apply only once the
     * location is known.
     */
    public void setCenter(int x, int y) {
        this.centerX = x;
        this.centerY = y;
        if (this.centerLocation > 0) {
            if (x == 0) {
                this.centerX = width / 2;
            }
            if (y == 0) {
                this.centerY = height / 2;
            }
            setVec2Uniform(centerLocation, new float[]{this.centerX, this.centerY});
        }
    }

	@Override
	public void onInit() {
		super.onInit();

        centerLocation = getUniformLocation("vignetteCenter");
        setCenter(centerX, centerY);
        maxLocation = getUniformLocation("vignetteMax");
        setIntensity2(intensity2);
	}

	@Override
	public void onResize(int width, int height, boolean changed) {

	}
}
