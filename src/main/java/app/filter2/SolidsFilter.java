/*
 * Solids shader filter that sets the shader's adjust time to a random value between 0 and 100,
 * once at init and again whenever the size changes.
 */
package app.filter2;

import gles.util.GlTextureUtils;

public class SolidsFilter extends ShaderFilter {
	public SolidsFilter(){
        setFragmentShader("filter/shader/shader_solids.glsl");
	}

    /**
     * 随机生成一个时间、方便着色器内部计算结果不同
     */
    public final void randomize() {
        float value = GlTextureUtils.randomFloat(0, 100);
        this.setAdjustTime(value);
    }

	@Override
	public void onInit() {
		super.onInit();
		randomize();
	}

    @Override
    public void onResize(int width, int height, boolean changed) {
        if (changed) {
            randomize();
        }
    }
}
