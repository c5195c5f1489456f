package photo.editor;

import com.galreria.photo.tools.ToolItem2;
import com.galreria.umeng.R;
import com.galreria.widget.BorderStyle;

import resource.ResourceUtils;
import app.util.AppUtils;

import seekbar.SeekState;

import java.util.ArrayList;

/**
 * 工具列表的注册的地方
 */
public class ToolRegistry {

    /**
     * These are lazily filled caches. Each getter builds its list on the first call while the list
     * is empty, then returns AppUtils.copyList of it. clearAll empties them so the next call
     * rebuilds.
     */
    public static final ArrayList<ToolItem2> mainTools = new ArrayList<>();
    public static final ArrayList<ToolItem2> editTools = new ArrayList<>();

    public static final ArrayList<SeekState> borderItems = new ArrayList<>();
    public static final ArrayList<SeekState> sizeItems = new ArrayList<>();

    /**
     * Rebuilding also drops the icon change made by setCollapseIcon.
     */
    public static void clearAll() {
        mainTools.clear();
        editTools.clear();
        borderItems.clear();
        sizeItems.clear();
    }

    /**
     * Returns the first match, or null when no tool has the id.
     */
    public static ToolItem2 findToolById(ArrayList<ToolItem2> tools, int id) {
        for (ToolItem2 tool : tools) {
            if (tool.type == id) {
                return tool;
            }
        }
        return null;
    }

    public static ArrayList<SeekState> getBorderItems() {
        if (!borderItems.isEmpty()) {
            return AppUtils.copyList(borderItems);
        }
        SeekState item = new SeekState();
        // The item is added before its fields are set. The list holds the same object, so the
        // later assignments still apply.
        borderItems.add(item);
        // order selects the property in BorderEditFragment.onValueChanged: 2 is outer size, 1 is
        // inner size and 3 is corner size. Each starts at 0.
        item.order = 2;
        item.minValue = 0;
        item.maxValue = ResourceUtils.getDimen(R.dimen.space_40);
        item.value = 0;
        item.iconId = 2131166931;
        item.displayMode = BorderStyle.Progress;
        item = new SeekState();
        borderItems.add(item);
        item.order = 1;
        item.minValue = 0;
        item.maxValue = ResourceUtils.getDimen(R.dimen.space_40);
        item.value = 0;
        item.iconId = 2131166930;
        item.displayMode = BorderStyle.Progress;
        item = new SeekState();
        borderItems.add(item);
        item.order = 3;
        item.minValue = 0;
        // Corner size allows up to space_80, while the two line sizes allow up to space_40.
        item.maxValue = ResourceUtils.getDimen(R.dimen.space_80);
        item.value = 0;
        item.iconId = 2131166929;
        item.displayMode = BorderStyle.Progress;
        return AppUtils.copyList(borderItems);
    }

    public static ArrayList<ToolItem2> getEditTools() {
        if (!editTools.isEmpty()) {
            return AppUtils.copyList(editTools);
        }
        ToolItem2 item = new ToolItem2();
        editTools.add(item);
        item.type = ToolItem2.TOOL_EXPAND;
        item.labelRes = 2131558883;
        item.iconRes = 2131166940;
        item.selected = false;
        item = new ToolItem2();
        editTools.add(item);
        item.type = ToolItem2.TOOL_DEPTH;
        item.labelRes = 2131558869;
        item.iconRes = 2131166924;
        item.selected = false;
        item = new ToolItem2();
        editTools.add(item);
        item.type = ToolItem2.TOOL_BOTH_SIDE;
        item.labelRes = 2131558891;
        item.iconRes = 2131166948;
        item.selected = false;
        item = new ToolItem2();
        editTools.add(item);
        item.type = ToolItem2.TOOL_FLIP;
        item.labelRes = 2131558879;
        item.iconRes = 2131166936;
        item.selected = false;
        item = new ToolItem2();
        editTools.add(item);
        item.type = ToolItem2.TOOL_ROTATE;
        item.labelRes = 2131558878;
        item.iconRes = 2131166935;
        item.selected = false;
        item = new ToolItem2();
        editTools.add(item);
        item.type = ToolItem2.TOOL_MOVE_BACK;
        item.labelRes = 2131558886;
        item.iconRes = 2131166943;
        item.selected = false;
        item = new ToolItem2();
        editTools.add(item);
        item.type = ToolItem2.TOOL_MOVE_FRONT;
        item.labelRes = 2131558887;
        item.iconRes = 2131166944;
        item.selected = false;
        item = new ToolItem2();
        editTools.add(item);
        item.type = ToolItem2.TOOL_DELETE;
        item.labelRes = 2131558867;
        item.iconRes = 2131166921;
        // TOOL_DELETE is highlighted in both tool lists.
        item.selected = true;
        return AppUtils.copyList(editTools);
    }

    public static ArrayList<ToolItem2> getMainTools() {
        if (!mainTools.isEmpty()) {
            return AppUtils.copyList(mainTools);
        }
        ToolItem2 item = new ToolItem2();
        mainTools.add(item);
        item.type = ToolItem2.TOOL_LINE;
        item.labelRes = 2131558890;
        item.iconRes = 2131166932;
        item.selected = true;
        item = new ToolItem2();
        mainTools.add(item);
        item.type = ToolItem2.TOOL_MASK;
        item.labelRes = 2131558875;
        item.iconRes = 2131166928;
        item.selected = true;
        item = new ToolItem2();
        mainTools.add(item);
        item.type = ToolItem2.TOOL_COLOR;
        item.labelRes = 2131558870;
        item.iconRes = 2131166923;
        item.selected = false;
        item = new ToolItem2();
        mainTools.add(item);
        item.type = ToolItem2.TOOL_CLEAR;
        item.labelRes = 2131558865;
        item.iconRes = 2131166919;
        item.selected = false;
        item = new ToolItem2();
        mainTools.add(item);
        item.type = ToolItem2.TOOL_DELETE;
        item.labelRes = 2131558867;
        item.iconRes = 2131166921;
        item.selected = true;
        return AppUtils.copyList(mainTools);
    }

    public static ArrayList<SeekState> getSizeItems() {
        if (!sizeItems.isEmpty()) {
            return AppUtils.copyList(sizeItems);
        }
        SeekState item = new SeekState();
        sizeItems.add(item);
        // Order 8 feeds setRangeValue in BorderEditFragment. The range spans small to large
        // spacing and starts at medium.
        item.order = 8;
        item.minValue = SpaceDimens.getSpaceSmall();
        item.maxValue = SpaceDimens.getSpaceLarge();
        item.value = SpaceDimens.getSpaceMedium();
        item.iconId = 2131166931;
        item.displayMode = BorderStyle.Progress;
        return AppUtils.copyList(sizeItems);
    }

    public static void setCollapseIcon(boolean expand) {
        // Makes sure editTools is filled before searching it.
        getEditTools();
        ToolItem2 item = findToolById(editTools, ToolItem2.TOOL_EXPAND);
        if (item == null) {
            return;
        }
        // This edits the cached item, so later getEditTools copies pick up the icon. The collapsed
        // values equal those set when the list is built.
        item.labelRes = expand ? 2131558895 : 2131558883;
        item.iconRes = expand ? 2131166952 : 2131166940;
    }
}
