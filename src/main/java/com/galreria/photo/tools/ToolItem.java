package com.galreria.photo.tools;

/**
 * 一个工具项目 Item
 */
public class ToolItem extends ToolItem2 {
	public int type;  // 所属区块的类型

	/**
	 * Type 3 is the kind set by buildThirdGroup. ToolPanel opens these items as a ToolEffectGroup.
	 */
	public boolean isSpecial() {
		return type == 3;
	}
}
