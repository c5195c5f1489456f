/*
 * Mosaic tool window that turns a chosen MosaicItem into a BitmapShape brush and installs it on
 * doodleView in MOSAIC mode. showContentPanel sends the selected item either to the pattern
 * picker, whose choice returns through addPatternItem, or to applyItem. applyItem builds a
 * pixelated, blurred or image-filled shape. Before building a bitmap, findBitmapByType looks for
 * one of the same type in the current path and then in the back and forward history, so repeated
 * use reuses it.
 */
package mosaic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.view.View;

import resource.ResourceUtils;
import app.util.BitmapBlurrer;

import com.galreria.color.pattern.PatternDialog;
import com.galreria.color.pattern.PatternItem;
import com.galreria.color.pattern.PatternManager;
import com.galreria.doodle.base.DoodleWindow;
import com.galreria.doodle.core.DoodleItem;
import com.galreria.doodle.core.DoodleMode;

import app.doodle.DoodleSession;
import page.DialogCallback;
import shape.BitmapShape;
import shape.DoodlePath;
import ui.style.VisualParams;

import java.util.ArrayList;
import java.util.LinkedList;

@SuppressLint("ViewConstructor")
public class MosaicView extends DoodleWindow {
    public MosaicView(Context context, DialogCallback callback) {
        super(context, callback);
    }

    private void addPatternItem(PatternItem item) {
        MosaicItem toolItem = new MosaicItem();
        // Pattern items get a type equal to groupType plus index; for example, group 100 and index
        // 3 give 103, so each pattern has its own type for bitmap reuse.
        toolItem.type = item.groupType + item.index;
        toolItem.contentResId = item.resId;
        applyItem(toolItem);
    }

