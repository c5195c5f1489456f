/*
 * Builds the preset entries for the collage layout screen: three border seek bar settings and two
 * rows of tool buttons. Each getter fills its static list on the first call, while the list is
 * empty. It then returns a list made by AppUtils.copyList rather than the cached list itself, so
 * later calls skip construction. clearLists empties the first tool row and the seek bar list, so
 * they are rebuilt on their next request.
 */
package com.galreria.photo.collage.layout;

import app.util.AppUtils;

import com.galreria.photo.tools.ToolItem2;
import com.galreria.umeng.R;
import com.galreria.widget.BorderStyle;

import sizing.LayoutSizing;

import resource.ResourceUtils;

import seekbar.SeekState;

import java.util.ArrayList;

public class LayoutPresets {
    /**
     * Process-wide caches shared by every caller; they stay filled until clearLists runs.
     */
    public static final ArrayList<ToolItem2> firstToolList = new ArrayList<>();
    public static final ArrayList<ToolItem2> secondToolList = new ArrayList<>();
    public static final ArrayList<SeekState> layoutList = new ArrayList<>();

    /**
     * secondToolList is not cleared here, so getSecondToolList keeps serving its existing entries.
     */
    public static void clearLists() {
        firstToolList.clear();
        layoutList.clear();
    }

    /**
     * The three seek bars share the range 0 to the space_40 dimension and take their start values
     * from LayoutSizing's outer, inner and corner defaults, in that insertion order.
     */
    public static ArrayList<SeekState> getLayoutList() {
        if (!layoutList.isEmpty()) {
            return AppUtils.copyList(layoutList);
        }

        SeekState item = new SeekState();
        // Each item is added before its fields are set; the list holds the same object, so the
        // later assignments still land in it.
        layoutList.add(item);
        // order is stored apart from list position: the list ends up holding items with order 2, 1
        // and 3.
        item.order = 2;
        item.minValue = 0;
        item.maxValue = ResourceUtils.getDimen(R.dimen.space_40);
        item.value = LayoutSizing.defaultOuterSize();
        item.kind = 2131166931;
        item.displayMode = BorderStyle.Progress;

        item = new SeekState();
        layoutList.add(item);
        item.order = 1;
        item.minValue = 0;
        item.maxValue = ResourceUtils.getDimen(R.dimen.space_40);
        item.value = LayoutSizing.defaultInnerSize();
        item.kind = 2131166930;
        item.displayMode = BorderStyle.Progress;

        item = new SeekState();
        layoutList.add(item);
        item.order = 3;
        item.minValue = 0;
        item.maxValue = ResourceUtils.getDimen(R.dimen.space_40);
        item.value = LayoutSizing.defaultCornerSize();
        item.kind = 2131166929;
        item.displayMode = BorderStyle.Progress;

        return AppUtils.copyList(layoutList);
    }

    /**
     * Eight tool entries; only the final IMAGES entry is selectable, and the other seven have
     * selectable set to false.
     */
    public static ArrayList<ToolItem2> getSecondToolList() {
        if (!secondToolList.isEmpty()) {
            return AppUtils.copyList(secondToolList);
        }

        ToolItem2 item = new ToolItem2();
        secondToolList.add(item);
        item.type = ToolItem2.PADDING;
        item.labelRes = 2131558869;
        item.iconRes = 2131166924;
        item.selectable = false;
        item = new ToolItem2();
        secondToolList.add(item);

        item.type = ToolItem2.SHUFFLE;
        item.labelRes = 2131558891;
        item.iconRes = 2131166948;
        item.selectable = false;

        item = new ToolItem2();
        secondToolList.add(item);
        item.type = ToolItem2.INSET;
        item.labelRes = 2131558879;
        item.iconRes = 2131166936;
        item.selectable = false;

        item = new ToolItem2();
        secondToolList.add(item);
        item.type = ToolItem2.BACKGROUND_COLOR;
        item.labelRes = 2131558878;
        item.iconRes = 2131166935;
        item.selectable = false;

        item = new ToolItem2();
        secondToolList.add(item);
        item.type = ToolItem2.BORDER_WIDTH;
        item.labelRes = 2131558893;
        item.iconRes = 2131166950;
        item.selectable = false;

        item = new ToolItem2();
        secondToolList.add(item);
        item.type = ToolItem2.FLIP;
        item.labelRes = 2131558886;
        item.iconRes = 2131166943;
        item.selectable = false;

        item = new ToolItem2();
        secondToolList.add(item);
        item.type = ToolItem2.GRADIENT;
        item.labelRes = 2131558887;
        item.iconRes = 2131166944;
        item.selectable = false;

        item = new ToolItem2();
        secondToolList.add(item);
        item.type = ToolItem2.IMAGES;
        item.labelRes = 2131558867;
        item.iconRes = 2131166921;
        item.selectable = true;

        return AppUtils.copyList(secondToolList);
    }

    /**
     * Six entries: RATIO, ASPECT, SCALE_MODE and IMAGES are selectable, while GROUP and STYLE are
     * not. The IMAGES entry carries the same label and icon values as the one in the second list.
     */
    public static ArrayList<ToolItem2> getFirstToolList() {
        if (!firstToolList.isEmpty()) {
            return AppUtils.copyList(firstToolList);
        }

        ToolItem2 item = new ToolItem2();
        firstToolList.add(item);
        item.type = ToolItem2.RATIO;
        item.iconRes = 2131166946;
        item.labelRes = 2131558889;
        item.selectable = true;

        item = new ToolItem2();
        firstToolList.add(item);
        item.type = ToolItem2.ASPECT;
        item.iconRes = 2131166922;
        item.labelRes = 2131558868;
        item.selectable = true;

        item = new ToolItem2();
        firstToolList.add(item);
        item.type = ToolItem2.SCALE_MODE;
        item.iconRes = 2131166928;
        item.labelRes = 2131558875;
        item.selectable = true;

        item = new ToolItem2();
        firstToolList.add(item);
        item.type = ToolItem2.GROUP;
        item.labelRes = 2131558870;
        item.iconRes = 2131166923;
        item.selectable = false;

        item = new ToolItem2();
        firstToolList.add(item);
        item.type = ToolItem2.STYLE;
        item.iconRes = 2131166919;
        item.labelRes = 2131558865;
        item.selectable = false;

        item = new ToolItem2();
        firstToolList.add(item);
        item.type = ToolItem2.IMAGES;
        item.labelRes = 2131558867;
        item.iconRes = 2131166921;
        item.selectable = true;

        return AppUtils.copyList(firstToolList);
    }
}
