/*
 * Builds the PIP template list lazily into one shared static list and returns that same list on
 * every call. getDefault returns its first entry.
 */
package base.kit.photo.pip;

import com.galreria.umeng.R;

import java.util.ArrayList;

import app.core.editor.mask.MaskInfo;

/**
 * The PIP templates. Each frame picture is 600x800 px; the mask pictures lie on it at the given
 * offsets.
 */
public class BackgroundInfoProvider {
    public static final ArrayList<BackgroundInfo> infos = new ArrayList<>();

    public static ArrayList<BackgroundInfo> getInfos() {
        // Filled only on first use. The second template places the same mask picture twice, at
        // 50,50 and at 320,430.
        if (infos.isEmpty()) {
            infos.add(create("pip_frame_1", R.drawable.pip_icon_1, new MaskInfo("pip_mask_1", 100, 150)));
            infos.add(create("pip_frame_2", R.drawable.pip_icon_2, new MaskInfo("pip_mask_2", 50, 50),
                    new MaskInfo("pip_mask_2", 320, 430)));
        }
        return infos;
    }

    public static BackgroundInfo getDefault() {
        // Goes through getInfos so the list is filled before index 0 is read.
        return getInfos().get(0);
    }

    public static BackgroundInfo create(String source, int iconResId, MaskInfo... masks) {
        BackgroundInfo info = new BackgroundInfo();
        info.source = source;
        info.iconResId = iconResId;
        // Masks keep the order of the arguments.
        for (MaskInfo mask : masks) {
            info.mask.add(mask);
        }
        return info;
    }
}
