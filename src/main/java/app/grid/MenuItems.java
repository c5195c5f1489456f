/*
 * Builds three static menu lists the first time each is requested: grid layout options, editing
 * tools and one slider state. Each getter fills its shared static list once. Later calls return
 * the list through AppUtils.copyList, or, for grid options, as an ArrayList clone. A clone is
 * shallow, so every caller gets the same option objects. clearAll empties all three lists, so the
 * next call to each getter rebuilds it with its starting field values.
 */
package app.grid;

import com.galreria.photo.tools.ToolItem;
import com.galreria.widget.BorderStyle;

import seekbar.SeekState;

import app.util.AppUtils;

import java.util.ArrayList;

public class MenuItems {
    public static final ArrayList<GridOption> gridOptions = new ArrayList<>();
    public static final ArrayList<ToolItem> toolItems = new ArrayList<>();
    public static final ArrayList<SeekState> progressItems = new ArrayList<>();

    public static void clearAll() {
        gridOptions.clear();
        toolItems.clear();
        progressItems.clear();
    }

    /**
     * Builds a single slider state that runs from 0 to 1 and starts at 0.
     */
    public static ArrayList<SeekState> getProgressItems() {
        if (!progressItems.isEmpty()) {
            return AppUtils.copyList(progressItems);
        }

        SeekState mode;

        mode = new SeekState();
        // Items are added before their fields are set; the list holds the same object, so the
        // assignments that follow still reach it.
        progressItems.add(mode);
        mode.order = 3;
        mode.minValue = 0;
        mode.maxValue = 1;
        mode.value = 0;
        mode.kind = 2131166934;
        mode.displayMode = BorderStyle.Progress;

        return AppUtils.copyList(progressItems);
    }

    /**
     * Builds nine tools in a fixed order. Only the first three, flip, grid and color, are enabled;
     * the other six start disabled.
     */
    public static ArrayList<ToolItem> getToolItems() {
        if (!toolItems.isEmpty()) {
            return AppUtils.copyList(toolItems);
        }

        ToolItem toolItem;

        toolItem = new ToolItem();
        toolItems.add(toolItem);
        toolItem.type = ToolItem.TYPE_FLIP;
        toolItem.iconRes = 2131166945;
        toolItem.labelRes = 2131558888;
        toolItem.enabled = true;

        toolItem = new ToolItem();
        toolItems.add(toolItem);
        toolItem.type = ToolItem.TYPE_GRID;
        toolItem.labelRes = 2131558877;
        toolItem.iconRes = 2131166934;
        toolItem.enabled = true;

        toolItem = new ToolItem();
        toolItems.add(toolItem);
        toolItem.type = ToolItem.TYPE_COLOR;
        toolItem.labelRes = 2131558876;
        toolItem.iconRes = 2131166933;
        toolItem.enabled = true;

        toolItem = new ToolItem();
        toolItems.add(toolItem);
        toolItem.type = ToolItem.TYPE_BORDER;
        toolItem.labelRes = 2131558878;
        toolItem.iconRes = 2131166935;
        toolItem.enabled = false;

        toolItem = new ToolItem();
        toolItems.add(toolItem);
        toolItem.type = ToolItem.TYPE_EFFECT;
        toolItem.labelRes = 2131558869;
        toolItem.iconRes = 2131166924;
        toolItem.enabled = false;

        toolItem = new ToolItem();
        toolItems.add(toolItem);
        toolItem.type = ToolItem.TYPE_PEN;
        toolItem.labelRes = 2131558891;
        toolItem.iconRes = 2131166948;
        toolItem.enabled = false;

        toolItem = new ToolItem();
        toolItems.add(toolItem);
        toolItem.type = ToolItem.TYPE_TEXT;
        toolItem.labelRes = 2131558893;
        toolItem.iconRes = 2131166950;
        toolItem.enabled = false;

        toolItem = new ToolItem();
        toolItems.add(toolItem);
        toolItem.type = ToolItem.TYPE_PENCIL;
        toolItem.labelRes = 2131558886;
        toolItem.iconRes = 2131166943;
        toolItem.enabled = false;

        toolItem = new ToolItem();
        toolItems.add(toolItem);
        toolItem.type = ToolItem.TYPE_ERASER;
        toolItem.labelRes = 2131558887;
        toolItem.iconRes = 2131166944;
        toolItem.enabled = false;

        return AppUtils.copyList(toolItems);
    }

    /**
     * Builds fourteen options in three groups, kept in insertion order rather than index order:
     * six in group 3, four in group 2 and four in group 4. Only the first option, group 3 index 3,
     * starts selected.
     */
    public static ArrayList<GridOption> getGridOptions() {
        if (!gridOptions.isEmpty()) {
            // The clone shares the GridOption objects, so a selected flag changed through one
            // returned list shows up in the next; only clearAll brings back the starting values.
            return AppUtils.cast(gridOptions.clone());
        }

        GridOption option;

        option = new GridOption();
        gridOptions.add(option);
        option.iconRes = 2131165379;
        option.group = 3;
        option.index = 3;
        option.selected = true;

        option = new GridOption();
        gridOptions.add(option);
        option.iconRes = 2131165378;
        option.group = 3;
        option.index = 2;

        option = new GridOption();
        gridOptions.add(option);
        option.iconRes = 2131165377;
        option.group = 3;
        option.index = 1;

        option = new GridOption();
        gridOptions.add(option);
        option.iconRes = 2131165380;
        option.group = 3;
        option.index = 4;

        option = new GridOption();
        gridOptions.add(option);
        option.iconRes = 2131165381;
        option.group = 3;
        option.index = 5;

        option = new GridOption();
        gridOptions.add(option);
        option.iconRes = 2131165382;
        option.group = 3;
        option.index = 6;

        option = new GridOption();
        gridOptions.add(option);
        option.iconRes = 2131165374;
        option.group = 2;
        option.index = 2;

        option = new GridOption();
        gridOptions.add(option);
        option.iconRes = 2131165375;
        option.group = 2;
        option.index = 3;

        option = new GridOption();
        gridOptions.add(option);
        option.iconRes = 2131165373;
        option.group = 2;
        option.index = 1;

        option = new GridOption();
        gridOptions.add(option);
        option.iconRes = 2131165376;
        option.group = 2;
        option.index = 4;

        option = new GridOption();
        gridOptions.add(option);
        option.iconRes = 2131165383;
        option.group = 4;
        option.index = 1;

        option = new GridOption();
        gridOptions.add(option);
        option.iconRes = 2131165384;
        option.group = 4;
        option.index = 2;

        option = new GridOption();
        gridOptions.add(option);
        option.iconRes = 2131165385;
        option.group = 4;
        option.index = 3;

        option = new GridOption();
        gridOptions.add(option);
        option.iconRes = 2131165386;
        option.group = 4;
        option.index = 4;

        return AppUtils.copyList(gridOptions);
    }
}
