package sizing;

import app.photo.edit.StepUtils;
import app.util.ScreenInfo;

/**
 * Sizes of the collages: the decode size of each photo for a photo count, the default border
 * sizes, the export size and the size of a free-collage photo.
 */
public class LayoutSizing {

    /**
     * Decode width of each photo when count photos share the collage: fewer photos, larger each.
     */
    public static int getWidth(int count) {
        if (count <= 2) return 1080;
        if (count <= 4) return 800;
        if (count <= 9) return 640;
        return 480;
    }

    public static int getHeight(int count) {
        return getWidth(count);
    }

    public static int defaultCornerSize() {
        return 0;
    }

    public static int defaultInnerSize() {
        return dp(4);
    }

    public static int defaultOuterSize() {
        return dp(4);
    }

    public static int defaultBorderSize() {
        return dp(2);
    }

    /**
     * The view size scaled to the export size: the large clamp for up to 4 photos, else the small.
     */
    public static int[] computeExportSize(int width, int height, int count) {
        return count <= 4 ? StepUtils.clampSizeLarge(width, height) : StepUtils.clampSizeSmall(width, height);
    }

    /**
     * The short-side size in pixels of each photo laid on the free collage.
     */
    public static float computeScale(int count) {
        float factor = count <= 1 ? 0.6f : count <= 4 ? 0.45f : count <= 9 ? 0.35f : 0.28f;
        return Math.max(ScreenInfo.realWidth, dp(320)) * factor;
    }

    public static int dp(int value) {
        return (int) (value * ScreenInfo.density + 0.5f);
    }
}
