/*
 * Reads spacing sizes from dimension resources on each call, and computes the panel height from
 * the screen width.
 */
package photo.editor;

import com.galreria.umeng.R;

import resource.ResourceUtils;
import app.util.ScreenInfo;

/**
 * 界面尺寸常用的地方
 */
public class SpaceDimens {

    public static int getSpaceMedium() {
        return ResourceUtils.getDimen(R.dimen.space_60);
    }

    public static int getSpaceLarge() {
        return ResourceUtils.getDimen(R.dimen.space_120);
    }

    public static int getSpaceSmall() {
        return ResourceUtils.getDimen(R.dimen.space_10);
    }

    /**
     * 获取编辑空间区域的面板高度
     */
    public static int getPanelHeight() {
        // Multiplying before dividing keeps integer precision: a real width of 1080 gives 864.
        return ScreenInfo.realWidth * 4 / 5;
    }

}
