/*
 * Defines the adjustment type ids and builds three cached item lists: basic, color and detail.
 * Each builder fills its static list on first use and returns the same list afterwards. reset
 * empties the lists and the renderer caches, so the next call rebuilds the items with their
 * starting values. commitAll commits every item in lists that have been built, and AdjustPanel
 * orders its filters by these ids.
 */
package adjust;

import android.graphics.Color;

import java.util.ArrayList;

import com.galreria.photo.beauty.adjust.AdjustCategory;
import app.filter2.HslFilter;
import app.filter2.FilterRenderer;

/**
 * 调整列表数据和id
 *
 */
public class AdjustPresets {
    /**
     * Static fields initialize in textual order, so the ids run from brightness = 0 and contrast =
     * 1 up to vignette = 15. Reordering these lines changes the order in which AdjustPanel applies
     * the filters.
     */
    public static final int brightness = nextId();
    public static final int contrast = nextId();
    public static final int saturation = nextId();
    public static final int highlight = nextId();
    public static final int shadow = nextId();
    public static final int tint = nextId();
    public static final int temperature = nextId();
    public static final int hue = nextId();
    public static final int colorBalance = nextId();
    public static final int fade = nextId();
    public static final int warmth = nextId();
    // 细节分类上使用的id
    public static final int sharpness = nextId();
    public static final int clarity = nextId();
    public static final int radius = nextId();
    public static final int smoothness = nextId();
    public static final int vignette = nextId();

    // 基本列表
    public static final ArrayList<AdjustItem> basicList = new ArrayList<>();
    // 颜色列表
    public static final ArrayList<AdjustItem> colorList = new ArrayList<>();
    // 细节列表
    public static final ArrayList<AdjustItem> detailList = new ArrayList<>();

    /**
     * It has no initializer, so it starts at 0 before the id fields above call nextId. Each call
     * returns the current count and then increments it.
     */
    public static int idCounter;
    public static int nextId() {
        return idCounter++;
    }

    /**
     * After clearing, the next getItems call builds fresh items, so any uncommitted and committed
     * values are lost.
     */
    public static void reset() {
        basicList.clear();
        colorList.clear();
        detailList.clear();
        FilterRenderer.clearCaches();
    }

    /**
     * Any category other than Color or Detail, including null, falls back to the basic list.
     */
    public static ArrayList<AdjustItem> getItems(AdjustCategory category) {
        if (category == AdjustCategory.Color) {
            return colorItems();
        }
        if (category == AdjustCategory.Detail) {
            return detailItems();
        }
        // 默认
        return basicItems();
    }

