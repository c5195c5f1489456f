package com.galreria.photo.collage.layout;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import layoutinfo.LayoutDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/** Template collage: three photos in the three-cell template, each in its cell; a swap swaps them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateCollageTest {

    static Bitmap photo(int color) {
        Bitmap b = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 300, 300);
    }

    // colours at the centres of the three stacked cells
    static int[] cells(LayoutLayout layout) {
        Bitmap out = layout.exportBitmap();
        int x = out.getWidth() / 2, h = out.getHeight();
        return new int[]{out.getPixel(x, h / 6), out.getPixel(x, h / 2), out.getPixel(x, h * 5 / 6)};
    }

    @Test
    public void eachPhotoInItsCellAndSwapSwaps() {
        Application context = RuntimeEnvironment.getApplication();
        app.AppContext.init(context);
        LayoutLayout layout = new LayoutLayout(context, null);
        ArrayList<Bitmap> photos = new ArrayList<>();
        photos.add(photo(Color.RED));
        photos.add(photo(Color.GREEN));
        photos.add(photo(Color.BLUE));
        // the page is laid out before the decoded photos arrive
        layout(layout);
        layout.applyLayoutInfo(LayoutDataUtils.getLayout(3), false);
        layout.setupLayout(photos);
        layout(layout);
        int[] before = cells(layout);
        assertEquals(Color.RED, before[0]);
        assertEquals(Color.GREEN, before[1]);
        assertEquals(Color.BLUE, before[2]);

        layout.onSwap((LayoutView) layout.getChildAt(0), (LayoutView) layout.getChildAt(2));
        int[] after = cells(layout);
        assertEquals(Color.BLUE, after[0]);
        assertEquals(Color.GREEN, after[1]);
        assertEquals(Color.RED, after[2]);
    }
}
