/*
 * Applies the gamma fragment shader; the empty onResize keeps resizing from changing adjustValue.
 */
package app.filter2;

public class GammaFilter extends ShaderFilter {
	public GammaFilter() {
		setFragmentShader("filter/shader/shader_gamma.glsl");
	}
	
	@Override
	public void onResize(int width, int height, boolean back) {
		//  do nothing!
	}
	
}