    /**
     * Returns the cached list if it is not empty. Otherwise it builds five items, enabling every
     * one except hue.
     */
    public static ArrayList<AdjustItem> colorItems() {
        if (!colorList.isEmpty()) {
            return colorList;
        }
        // These three equal components give the gray starting color of the color balance item.
        int r = 127;
        int g = 127;
        int b = 127;
        AdjustItem saturation = new AdjustItem();
        // The item is added before its fields are set. The list holds the same reference, so the
        // later assignments still show in it.
        colorList.add(saturation);
        saturation.primary = true;
        saturation.type = AdjustPresets.saturation;
        saturation.labelRes = 2131558448;
        saturation.iconRes = 2131165308;
        saturation.min = 0f;
        saturation.max = 2f;
        saturation.value = 1;
        saturation.committedValue = 1f;
        // This slider runs from -100 to 100 with 0 as its start, replacing the default 0..100
        // range with 50.
        saturation.rangeMin = -100;
        saturation.rangeMax = 100;
        saturation.defaultValue = 0;
        saturation.enabled = true;

        AdjustItem temperature = new AdjustItem();
        colorList.add(temperature);
        temperature.type = AdjustPresets.temperature;
        temperature.labelRes = 2131558452;
        temperature.iconRes = 2131165312;
        temperature.min = -1f;
        temperature.max = 1f;
        temperature.value = 0f;
        temperature.committedValue = 0f;
        temperature.rangeMin = -100;
        temperature.rangeMax = 100;
        temperature.defaultValue = 0;
        temperature.enabled = true;

        // Hue keeps the defaults: a 0..100 slider starting at 50, disabled, and resettable.
        AdjustItem hue = new AdjustItem();
        colorList.add(hue);
        hue.type = AdjustPresets.hue;
        hue.labelRes = 2131558444;
        hue.iconRes = 2131165298;
        hue.min = 0f;
        hue.max = 360.f;
        hue.value = 0f;
        hue.committedValue = 0f;

        AdjustItem colorBalance = new AdjustItem();
        colorList.add(colorBalance);
        colorBalance.type = AdjustPresets.colorBalance;
        colorBalance.labelRes = 2131558447;
        colorBalance.iconRes = 2131165301;
        colorBalance.min = 0f;
        colorBalance.max = 255f;
        // The midpoint of 0 and 255 gives a starting value of 127.5, and the committed value
        // matches it, so the item starts without changes.
        colorBalance.value = (colorBalance.max + colorBalance.min) / 2;
        colorBalance.committedValue = colorBalance.value;
        colorBalance.committedColor = colorBalance.color = Color.rgb(r, g, b);
        colorBalance.rangeMin = -100;
        colorBalance.rangeMax = 100;
        colorBalance.defaultValue = 0;
        colorBalance.enabled = true;
        colorBalance.resettable = false;

        AdjustItem fade = new AdjustItem();
        colorList.add(fade);
        fade.type = AdjustPresets.fade;
        fade.labelRes = 2131558443;
        fade.iconRes = 2131165297;
        fade.min = 0f;
        fade.max = 1f;
        fade.value = 0.5f;
        fade.committedValue = fade.value;
        fade.rangeMin = -100;
        fade.rangeMax = 100;
        fade.defaultValue = 0;
        fade.enabled = true;
        // Only this item has a curve, so only it can report changes through curve.isModified and
        // get an HSL curve in applyItem.
        fade.curve = new HslFilter.HslColors();

        return colorList;
    }

    /**
     * Builds five items on first use: sharpness, clarity, smoothness, radius and vignette. None of
     * them is enabled, and each keeps the default 0..100 slider.
     */
    public static ArrayList<AdjustItem> detailItems() {
        if (!detailList.isEmpty()) {
            return detailList;
        }
        AdjustItem sharpness = new AdjustItem();
        detailList.add(sharpness);
        sharpness.type = AdjustPresets.sharpness;
        sharpness.labelRes = 2131558450;
        sharpness.iconRes = 2131165310;
        sharpness.min = 0f;
        sharpness.max = 4f;
        sharpness.value = 0f;
        sharpness.committedValue = 0f;
        // 细节分类中主要调整组件
        sharpness.primary = true;

        AdjustItem clarity = new AdjustItem();
        detailList.add(clarity);
        clarity.type = AdjustPresets.clarity;
        clarity.labelRes = 2131558440;
        clarity.iconRes = 2131165295;
        // The value starts at 1, the midpoint of 0.5 and 1.5, and equals committedValue.
        clarity.min = 0.5f;
        clarity.max = 1.5f;
        clarity.value = 1f;
        clarity.committedValue = 1f;

        AdjustItem smoothness = new AdjustItem();
        detailList.add(smoothness);
        smoothness.type = AdjustPresets.smoothness;
        smoothness.labelRes = 2131558451;
        smoothness.iconRes = 2131165311;
        smoothness.min = 0f;
        smoothness.max = 0.9f;
        smoothness.value = 0f;
        smoothness.committedValue = 0f;

        AdjustItem radius = new AdjustItem();
        detailList.add(radius);
        radius.type = AdjustPresets.radius;
        radius.labelRes = 2131558437;
        radius.iconRes = 2131165293;
        radius.min = 1;
        radius.max = 20;
        radius.value = 1f;
        radius.committedValue = 1f;

        AdjustItem vignette = new AdjustItem();
        detailList.add(vignette);
        vignette.type = AdjustPresets.vignette;
        vignette.labelRes = 2131558453;
        vignette.iconRes = 2131165313;
        vignette.min = 0f;
        vignette.max = 0.7f;
        vignette.value = 0f;
        vignette.committedValue = 0f;
        // Setting both colors to black keeps hasChanges false until the color is edited.
        vignette.color = Color.BLACK;
        vignette.committedColor = vignette.color;
        vignette.resettable = false;
        return detailList;
    }

