/*
 * Applies the exposure fragment shader; the empty onResize keeps resizing from changing
 * adjustValue.
 */
package app.filter2;

public class ExposureFilter extends ShaderFilter {
	public ExposureFilter() {
		setFragmentShader("filter/shader/shader_exposure.glsl");
	}
	
	@Override
	public void onResize(int width, int height, boolean back) {
		//  do nothing!
	}
	
}
