/*
 * Keeps a registry of eleven effect slots with lazily built preset and face-level lists, and maps
 * a slot id to a new filter instance. getPresets and getFaceLevels fill their static lists on the
 * first call and return AppUtils.copyList results after that. The getDefault methods pick the
 * selected entry from those results. reset empties both lists, so the next getter call rebuilds
 * them from the literals below.
 */
package beauty;

import java.util.ArrayList;

import filter.group.FilterGroup;
import app.filter2.BaseFilter;

import app.util.AppUtils;

import beautyfilter.BigHeadedFilter;
import beautyfilter.BlushFilter;
import beautyfilter.ChinFilter;
import beautyfilter.EmphasisFilter;
import beautyfilter.EyebrowFilter;
import beautyfilter.FaceShavingFilter;
import beautyfilter.LargeEyeFilter;
import beautyfilter.LargeNoseFilter;
import beautyfilter.LongEyeFilter;
import beautyfilter.SlimFaceFilter;
import beautyfilter.SmoothMaskFilter;

public class EffectRegistry
{
    /**
     * Next id to hand out. It starts at 1, so after class initialization it holds 12, and later
     * nextId calls continue from there.
     */
    public static int idCounter = 1;

    public static int nextId()
    {
        // Post-increment returns the current value and then advances it, so successive calls yield
        // 1, 2, 3 and so on.
        return idCounter++;
    }

    /**
     * These ids are fixed once per class load, and reset does not change them.
     */
    public static final int typeSlot1, typeSlot2, typeSlot3, typeSlot4, typeSlot5, typeSlot6, typeSlot7, typeSlot8,
            typeSlot9, typeSlot10, typeSlot11;
    public static final ArrayList<Preset> presets = new ArrayList<>();
    public static final ArrayList<FaceLevel> faceLevels = new ArrayList<>();

    /**
     * Runs after idCounter's initializer, so typeSlot1 gets 1 and typeSlot11 gets 11; the order of
     * these assignments decides every id.
     */
    static
    {
        typeSlot1 = nextId();
        typeSlot2 = nextId();
        typeSlot3 = nextId();
        typeSlot4 = nextId();
        typeSlot5 = nextId();
        typeSlot6 = nextId();
        typeSlot7 = nextId();
        typeSlot8 = nextId();
        typeSlot9 = nextId();
        typeSlot10 = nextId();
        typeSlot11 = nextId();
    }


    /**
     * Appends the new preset to the list before filling it in, and returns it so the caller can
     * set ranges and selection.
     */
    public static Preset addPreset(ArrayList<Preset> list, int id, int nameRes, int iconRes)
    {
        Preset preset = new Preset();
        list.add(preset);
        preset.id = id;
        preset.nameRes = nameRes;
        preset.iconRes = iconRes;
        return preset;
    }

    public static ArrayList<Preset> getPresets()
    {
        // A non-empty list was already built, so every call after the first skips the literals
        // below.
        if (!presets.isEmpty())
        {
            return AppUtils.copyList(presets);
        }

        // Only this first entry is marked selected, so getDefaultPreset picks the typeSlot1
        // preset. Entries are added in slot order 1, 8, 11, 4, 10, 2, 6, 7, 9, 3, 5, not in id
        // order.
        Preset preset = addPreset(presets, typeSlot1, R.string.filter_blur_gaussian, R.drawable.filter_blur_guassian);
        preset.selected = true;
        preset.minValue = 0.6f;
        preset.maxValue = 2.0f;
        preset.defaultValue = 1.2f;

        preset = addPreset(presets, typeSlot8, R.string.filter_blur_dots, R.drawable.filter_blur_dots);
        preset.minValue = 10.0f;
        preset.maxValue = 80.0f;
        preset.defaultValue = 40f;

        preset = addPreset(presets, typeSlot11, R.string.filter_blur_glass, R.drawable.filter_blur_glass);
        preset.minValue = 10.0f;
        preset.maxValue = 100.0f;
        preset.defaultValue = 30.0f;

        preset = addPreset(presets, typeSlot4, R.string.filter_blur_radial, R.drawable.filter_blur_radial);
        preset.minValue = 0.6f;
        preset.maxValue = 2.0f;
        preset.defaultValue = 1.4f;

        preset = addPreset(presets, typeSlot10, R.string.filter_blur_distort, R.drawable.filter_blur_distort);
        preset.minValue = 0.003f;
        preset.maxValue = 0.03f;
        preset.defaultValue = 0.008f;

        preset = addPreset(presets, typeSlot2, R.string.filter_blur_melting, R.drawable.filter_blur_melting);
        preset.minValue = 0.1f;
        preset.maxValue = 0.95f;
        preset.defaultValue = 0.4f;

        preset = addPreset(presets, typeSlot6, R.string.filter_blur_circle, R.drawable.filter_blur_circle);
        preset.minValue = 0.6f;
        preset.maxValue = 2.0f;
        preset.defaultValue = 1.2f;

        preset = addPreset(presets, typeSlot7, R.string.filter_blur_rainy, R.drawable.filter_blur_rainy);
        preset.minValue = 10.0f;
        preset.maxValue = 120.0f;
        preset.defaultValue = 90.0f;

        preset = addPreset(presets, typeSlot9, R.string.filter_blur_vortex, R.drawable.filter_blur_vortex);
        preset.minValue = 0.5f;
        preset.maxValue = 15.0f;
        preset.defaultValue = 5.0f;

        preset = addPreset(presets, typeSlot3, R.string.filter_blur_echo, R.drawable.filter_blur_echo);
        preset.minValue = 0.01f;
        preset.maxValue = 0.7f;
        preset.defaultValue = 0.1f;

        preset = addPreset(presets, typeSlot5, R.string.filter_blur_sands, R.drawable.filter_blur_sands);
        preset.minValue = 5.0f;
        preset.maxValue = 50.0f;
        preset.defaultValue = 30.0f;

        return AppUtils.copyList(presets);
    }

