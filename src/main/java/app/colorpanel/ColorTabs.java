/*
 * Keeps the shared, lazily built list of picker tabs, and resets it together with the color,
 * pattern and gradient preset stores.
 */
package app.colorpanel;

import com.galreria.color.pattern.PatternManager;
import com.galreria.colors.R;

import java.util.ArrayList;

import app.colorpicker.GradientPresets;
import app.util.AppUtils;
import colorpicker.ColorPresets;

/**
 * 颜色 Tab 管理类
 */
public class ColorTabs {
    /**
     * Static and shared by all callers. It is empty until the first getTabs call, and empty again
     * after resetAll.
     */
    public static final ArrayList<ColorTab> tabs = new ArrayList<>();

    public static void resetAll() {
        tabs.clear();
        ColorPresets.clear();
        PatternManager.reset();
        GradientPresets.clearPresets();
    }

    /**
     * Builds the tabs only while the list is empty, so repeated calls reuse them. Callers get the
     * result of AppUtils.copyList(tabs), not the field itself.
     */
    public static ArrayList<ColorTab> getTabs() {
        if (tabs.isEmpty()) {
            addTabs(tabs);
        }
        return AppUtils.copyList(tabs);
    }

    /**
     * Appends the color, gradient and pattern tabs in that order, marking only the color tab
     * selected. Calling it on a non-empty list adds a second set.
     */
    public static void addTabs(ArrayList<ColorTab> list) {
        ColorTab colorTab = new ColorTab();
        list.add(colorTab);
        colorTab.titleRes = R.string.color_title;
        colorTab.type = ColorTab.TYPE_COLOR;
        colorTab.selected = true;

        ColorTab gradientTab = new ColorTab();
        list.add(gradientTab);
        gradientTab.titleRes = R.string.gradient_title;
        gradientTab.type = ColorTab.TYPE_GRADIENT;

        ColorTab patternTab = new ColorTab();
        list.add(patternTab);
        patternTab.titleRes = R.string.pattern_title;
        patternTab.type = ColorTab.TYPE_PATTERN;
    }
}
