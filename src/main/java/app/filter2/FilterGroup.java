/*
 * Chains child filters so that each one reads the previous one's output texture. onInit gives the
 * group's input texture to the first child and each child's output texture to the next, and onDraw
 * draws the children in list order. The group reports the framebuffer and texture of its last
 * child; with no children both are 0, so captureBitmap returns null.
 */
package app.filter2;

import java.util.ArrayList;

public class FilterGroup extends BaseFilter {
	public final ArrayList<BaseFilter> filters = new ArrayList<>();
	
	@Override
	public int getFramebufferId() {
		if (filters.size() <= 0) {
			return 0;
		}
		int index = filters.size() - 1;
		return filters.get(index).getFramebufferId();
	}
	
	@Override
	public int getTextureId() {
		if (filters.size() <= 0) {
			return 0;
		}
		int index = filters.size() - 1;
		return filters.get(index).getTextureId();
	}
	
	@Override
	public void onRelease() {
		for (BaseFilter filter : filters) {
			filter.release();
		}
	}
	
	@Override
	public void onDraw() {
		for (BaseFilter filter : filters) {
			filter.onDraw();
		}
	}
	
	@Override
	public void onInit() {
		int textureId = getOrCreateTexture();
		for (BaseFilter filter : filters) {
			filter.setTextureAndSize(textureId, width, height);
			textureId = filter.getTextureId();
		}
	}
	
	/**
	 * The group passes resize, intensity and point changes on to none of its children.
	 */
	@Override
	public void onResize(int width, int height, boolean back) {
	
	}
	
	@Override
	public void setIntensity(float intensity) {
	
	}
	
	@Override
	public void onPointChanged(float x, float y) {
	
	}
	
	public boolean hasFilters() {
		return filters.size() > 0;
	}
}
