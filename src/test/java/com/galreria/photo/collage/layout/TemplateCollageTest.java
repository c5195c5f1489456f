package com.galreria.photo.collage.layout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galreria.photo.collage.AppRun;
import com.galreria.photo.tools.ToolItem2;
import com.galreria.widget.SeekBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.photo.edit.MessageCodes;
import media.gallery.ImageItem;
import page.BasePage;
import photo.PhotoWindow;

/**
 * Template collage: three photos in the three-cell template, each in its cell; a drag swaps two;
 * the corner bar rounds the cells' corners in the saved collage; a picked cell is saved unpicked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateCollageTest {

    // the saved collage, and the save page closed
    static Bitmap save(CollageLayoutPanel page) throws Exception {
        page.findViewById(com.galreria.umeng.R.id.menu).performClick();
        Bitmap out = AppRun.saved().bitmaps.get(0);
        ((BasePage) AppRun.top()).close();
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }

    // colours of the saved collage at the centres of the three cells
    static int[] saved(CollageLayoutPanel page) throws Exception {
        Bitmap out = save(page);
        float s = out.getWidth() / (float) page.layoutView.getWidth();
        int[] colors = new int[3];
        for (int i = 0; i < 3; i++) {
            View cell = page.layoutView.getChildAt(i);
            colors[i] = out.getPixel((int) ((cell.getLeft() + cell.getRight()) / 2 * s), (int) ((cell.getTop() + cell.getBottom()) / 2 * s));
        }
        return colors;
    }

    /** The template page on a red, a green and a blue photo, each saved in its cell. */
    static CollageLayoutPanel openWithRedGreenBlue() throws Exception {
        AppRun.start();
        AppRun.pick(MessageCodes.actionCode6, AppRun.solid(300, 100, Color.RED),
                AppRun.solid(300, 100, Color.GREEN), AppRun.solid(300, 100, Color.BLUE));
        AppRun.await(() -> AppRun.top() instanceof CollageLayoutPanel
                && ((CollageLayoutPanel) AppRun.top()).layoutView.getItemCount() == 3);
        CollageLayoutPanel page = AppRun.top();
        assertArrayEquals(new int[]{Color.RED, Color.GREEN, Color.BLUE}, saved(page));
        return page;
    }

    /** A long press on the middle of one cell, dragged onto the middle of another. */
    static void drag(CollageLayoutPanel page, View from, View to) {
        AppRun.touch(page.layoutView, MotionEvent.ACTION_DOWN, from.getLeft() + from.getWidth() / 2f, from.getTop() + from.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float x = to.getLeft() + to.getWidth() / 2f, y = to.getTop() + to.getHeight() / 2f;
        AppRun.touch(page.layoutView, MotionEvent.ACTION_MOVE, x, y - 5);
        AppRun.touch(page.layoutView, MotionEvent.ACTION_MOVE, x, y);
        AppRun.touch(page.layoutView, MotionEvent.ACTION_UP, x, y);
    }

    /** A tap 20 px inside the cell's top left corner. */
    static void tapNearCorner(CollageLayoutPanel page, View cell) {
        AppRun.touch(page.layoutView, MotionEvent.ACTION_DOWN, cell.getLeft() + 20, cell.getTop() + 20);
        AppRun.touch(page.layoutView, MotionEvent.ACTION_UP, cell.getLeft() + 20, cell.getTop() + 20);
    }

    @Test
    public void eachPhotoInItsCellAndADragSwapsTwo() throws Exception {
        CollageLayoutPanel page = openWithRedGreenBlue();

        // long press on the first cell, drag it onto the third
        View first = page.layoutView.getChildAt(0);
        drag(page, first, page.layoutView.getChildAt(2));
        assertArrayEquals(new int[]{Color.BLUE, Color.GREEN, Color.RED}, saved(page));

        // the border tool's corner bar dragged halfway: the saved cells have rounded corners
        for (ToolItem2 tool : LayoutPresets.getFirstToolList()) {
            if (tool.type == ToolItem2.BORDER) page.toolBarLayout.onToolSelected(tool);
        }
        ViewGroup bars = (ViewGroup) page.toolBarLayout.container.getChildAt(page.toolBarLayout.container.getChildCount() - 1);
        View corner = ((SeekBarLayout) bars.getChildAt(2)).seekBar;
        AppRun.touch(corner, MotionEvent.ACTION_DOWN, 0, 0);
        AppRun.touch(corner, MotionEvent.ACTION_MOVE, corner.getWidth() / 2f, 0);
        AppRun.touch(corner, MotionEvent.ACTION_UP, corner.getWidth() / 2f, 0);
        Bitmap out = save(page);
        float s = out.getWidth() / (float) page.layoutView.getWidth(), r = page.layoutView.getCornerSize();
        first = page.layoutView.getChildAt(0);
        // the corner shows the backdrop; the left side just below the curve shows the photo
        assertNotEquals(Color.BLUE, out.getPixel((int) ((first.getLeft() + r / 5) * s), (int) ((first.getTop() + r / 5) * s)));
        assertEquals(Color.BLUE, out.getPixel((int) ((first.getLeft() + r / 2) * s), (int) ((first.getTop() + r) * s)));

        // a tap picks a cell and brings up its tools
        View second = page.layoutView.getChildAt(1);
        tapNearCorner(page, second);
        assertSame(second, page.layoutView.pickedView);
        assertTrue(page.toolBarEditLayout.isShowing());
        // saving with it picked unpicks it on the UI thread (on the work thread the hide killed that
        // thread, and no later save came back)
        save(page);
        AppRun.await(() -> page.toolBarEditLayout.getVisibility() == View.GONE);
        save(page);
    }

    @Test
    public void aReplacedPhotoStaysWithItsCellThroughADrag() throws Exception {
        CollageLayoutPanel page = openWithRedGreenBlue();
        // a tap picks the second cell; its replace tool gets a yellow photo from the picker
        View first = page.layoutView.getChildAt(0), second = page.layoutView.getChildAt(1);
        tapNearCorner(page, second);
        assertSame(second, page.layoutView.pickedView);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES);
        for (ToolItem2 tool : LayoutPresets.getSecondToolList()) {
            if (tool.type == ToolItem2.COLLAGE) page.toolBarEditLayout.onToolSelected(tool);
        }
        shadowOf(Looper.getMainLooper()).idle();
        PhotoWindow picker = AppRun.top();
        File f = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            AppRun.solid(300, 100, Color.YELLOW).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem photo = new ImageItem();
        photo.uri = Uri.fromFile(f);
        picker.onPhotoClick(photo);
        picker.confirm();
        AppRun.await(() -> ((LayoutView) second).getBitmap().getPixel(5, 5) == Color.YELLOW);

        // the first cell dragged onto the second: the yellow photo moves to the first cell
        drag(page, first, second);
        assertArrayEquals(new int[]{Color.YELLOW, Color.RED, Color.BLUE}, saved(page));
    }
}
