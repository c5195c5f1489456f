/*
 * Builds and caches the grid of tool blocks in one shared static list. getBlocks fills the list
 * only when it is empty, by running the second, first and third builders in that order, so the
 * blocks sit in the list as kinds 1, 2 and 3. Each builder creates a block, appends it to the
 * list, and sets its kind, colors and title. It then adds its tools through addTool, which copies
 * the block's kind into every item. Calling a builder directly appends one more block, even to a
 * filled list.
 */
package com.galreria.photo.tools;

import filter.FilterRegistry;

import java.util.ArrayList;

/**
 * 添加工具区块分组数据
 */
public class ToolBlockCatalog {
	public static final ArrayList<ToolBlock> blocks = new ArrayList<>();

	public static void buildFirstGroup() {
		ToolBlock block = new ToolBlock();
		blocks.add(block);
		block.kind = 2;
		block.colorStart = -1708289;
		block.colorEnd = -4862210;
		block.titleRes = 2131558871;
		addTool(ToolItem2.STICKER, 2131558896, 2131166953, block);
		addTool(ToolItem2.TEXT, 2131558897, 2131166954, block);
		addTool(ToolItem2.BRUSH, 2131558880, 2131166937, block);
		addTool(ToolItem2.MOSAIC, 2131558881, 2131166947, block);
		addTool(ToolItem2.SHAPE, 2131558882, 2131166938, block);
	}

	public static void buildSecondGroup() {
		ToolBlock block = new ToolBlock();
		blocks.add(block);
		block.kind = 1;
		block.colorStart = -2626828;
		block.colorEnd = -4595982;
		block.titleRes = 2131558872;
		addTool(ToolItem2.CROP, 2131558878, 2131166935, block);
		addTool(ToolItem2.BLUR, 2131558874, 2131166926, block);
		addTool(ToolItem2.ADJUST, 2131558866, 2131166920, block);
		addTool(ToolItem2.EFFECT, 2131558870, 2131166923, block);
		addTool(ToolItem2.TEXTURE, 2131558892, 2131166949, block);
		addTool(ToolItem2.OVERLAY, 2131558884, 2131166941, block);
	}

	public static void buildThirdGroup() {
		ToolBlock block = new ToolBlock();
		blocks.add(block);
		block.kind = 3;
		block.colorStart = -6412;
		block.colorEnd = -144922;
		block.titleRes = 2131558873;
		addTool(FilterRegistry.beauty, 2131558562, 2131165571, block);
		addTool(FilterRegistry.art, 2131558561, 2131165570, block);
		addTool(FilterRegistry.blur, 2131558563, 2131165572, block);
		addTool(FilterRegistry.ornament, 2131558568, 2131165576, block);
		addTool(FilterRegistry.sketch, 2131558570, 2131165578, block);
		addTool(FilterRegistry.glitch, 2131558565, 2131165574, block);
		addTool(FilterRegistry.poly, 2131558569, 2131165577, block);
		addTool(FilterRegistry.gradient, 2131558566, 2131165575, block);
		addTool(FilterRegistry.color, 2131558564, 2131165573, block);
	}

	/**
	 * Reads block.kind, so callers must set the kind before adding tools. Items of the third group
	 * get type 3, which makes ToolItem.isSpecial true for them. The tool id goes into code.
	 */
	public static void addTool(int code, int labelRes, int iconRes, ToolBlock block) {
		ToolItem item = new ToolItem();
		item.type = block.kind;
		item.code = code;
		item.labelRes = labelRes;
		item.iconRes = iconRes;
		block.tools.add(item);
	}

	/**
	 * 获取工具区块分组数据
	 * @return array, didn't nullable
	 */
	public static ArrayList<ToolBlock> getBlocks() {
		// Once any block exists the cached list is returned unchanged, so the builders run at most
		// once while the list stays non-empty.
		if (!blocks.isEmpty()) {
			return blocks;
		}
		// This call order decides the display order: kind 1 first, then kind 2, then kind 3.
		buildSecondGroup();
		buildFirstGroup();
		buildThirdGroup();
		return blocks;
	}
}
