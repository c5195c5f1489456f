/*
 * Keeps the image quality as an int preference under "image_quality". An unset value reads as 1,
 * meaning high, and any other stored value makes isHighQuality false.
 */
package app.settings;

import app.common.PrefUtil;

/**
 * 设置项
 */
public class ImageQualitySettings {
    public static final String PREF_KEY_IMAGE_QUALITY = "image_quality";
    public static final int VALUE_HIGH_QUALITY = 1;

    public static int getImageQuality() {
        return PrefUtil.getInt(PREF_KEY_IMAGE_QUALITY, VALUE_HIGH_QUALITY);
    }

    public static boolean isHighQuality() {
        return getImageQuality() == VALUE_HIGH_QUALITY;
    }

    public static void setImageQuality(int imageQuality) {
        PrefUtil.putInt(PREF_KEY_IMAGE_QUALITY, imageQuality);
    }
}
