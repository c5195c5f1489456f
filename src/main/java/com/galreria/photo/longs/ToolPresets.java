/*
 * Tool bar and border slider presets built lazily and cached in three static lists. Each build
 * method fills its list only while that list is empty, then returns AppUtils.copyList of it rather
 * than the cached list itself. clearAll empties all three, which LongEditPage calls under memory
 * trim, so the next build call recreates the entries. Border orders must match the order checks in
 * LongEditPage.onValueChanged.
 */
package com.galreria.photo.longs;

import app.util.AppUtils;

import com.galreria.photo.tools.ToolItem2;
import com.galreria.umeng.R;
import com.galreria.widget.BorderStyle;

import resource.ResourceUtils;

import seekbar.SeekState;

import java.util.ArrayList;

public class ToolPresets {

    /**
     * Caches shared by every caller of the build methods; empty means not built yet.
     */
    public static final ArrayList<ToolItem2> verticalTools = new ArrayList<>();
    public static final ArrayList<ToolItem2> horizontalTools = new ArrayList<>();
    public static final ArrayList<SeekState> borderItems = new ArrayList<>();

    public static void clearAll() {
        // After clearing, each list is rebuilt on its next build call.
        verticalTools.clear();
        horizontalTools.clear();
        borderItems.clear();
    }

    public static ArrayList<SeekState> buildBorders() {
        ArrayList<SeekState> items = borderItems;
        if (!items.isEmpty()) {
            return AppUtils.copyList(items);
        }

        // Each state is added before its fields are set; this works because the list holds the
        // same object.
        SeekState state = new SeekState();
        items.add(state);
        // Order 2 is the outer margin, ranging from 0 to space_40 and starting at 0.
        state.order = 2;
        state.minValue = 0;
        state.maxValue = ResourceUtils.getDimension(R.dimen.space_40);
        state.value = 0;
        state.kind = R.drawable.tool_border_outer; // the other version named this icon string.step_border
        state.displayMode = BorderStyle.Progress;

        SeekState state2 = new SeekState();
        items.add(state2);
        // Order 1 is the inner spacing, with the same 0 to space_40 range.
        state2.order = 1;
        state2.minValue = 0;
        state2.maxValue = ResourceUtils.getDimension(R.dimen.space_40);
        state2.value = 0;
        state2.kind = 2131166930;
        state2.displayMode = BorderStyle.Progress;

        SeekState state3 = new SeekState();
        items.add(state3);
        // Order 3 is the corner size, ranging wider, from 0 to space_80.
        state3.order = 3;
        state3.minValue = 0;
        state3.maxValue = ResourceUtils.getDimension(R.dimen.space_80);
        state3.value = 0;
        state3.kind = 2131166929;
        state3.displayMode = BorderStyle.Progress;

        return AppUtils.copyList(items);
    }

    public static ArrayList<ToolItem2> buildHorizontalTools() {
        // Eight edit-bar tools, shown while intercepting is disabled; only the alpha entry is
        // selectable.
        ArrayList<ToolItem2> values = horizontalTools;
        if (!values.isEmpty()) {
            return AppUtils.copyList(values);
        }

        ToolItem2 item = new ToolItem2();
        values.add(item);
        item.type = ToolItem2.TYPE_SLANT;
        item.iconRes = R.drawable.step_slant;
        item.labelRes = R.string.step_slant;
        item.selectable = false;

        ToolItem2 item2 = new ToolItem2();
        values.add(item2);
        item2.type = ToolItem2.TYPE_WIDTH;
        item2.iconRes = R.drawable.step_width;
        item2.labelRes = R.string.step_width;
        item2.selectable = false;

        ToolItem2 item3 = new ToolItem2();
        values.add(item3);
        item3.type = ToolItem2.TYPE_WHITE_BG;
        item3.iconRes = R.drawable.step_white_bg;
        item3.labelRes = R.string.step_white_bg;
        item3.selectable = false;

        ToolItem2 item4 = new ToolItem2();
        values.add(item4);
        item4.type = ToolItem2.TYPE_FRAME;
        item4.iconRes = R.drawable.step_frame;
        item4.labelRes = R.string.step_frame;
        item4.selectable = false;

        ToolItem2 item5 = new ToolItem2();
        values.add(item5);
        item5.type = ToolItem2.TYPE_SPACING;
        item5.iconRes = R.drawable.step_spacing;
        item5.labelRes = R.string.step_spacing;
        item5.selectable = false;

        ToolItem2 item6 = new ToolItem2();
        values.add(item6);
        item6.type = ToolItem2.TYPE_CORNER;
        item6.iconRes = R.drawable.step_corner;
        item6.labelRes = R.string.step_corner;
        item6.selectable = false;

        ToolItem2 item7 = new ToolItem2();
        values.add(item7);
        item7.type = ToolItem2.TYPE_ROTATE;
        item7.iconRes = R.drawable.step_rotate;
        item7.labelRes = R.string.step_rotate;
        item7.selectable = false;

        ToolItem2 item8 = new ToolItem2();
        values.add(item8);
        item8.type = ToolItem2.TYPE_ALPHA;
        item8.iconRes = R.drawable.step_alpha;
        item8.labelRes = R.string.step_alpha;
        item8.selectable = true;

        return AppUtils.copyList(values);
    }

    public static ArrayList<ToolItem2> buildVerticalTools() {
        // Five main tool bar tools, set up when images load; text, draw and alpha are selectable,
        // while sticker and filter are not.
        ArrayList<ToolItem2> items = verticalTools;
        if (!items.isEmpty()) {
            return AppUtils.copyList(items);
        }

        ToolItem2 item = new ToolItem2();
        items.add(item);
        item.type = ToolItem2.TYPE_TEXT;
        item.labelRes = R.string.step_text;
        item.iconRes = R.drawable.step_text;
        item.selectable = true;

        ToolItem2 item2 = new ToolItem2();
        items.add(item2);
        item2.type = ToolItem2.TYPE_DRAW;
        item2.labelRes = R.string.step_draw;
        item2.iconRes = R.drawable.step_draw;
        item2.selectable = true;

        ToolItem2 item3 = new ToolItem2();
        items.add(item3);
        item3.type = ToolItem2.TYPE_STICKER;
        item3.labelRes = R.string.step_sticker;
        item3.iconRes = R.drawable.step_icon;
        item3.selectable = false;

        ToolItem2 item4 = new ToolItem2();
        items.add(item4);
        item4.type = ToolItem2.TYPE_FILTER;
        item4.labelRes = R.string.step_filter;
        item4.iconRes = R.drawable.step_filter;
        item4.selectable = false;

        ToolItem2 item5 = new ToolItem2();
        items.add(item5);
        item5.type = ToolItem2.TYPE_ALPHA;
        item5.labelRes = R.string.step_alpha;
        item5.iconRes = R.drawable.step_alpha;
        item5.selectable = true;

        return AppUtils.copyList(items);
    }
}