    /**
     * Builds six items on first use. Brightness, contrast, highlight and shadow are enabled, while
     * warmth and tint stay disabled.
     */
    public static ArrayList<AdjustItem> basicItems() {
        if (!basicList.isEmpty()) {
            return basicList;
        }

        AdjustItem brightness = new AdjustItem();
        basicList.add(brightness);
        brightness.primary = true;
        brightness.type = AdjustPresets.brightness;
        brightness.labelRes = 2131558433;
        brightness.iconRes = 2131165291;
        brightness.min = -0.5f;
        brightness.max = 0.5f;
        brightness.value = 0f;
        brightness.committedValue = 0f;
        // 滑块进度条的范围.
        brightness.rangeMin = -100;
        brightness.rangeMax = 100;
        // 滑块进度条的初始值, 位于中间位置.
        brightness.defaultValue = 0;
        brightness.enabled = true;

        AdjustItem contrast = new AdjustItem();
        basicList.add(contrast);
        contrast.type = AdjustPresets.contrast;
        contrast.labelRes = 2131558435;
        contrast.iconRes = 2131165292;
        // The starting value 1 lies inside 0.4..1.6 and matches committedValue.
        contrast.min = 0.4f;
        contrast.max = 1.6f;
        contrast.value = 1f;
        contrast.committedValue = 1f;
        contrast.rangeMin = -100;
        contrast.rangeMax = 100;
        contrast.defaultValue = 0;
        contrast.enabled = true;

        AdjustItem highlight = new AdjustItem();
        basicList.add(highlight);
        highlight.type = AdjustPresets.highlight;
        highlight.labelRes = 2131558442;
        highlight.iconRes = 2131165296;
        highlight.min = 0.0f;
        highlight.max = 2.0f;
        highlight.value = 1.0f;
        highlight.committedValue = 1.0f;
        highlight.color = Color.WHITE;
        highlight.committedColor = highlight.color;
        highlight.rangeMin = -100;
        highlight.rangeMax = 100;
        highlight.defaultValue = 0;
        highlight.enabled = true;
        // Highlight and shadow start with fixed colors, white and black, and are not resettable.
        highlight.resettable = false;

        AdjustItem shadow = new AdjustItem();
        basicList.add(shadow);
        shadow.type = AdjustPresets.shadow;
        shadow.labelRes = 2131558449;
        shadow.iconRes = 2131165309;
        shadow.min = 0.0f;
        shadow.max = 2.0f;
        shadow.value = 1.0f;
        shadow.committedValue = 1.0f;
        shadow.color = Color.BLACK;
        shadow.committedColor = shadow.color;
        shadow.rangeMin = -100;
        shadow.rangeMax = 100;
        shadow.defaultValue = 0;
        shadow.enabled = true;
        shadow.resettable = false;

        // Warmth starts at 0, its minimum, so it is not at the midpoint of its 0..2 range.
        AdjustItem warmth = new AdjustItem();
        basicList.add(warmth);
        warmth.type = AdjustPresets.warmth;
        warmth.labelRes = 2131558431;
        warmth.iconRes = 2131165290;
        warmth.min = 0f;
        warmth.max = 2f;
        warmth.value = 0f;
        warmth.committedValue = 0f;

        AdjustItem tint = new AdjustItem();
        basicList.add(tint);
        tint.type = AdjustPresets.tint;
        tint.labelRes = 2131558439;
        tint.iconRes = 2131165294;
        tint.min = -1f;
        tint.max = 1f;
        tint.value = 0f;
        tint.committedValue = 0f;

        return basicList;
    }

    // 提交所有调整项的当前值
    public static void commitAll() {
        // A list that has never been built is empty, so the loop over it does nothing.
        for (AdjustItem item : basicList) {
            item.commit();
        }
        for (AdjustItem item : colorList) {
            item.commit();
        }
        for (AdjustItem item : detailList) {
            item.commit();
        }
    }
}
