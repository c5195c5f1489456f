/*
 * Holds the shape editor's menus in static, process-wide lists that are built lazily on the first
 * call to each getter and reused afterwards. getCategories supplies six categories. getShapes
 * derives each category's image paths from its name and count and caches them by name. getTools
 * defines the toolbar, and getBorders defines the single border-size slider. getDefaultCategory
 * and getDefaultShape chain these getters to pick the shape shown when the editor opens, and
 * clearAll empties every list so the next getter call rebuilds it.
 */
package app.shape;

import com.galreria.umeng.R;
import com.galreria.widget.BorderStyle;
import com.galreria.photo.tools.ToolItem2;

import app.util.AppUtils;
import resource.ResourceUtils;
import seekbar.SeekState;

import java.util.ArrayList;
import java.util.HashMap;

public class ShapeCatalog {

	public static final ArrayList<ShapeCategory> categories = new ArrayList<>();
	/**
	 * Keyed by category name, so every category with the same name shares one shape list.
	 */
	public static final HashMap<String, ArrayList<ShapeItem>> shapeCache = new HashMap<>();
	public static final ArrayList<ToolItem2> tools = new ArrayList<>();
	public static final ArrayList<SeekState> borders = new ArrayList<>();

	/**
	 * Called from ShapeEditorPage.onTrimMemory; afterwards each getter rebuilds its defaults, so
	 * selection flags set on the old cached objects are lost and base is preselected again.
	 */
	public static void clearAll() {
		categories.clear();
		shapeCache.clear();
		tools.clear();
		borders.clear();
	}

	public static ArrayList<SeekState> getBorders() {
		if (!borders.isEmpty()) return AppUtils.copyList(borders);
		SeekState state;

		state = new SeekState();
		borders.add(state);
		// Order 2 is the value ShapeEditorPage.onValueChanged checks for, which makes this slider
		// the one that sets the shape layout's outer size.
		state.order = 2;
		state.minValue = 0;
		// The range runs from zero up to the pixel size of the space_40 dimension, and the slider
		// starts at zero.
		state.maxValue = ResourceUtils.getDimension(R.dimen.space_40);
		state.value = 0;
		state.kind = 2131166931;
		state.displayMode = BorderStyle.Progress;

		return AppUtils.copyList(borders);
	}

	public static ArrayList<ShapeCategory> getCategories() {
		if (!categories.isEmpty()) {
			// ArrayList.clone is shallow, so callers get a new list that still holds the cached
			// ShapeCategory objects.
			return (ArrayList<ShapeCategory>) AppUtils.cast(categories.clone());
		}
		ShapeCategory category;

		category = new ShapeCategory();
		categories.add(category);
		category.name = "base";
		category.iconRes = 2131558831;
		category.count = 30;
		// Only base is preselected, which makes it the category getDefaultCategory returns.
		category.selected = true;

		category = new ShapeCategory();
		categories.add(category);
		category.name = "animal";
		category.iconRes = 2131558830;
		category.count = 14;

		category = new ShapeCategory();
		categories.add(category);
		category.name = "love";
		category.iconRes = 2131558832;
		category.count = 12;

		category = new ShapeCategory();
		categories.add(category);
		category.name = "plant";
		category.iconRes = 2131558834;
		category.count = 12;

		category = new ShapeCategory();
		categories.add(category);
		category.name = "alphabet";
		category.iconRes = 2131558829;
		category.count = 26;

		category = new ShapeCategory();
		categories.add(category);
		category.name = "num";
		category.iconRes = 2131558833;
		category.count = 10;

		return AppUtils.copyList(categories);
	}

	public static ShapeCategory getDefaultCategory() {
		ArrayList<ShapeCategory> categories = getCategories();
		// Returns the first category flagged selected and falls back to index zero; with the
		// built-in list both give base.
		for (ShapeCategory item : categories) {
			if (item.selected)
				return item;
		}
		return categories.get(0);
	}

	public static ShapeItem getDefaultShape() {
		// Items built by getShapes keep selected false, so on a fresh cache this returns the first
		// item, shape/base/base_1.png.
		ArrayList<ShapeItem> shapes = getShapes(getDefaultCategory());
		for (ShapeItem item : shapes) {
			if (item.selected) {
				return item;
			}
		}
		// An empty list, as a category with count zero would produce, makes get(0) throw
		// IndexOutOfBoundsException.
		return shapes.get(0);
	}