    /**
     * Blurs a half-size copy of the picture with radius 15 and scales the shape's matrix by 2; for
     * example, 1000x800 is blurred at 500x400 and drawn back at full size. Returns null if
     * blurring throws.
     */
    public final BitmapShape createBlurPath() {
        int scale = 2;
        int radius = 15;
        Matrix matrix = new Matrix();
        Bitmap blurred = findBitmapByType(MosaicItem.TYPE_BLUR);
        if (blurred == null) {
            Bitmap original = doodleView.getBitmap();
            matrix.setScale(1f / scale, 1f / scale);
            try {
                // Blur a downscaled copy
                original = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, false);
            } catch (Throwable t) {
                // If the downscaled copy cannot be made, the full-size bitmap is blurred and drawn
                // unscaled.
                scale = 1;
            }
            try {
                BitmapBlurrer blurrer = new BitmapBlurrer(getContext());
                blurrer.setSource(original);
                blurred = blurrer.blur(radius);
                blurrer.release();
            } catch (Throwable t) {
                // do nothing
            }
        }
        if (blurred == null) {
            return null;
        }
        BitmapShape path = new BitmapShape();
        path.setBitmap(blurred);
        matrix.reset();
        matrix.setScale(scale, scale);
        path.setMatrix(matrix);
        return path;
    }

    public final BitmapShape createImagePath(MosaicItem item) {
        Bitmap bitmap = findBitmapByType(item.type);
        if (bitmap == null) {
            // Without a reusable bitmap, the item's contentResId is decoded.
            bitmap = ResourceUtils.decodeBitmap(item.contentResId);
        }

        BitmapShape path = new BitmapShape();
        path.setBitmap(bitmap);
        return path;
    }

    public final BitmapShape createMosaicPath() {
        // Pixelates by shrinking the picture 20 times without filtering and drawing it back with a
        // 20x matrix and antialiasing off. For example, 1000x800 becomes 50x40, and each source
        // pixel fills a 20x20 block.
        int scale = 20;
        Matrix matrix = new Matrix();
        Bitmap original = findBitmapByType(MosaicItem.TYPE_PIXEL);
        if (original == null) {
            matrix.setScale(1f / scale, 1f / scale);
            Bitmap source = doodleView.getBitmap();
            try {
                original = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
            } catch (Throwable t) {
                // do nothing
            }
        }
        // A failed createBitmap leaves original null, and applyItem then keeps the current brush.
        if (original == null) {
            return null;
        }

        BitmapShape path = new BitmapShape();
        path.setAntiAlias(false);
        path.setBitmap(original);
        matrix.reset();
        matrix.preScale(scale, scale);
        path.setMatrix(matrix);
        return path;
    }

    public final Bitmap findBitmapByType(int type) {
        // The current path is checked before the back list and then the forward list; the first
        // match of the type wins.
        DoodlePath path = doodleView.getPath();
        if (path instanceof BitmapShape) {
            BitmapShape bitmapPath = (BitmapShape) path;
            if (bitmapPath.getType() == type) {
                return bitmapPath.getBitmap();
            }
        }
        Bitmap bitmap = findBitmapInLayers(doodleView.getPathsBack(), type);
        if (bitmap == null) {
            bitmap = findBitmapInLayers(doodleView.getPathsForward(), type);
        }
        return bitmap;
    }

    public final Bitmap findBitmapInLayers(LinkedList<DoodleItem> pathList, int type) {
        for (DoodleItem item : pathList) {
            DoodlePath path = item.getPath();
            if (path instanceof BitmapShape) {
                BitmapShape bitmapPath = (BitmapShape) path;
                if (bitmapPath.getType() == type) {
                    return bitmapPath.getBitmap();
                }
            }
        }
        return null;
    }

    public final void showPatternPicker() {
        PatternDialog dialog = new PatternDialog(getContext());
        dialog.setDividerVisibility(View.GONE);
        dialog.setupViews();
        // Shows three rows of patterns; the chosen PatternItem is passed to addPatternItem.
        dialog.setRowCount(3);
        dialog.setPatternListener(this::addPatternItem);
        dialog.show();
    }

    public final void applyItem(MosaicItem toolItem) {
        BitmapShape path;
        if (toolItem.type == MosaicItem.TYPE_PIXEL) {
            path = createMosaicPath();
        } else if (toolItem.type == MosaicItem.TYPE_BLUR) {
            path = createBlurPath();
        } else {
            // Every other type, including money, music, omg, math and picked patterns, is drawn
            // from a bitmap image.
            path = createImagePath(toolItem);
        }
        if (path != null) {
            path.setType(toolItem.type);
            path.setColor(currentColor);
            path.setSize(contentBrush.size);
            path.setShape(contentBrush.shape);
            // flipX and flipY choose mirrored tiling on that axis; otherwise the bitmap repeats as
            // is.
            Shader.TileMode modeX = toolItem.flipX ? Shader.TileMode.MIRROR : Shader.TileMode.REPEAT;
            Shader.TileMode modeY = toolItem.flipY ? Shader.TileMode.MIRROR : Shader.TileMode.REPEAT;
            path.setTileMode(modeX, modeY);

            // Mode and path change only when a shape was built, so a null result keeps the
            // previous brush.
            doodleView.setType(DoodleMode.MOSAIC);
            doodleView.setPath(path);
        }
    }

    @Override
    public void onWindowEvent(int event) {
        super.onWindowEvent(event);
        // Event 13 empties the cached tool list and resets PatternManager, so the next setupWindow
        // builds the palette again.
        if (event == 13) {
            MosaicToolList.clearItems();
            PatternManager.reset();
        }
    }

    @Override
    public void showContentPanel() {
        // Nothing happens unless the selection is a MosaicItem.
        if (!(selectedItem instanceof MosaicItem)) {
            return;
        }
        MosaicItem mosaicItem = (MosaicItem) selectedItem;
        if (mosaicItem.type == MosaicItem.TYPE_MORE) {
            showPatternPicker();
        } else {
            applyItem(mosaicItem);
        }
    }

    @Override
    public void setupWindow(DoodleSession session) {
        super.setupWindow(session);
        ArrayList<VisualParams> items = new ArrayList<>();
        // The MosaicItems are copied into a list of VisualParams for loadItems, with TYPE_PIXEL as
        // its second argument.
        items.addAll(MosaicToolList.getItems());
        loadItems(items, MosaicItem.TYPE_PIXEL);
    }
}
