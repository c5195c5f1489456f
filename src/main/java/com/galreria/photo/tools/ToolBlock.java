package com.galreria.photo.tools;

import java.util.ArrayList;

/**
 * 一个工具块
 */
public class ToolBlock {
	/**
	 * Copied into each ToolItem.type by ToolBlockCatalog.addTool.
	 */
	public int kind;  // 区块的类型
	public int colorStart;  // 图标背景起始颜色
	public int colorEnd;    // 图标背景结束颜色
	public int titleRes;    // 该区块的标题
	public final ArrayList<ToolItem> tools = new ArrayList<>();  // 该区块下的所有工具
}
