/*
 * Applies the contrast fragment shader; the empty onResize keeps resizing from changing
 * adjustValue.
 */
package app.filter2;

public class ContrastFilter extends ShaderFilter {
	public ContrastFilter() {
		setFragmentShader("filter/shader/shader_contrast.glsl");
	}
	
	@Override
	public void onResize(int width, int height, boolean back) {
		//  do nothing!
	}
	
}
