package com.galreria.photo.tools;

/**
 * 一个工具项目 Item
 */
public class ToolItem extends ToolItem2 {
	// Cut page tools (app.grid.MenuItems), by label
	public static final int TYPE_FLIP = GRID_LAYOUT;
	public static final int TYPE_GRID = BORDER;
	public static final int TYPE_COLOR = COLOR;
	public static final int TYPE_BORDER = CROP;
	public static final int TYPE_EFFECT = MOSAIC;
	public static final int TYPE_PEN = COLLAGE;
	public static final int TYPE_TEXT = FRAME;
	public static final int TYPE_PENCIL = TEXT;
	public static final int TYPE_ERASER = FILTER;
	// Background page tools (app.background.BackgroundConfig), by label
	public static final int TYPE_FIRST = ASPECT;
	public static final int TYPE_SECOND = COLOR_PICKER;
	public static final int TYPE_THIRD = BLUR;
	public static final int TYPE_FOURTH = BORDER;
	public static final int TYPE_FIFTH = ALPHA;
	public static final int TYPE_SIXTH = FRAME;
	public static final int TYPE_SEVENTH = TEXT;
	public static final int TYPE_EIGHTH = FILTER;

	// In the tool grid (ToolBlockCatalog) type holds the block kind and code the tool.
	public int code;

	/**
	 * Type 3 is the kind set by buildThirdGroup. ToolPanel opens these items as a ToolEffectGroup.
	 */
	public boolean isSpecial() {
		return type == 3;
	}
}
