/*
 * Runs the shared highlight/shadow shader with mode 1. The mode is queued in onInit, once the
 * program exists, and reaches the shader at the next draw.
 */
package app.filter2;

public class HighlightFilter extends ShaderFilter {
	public HighlightFilter() {
		setFragmentShader("filter/shader/shader_highlight_shadow.glsl");
	}
	
	@Override
	public void onResize(int width, int height, boolean back) {
		//  do nothing!
	}
	
	@Override
	public void onInit() {
		super.onInit();
		setIntUniform(getUniformLocation("mode"), 1);
	}
}
