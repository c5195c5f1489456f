/*
 * Connects the BaseFilter lifecycle to a FilterRenderer. onInit prepares the renderer at the
 * filter's size and gives it the input texture. onDraw renders a full quad into the renderer's
 * framebuffer. The setters forward values that become shader uniforms at the next draw.
 */
package app.filter2;

import android.opengl.GLES20;

public class ShaderFilter extends BaseFilter {
	public void setIntUniform(int location, int value) {
		renderer.queueUniform1i(location, value);
	}
	
	public void setVertexShader(String path) {
		renderer.setVertexShader(path);
	}
	
	@Override
	public int getFramebufferId() {
		return renderer.getFramebufferId();
	}
	
	@Override
	public int getTextureId() {
		return renderer.getTextureId();
	}
	
	@Override
	public void onDraw() {
		renderer.draw();
		// Clears only after draw has bound this filter's framebuffer, so only its output texture
		// is cleared.
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		// Four vertices drawn as a triangle strip cover the quad set up from the vertex buffer.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
		renderer.unbind();
	}
	
	@Override
	public void onInit() {
		renderer.prepareDefault(width, height);
		renderer.setInputTextures(getOrCreateTexture());
	}
	
	@Override
	public void onResize(int width, int height, boolean back) {
		super.onResize(width, height, back);
		// Only a resize with back set recomputes adjustValue from the last point.
		if (back) {
			renderer.updateAdjustValue();
		}
	}
	
	@Override
	public void onColorChanged(int color) {
		super.onColorChanged(color);
		renderer.setColor(color);
	}
	
	@Override
	public void onPointChanged(float x, float y) {
		super.onPointChanged(x, y);
		renderer.setSize(x, y);
	}
	
	@Override
	public void setIntensity(float intensity) {
		super.setIntensity(intensity);
		renderer.setAdjustValue(intensity);
	}
	
	public int getUniformLocation(String name) {
		return renderer.getUniformLocation(name);
	}
	
	public void setAdjustTime(float time) {
		renderer.setAdjustTime(time);
	}
	
	public void setFloatUniform(int location, float value) {
		renderer.queueUniform1f(location, value);
	}
	
	public void setVec2Uniform(int location, float[] value) {
		renderer.queueUniform2fv(location, value);
	}
	
	public void setVec3Uniform(int location, float[] value) {
		// Uses the array form, so value.length / 3 vec3 entries are sent.
		renderer.queueUniform3fvArray(location, value);
	}
	
	public void setFragmentShader(String path) {
		renderer.setFragmentShader(path);
	}
}
