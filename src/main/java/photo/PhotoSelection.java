/*
 * Holds the images and layout options read by PhotoSaveDialog.setupWindow, which uses every field
 * except fullscreen; rows and columns go to the image layout.
 */
package photo;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;

public class PhotoSelection {
    // uri列表
    public final ArrayList<Uri> uris = new ArrayList<>();
    // 图片列表, 不为空时优先于uris
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    // 行
    public int rows = 1;
    // 列
    public int columns = 1;
    // 紧凑的布局
    public boolean tightLayout = false;
    // 全屏预览
    public boolean fullscreen = false;
    // 倒序
    public boolean reversed = false;
    // 透明背景
    public boolean transparentBg = false;

    public PhotoSelection() {}

    /**
     * True if either list has an entry.
     */
    public boolean hasImages() {
        return !bitmaps.isEmpty() || !uris.isEmpty();
    }
}
