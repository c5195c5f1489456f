/*
 * Adjusts hue, saturation and lightness for 8 entries through one shader uniform, adjustHSL, which
 * is an array of vec3 values. HslColors holds 8 HslColor entries, each neutral at 0.5. setHsl
 * copies them into hslValues and, once onInit has found the uniform, queues the upload.
 */
package app.filter2;

import java.util.ArrayList;

public class HslFilter extends ShaderFilter {
	public static class HslColor {
		public float mHue = 0.5f;
		public float mLightness = 0.5f;
		public float mSaturation = 0.5f;

		public boolean isModified() {
			return hasChanged(mHue, 0.5f)
					|| hasChanged(mLightness, 0.5f)
					|| hasChanged(mSaturation, 0.5f);
		}

		public void reset() {
			mHue = 0.5f;
			mLightness = 0.5f;
			mSaturation = 0.5f;
		}
	}

	public static class HslColors {
		public final ArrayList<HslColor> colors = new ArrayList<>(8);

		public HslColors() {
			colors.add(new HslColor());
			colors.add(new HslColor());
			colors.add(new HslColor());
			colors.add(new HslColor());
			colors.add(new HslColor());
			colors.add(new HslColor());
			colors.add(new HslColor());
			colors.add(new HslColor());
		}

		public boolean isModified() {
			for (HslColor color : colors) {
				if (color.isModified()) {
					return true;
				}
			}
			return false;
		}

		public void reset() {
			for (HslColor color : colors) {
				color.reset();
			}
		}
	}

	/**
	 * Eight vec3 slots. Entry i fills indices 3i..3i+2 as hue, saturation, lightness, so entry 2
	 * lands in 6, 7 and 8.
	 */
	public final float[] hslValues = new float[24];
	public int adjustHslLocation = -1;

	public static boolean hasChanged(float v1, float v2) {
		return isNotEqual(v1, v2);
	}

	public static boolean isNotEqual(float v1, float v2) {
		// Differences up to 0.0001 count as equal, so float noise around 0.5 does not count as a
		// modification.
		return Math.abs(v1 - v2) > 0.0001;
	}

	public final void setHslColor(HslColor values, int index) {
		hslValues[index * 3] = values.mHue;
		hslValues[index * 3 + 1] = values.mSaturation;
		hslValues[index * 3 + 2] = values.mLightness;
	}

	public HslFilter() {
		setFragmentShader("filter/shader/shader_hsl.glsl");
		// Before onInit the location is still -1, so this call only fills the array; onInit sends
		// it.
		setHsl(new HslColors());
	}

	@Override
	public void onResize(int width, int height, boolean back) {
		//  do nothing!
	}

	@Override
	public void onInit() {
		super.onInit();
		adjustHslLocation = getUniformLocation("adjustHSL");
		setVec3Uniform(adjustHslLocation, hslValues);
	}


	public void setHsl(HslColors colors) {
		if (colors == null) {
			return;
		}
		// Holds at most 8 entries; a ninth would index past the 24-float array.
		for (int i = 0; i < colors.colors.size(); i++) {
			setHslColor(colors.colors.get(i), i);
		}
		if (adjustHslLocation > -1) {
			setVec3Uniform(adjustHslLocation, hslValues);
		}
	}
}
