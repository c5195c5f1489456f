/*
 * Picks one blend fragment shader by an integer mode and otherwise draws like any ShaderFilter.
 * The mode constants are numbered at class load by nextConstant in declaration order.
 * getShaderPath maps each mode to its shader asset and sends any value it does not match to the
 * add shader.
 */
package app.filter2;

public class BlendFilter extends ShaderFilter {
	/**
	 * The next value nextConstant hands out. It must be declared above the constants so that it is
	 * already 1 when they initialize, and it keeps counting if nextConstant is called later.
	 */
	public static int constantCounter = 1;
	/**
	 * Values follow declaration order: BLEND_ADD is 1, BLEND_AVERAGE is 2, and so on up to
	 * BLEND_VIVID_LIGHT at 24. Reordering or inserting a line renumbers every constant after it.
	 */
	public static final int BLEND_ADD = nextConstant();
	public static final int BLEND_AVERAGE = nextConstant();
	public static final int BLEND_BURN = nextConstant();
	public static final int BLEND_EXCLUSION = nextConstant();
	public static final int BLEND_DARKEN = nextConstant();
	public static final int BLEND_DIFFERENCE = nextConstant();
	public static final int BLEND_DODGE = nextConstant();
	public static final int BLEND_GLOW = nextConstant();
	public static final int BLEND_HARD_LIGHT = nextConstant();
	public static final int BLEND_HARD_MIX = nextConstant();
	public static final int BLEND_LIGHTEN = nextConstant();
	public static final int BLEND_LINEAR_BURN = nextConstant();
	public static final int BLEND_LINEAR_DODGE = nextConstant();
	public static final int BLEND_LINEAR_LIGHT = nextConstant();
	public static final int BLEND_NEGATION = nextConstant();
	public static final int BLEND_MULTIPLY = nextConstant();
	public static final int BLEND_REFLECT = nextConstant();
	public static final int BLEND_OVERLAY = nextConstant();
	public static final int BLEND_PHOENIX = nextConstant();
	public static final int BLEND_PIN_LIGHT = nextConstant();
	public static final int BLEND_SCREEN = nextConstant();
	public static final int BLEND_SOFT_LIGHT = nextConstant();
	public static final int BLEND_SUBTRACT = nextConstant();
	public static final int BLEND_VIVID_LIGHT = nextConstant();
	
	public BlendFilter(int type) {
		setFragmentShader(getShaderPath(type));
	}
	
	public static int nextConstant() {
		// Post-increment returns the current value and then advances the counter.
		return constantCounter++;
	}
	
	/**
	 * Compares the type against each constant in turn. BLEND_ADD has no branch of its own, so it
	 * falls to the final else together with 0 and any value above 24. For example, type 5 is
	 * BLEND_DARKEN and maps to blend_darken.glsl.
	 */
	public final String getShaderPath(int type) {
		if (type == BLEND_AVERAGE) {
			return "filter/shader/blend/blend_average.glsl";
		} else if (type == BLEND_BURN) {
			return "filter/shader/blend/blend_burn.glsl";
		} else if (type == BLEND_DARKEN) {
			return "filter/shader/blend/blend_darken.glsl";
		} else if (type == BLEND_DIFFERENCE) {
			return "filter/shader/blend/blend_diff.glsl";
		} else if (type == BLEND_DODGE) {
			return "filter/shader/blend/blend_dodge.glsl";
		} else if (type == BLEND_EXCLUSION) {
			return "filter/shader/blend/blend_exclusion.glsl";
		} else if (type == BLEND_GLOW) {
			return "filter/shader/blend/blend_glow.glsl";
		} else if (type == BLEND_HARD_LIGHT) {
			return "filter/shader/blend/blend_hard_light.glsl";
		} else if (type == BLEND_HARD_MIX) {
			return "filter/shader/blend/blend_hard_mix.glsl";
		} else if (type == BLEND_LIGHTEN) {
			return "filter/shader/blend/blend_lighten.glsl";
		} else if (type == BLEND_LINEAR_BURN) {
			return "filter/shader/blend/blend_linear_burn.glsl";
		} else if (type == BLEND_LINEAR_DODGE) {
			return "filter/shader/blend/blend_linear_dodge.glsl";
		} else if (type == BLEND_LINEAR_LIGHT) {
			return "filter/shader/blend/blend_linear_light.glsl";
		} else if (type == BLEND_MULTIPLY) {
			return "filter/shader/blend/blend_multiply.glsl";
		} else if (type == BLEND_NEGATION) {
			return "filter/shader/blend/blend_negation.glsl";
		} else if (type == BLEND_OVERLAY) {
			return "filter/shader/blend/blend_overlay.glsl";
		} else if (type == BLEND_PHOENIX) {
			return "filter/shader/blend/blend_phoenix.glsl";
		} else if (type == BLEND_PIN_LIGHT) {
			return "filter/shader/blend/blend_pin_light.glsl";
		} else if (type == BLEND_REFLECT) {
			return "filter/shader/blend/blend_reflect.glsl";
		} else if (type == BLEND_SCREEN) {
			return "filter/shader/blend/blend_screen.glsl";
		} else if (type == BLEND_SOFT_LIGHT) {
			return "filter/shader/blend/blend_soft_light.glsl";
		} else if (type == BLEND_SUBTRACT) {
			return "filter/shader/blend/blend_subtract.glsl";
		} else if (type == BLEND_VIVID_LIGHT) {
			return "filter/shader/blend/blend_vivi_light.glsl";
		} else {
			return "filter/shader/blend/blend_add.glsl";
		}
	}
	
	
	@Override
	public void onRelease() {
		super.onRelease();
	}
}