	public static ArrayList<ShapeItem> getShapes(ShapeCategory category) {
		ArrayList<ShapeItem> shapes = shapeCache.get(category.name);
		// A null entry means the name is new, so an empty list is registered and filled below; an
		// existing list that is empty is also refilled in place.
		if (shapes != null) {
			if (!shapes.isEmpty()) return AppUtils.copyList(shapes);
		} else {
			shapes = new ArrayList<>();
			shapeCache.put(category.name, shapes);
		}

		// init shape items
		ShapeItem shapeItem;
		String prefix = "shape/" + category.name + "/";

		// Numbering starts at 1, so animal with count 14 yields shape/animal/animal_1.png through
		// shape/animal/animal_14.png.
		for (int i = 0; i < category.count; i++) {
			shapeItem = new ShapeItem();
			shapes.add(shapeItem);
			shapeItem.path = prefix + category.name +
				"_" + (i + 1) + ".png";
		}

		return AppUtils.copyList(shapes);
	}

	public static ArrayList<ToolItem2> getTools() {
		// Eleven tools are appended in the order setupTools receives them; only size, border and
		// effect are marked selectable.
		if (!tools.isEmpty()) return AppUtils.copyList(tools);
		ToolItem2 toolItem;

		toolItem = new ToolItem2();
		tools.add(toolItem);
		toolItem.type = ToolItem2.TOOL_SHAPE;
		toolItem.iconRes = 2131166951;
		toolItem.labelRes = 2131558894;
		toolItem.selectable = false;

		toolItem = new ToolItem2();
		tools.add(toolItem);
		toolItem.type = ToolItem2.TOOL_SIZE;
		toolItem.iconRes = 2131166922;
		toolItem.labelRes = 2131558868;
		toolItem.selectable = true;

		toolItem = new ToolItem2();
		tools.add(toolItem);
		toolItem.type = ToolItem2.TOOL_BORDER;
		toolItem.labelRes = 2131558875;
		toolItem.iconRes = 2131166928;
		toolItem.selectable = true;

		toolItem = new ToolItem2();
		tools.add(toolItem);
		toolItem.type = ToolItem2.TOOL_FRAME;
		toolItem.labelRes = 2131558869;
		toolItem.iconRes = 2131166924;
		toolItem.selectable = false;

		toolItem = new ToolItem2();
		tools.add(toolItem);
		toolItem.type = ToolItem2.TOOL_ASPECT;
		toolItem.labelRes = 2131558870;
		toolItem.iconRes = 2131166923;
		toolItem.selectable = false;

		toolItem = new ToolItem2();
		tools.add(toolItem);
		toolItem.type = ToolItem2.TOOL_EFFECT;
		toolItem.labelRes = 2131558874;
		toolItem.iconRes = 2131166926;
		toolItem.selectable = true;

		toolItem = new ToolItem2();
		tools.add(toolItem);
		toolItem.type = ToolItem2.TOOL_ROTATE;
		toolItem.labelRes = 2131558878;
		toolItem.iconRes = 2131166935;
		toolItem.selectable = false;

		toolItem = new ToolItem2();
		tools.add(toolItem);
		toolItem.type = ToolItem2.TOOL_ZOOM;
		toolItem.labelRes = 2131558891;
		toolItem.iconRes = 2131166948;
		toolItem.selectable = false;

		toolItem = new ToolItem2();
		tools.add(toolItem);
		toolItem.type = ToolItem2.TOOL_SHIFT;
		toolItem.labelRes = 2131558893;
		toolItem.iconRes = 2131166950;
		toolItem.selectable = false;

		toolItem = new ToolItem2();
		tools.add(toolItem);
		toolItem.type = ToolItem2.TOOL_FLIP_V;
		toolItem.labelRes = 2131558886;
		toolItem.iconRes = 2131166943;
		toolItem.selectable = false;

		toolItem = new ToolItem2();
		tools.add(toolItem);
		toolItem.type = ToolItem2.TOOL_FLIP_H;
		toolItem.labelRes = 2131558887;
		toolItem.iconRes = 2131166944;
		toolItem.selectable = false;

		return AppUtils.copyList(tools);
	}

}