    /**
     * Works like addPreset: appends first, then sets id and icon, and leaves nameRes and the value
     * range at their field defaults.
     */
    public static FaceLevel addFaceLevel(ArrayList<FaceLevel> list, int type, int iconRes)
    {
        FaceLevel level = new FaceLevel();
        list.add(level);
        level.id = type;
        level.iconRes = iconRes;
        return level;
    }

    public static ArrayList<FaceLevel> getFaceLevels()
    {
        if (!faceLevels.isEmpty())
        {
            return AppUtils.copyList(faceLevels);
        }

        // addFaceLevel默认不选择磨皮
        FaceLevel level = addFaceLevel(faceLevels, 0, R.drawable.beauty_blur_shape_none);
        level.selected = true;
        // Type 0 makes isOff true, so the default face level is the off entry; each level's id
        // equals its type.
        level.type = 0;

        level = addFaceLevel(faceLevels, 1, R.drawable.beauty_blur_shape_circle);
        level.selected = false;
        level.type = 1;
        // Only this level overrides defaultStrength; the others keep FaceLevel's 0.6.
        level.defaultStrength = 0.8f;

        level = addFaceLevel(faceLevels, 2, R.drawable.beauty_blur_shape_line_horizontal);
        level.type = 2;

        level = addFaceLevel(faceLevels, 3, R.drawable.beauty_blur_shape_line_vertical);
        level.type = 3;

        return AppUtils.copyList(faceLevels);
    }

    /**
     * Compares the type against each slot id in turn and builds a new filter on every call. Any
     * type outside 1 to 11, such as face level id 0, falls through and returns null.
     */
    public static BaseFilter createProcessor(int type)
    {
        BaseFilter processor = null;
        if (type == typeSlot1)
        {
            processor = new LargeEyeFilter();
        } else if (type == typeSlot2)
        {
            processor = new EyebrowFilter();
        } else if (type == typeSlot3)
        {
            processor = new SmoothMaskFilter();
        } else if (type == typeSlot4)
        {
            processor = new SlimFaceFilter();
        } else if (type == typeSlot5)
        {
            processor = new BlushFilter();
        } else if (type == typeSlot6)
        {
            processor = new EmphasisFilter();
        } else if (type == typeSlot7)
        {
            processor = new LongEyeFilter();
        } else if (type == typeSlot8)
        {
            processor = new BigHeadedFilter();
        } else if (type == typeSlot9)
        {
            processor = new ChinFilter();
        } else if (type == typeSlot10)
        {
            processor = new LargeNoseFilter();
        } else if (type == typeSlot11)
        {
            processor = new FaceShavingFilter();
        }
        return processor;
    }

    public static Preset getDefaultPreset()
    {
        // This local list shadows the static field and holds the getPresets result, which the
        // first call fills with eleven entries.
        ArrayList<Preset> presets = getPresets();
        for (Preset preset : presets)
        {
            if (preset.selected)
            {
                return preset;
            }
        }
        // Reached only if no entry is selected; the first entry added is used instead.
        return presets.get(0);
    }

    public static FaceLevel getDefaultFaceLevel()
    {
        ArrayList<FaceLevel> levels = getFaceLevels();
        for (FaceLevel level : levels)
        {
            if (level.selected)
            {
                return level;
            }
        }
        return levels.get(0);
    }

    /**
     * Clearing both lists makes the next getter call build fresh objects, so changes made to the
     * cached ones are dropped. FilterGroup is reset at the same time.
     */
    public static void reset()
    {
        presets.clear();
        faceLevels.clear();
        FilterGroup.reset();
    }
}
