package com.galreria.photo.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.Message;

import com.galreria.framework.ActivityEx;
import com.galreria.media.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.AppContext;
import app.base.BaseMessageHandler;
import app.crop.CropParams;
import page.BasePage;
import page.PageManager;

/** The crop page: a 1:1 box takes the square from the photo's middle; the oval clears the corners. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CropWindowTest {
    Bitmap result;

    CropWindow open() {
        AppContext.init(RuntimeEnvironment.getApplication());
        ActivityEx activity = Robolectric.buildActivity(ActivityEx.class).setup().get();
        BaseMessageHandler owner = new BaseMessageHandler() {
            @Override
            public void handleMessage(Message msg) {
            }
        };
        PageManager.get().setRootWindow(new BasePage(activity, owner, true));
        // a 400x300 photo: red left half, blue right half
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        for (int x = 200; x < 400; x++) for (int y = 0; y < 300; y++) photo.setPixel(x, y, Color.BLUE);
        CropParams params = new CropParams();
        params.bitmap = photo;
        params.callback = b -> result = b;
        CropWindow window = new CropWindow(activity, owner);
        window.setupWindow(params);
        owner.openWindow(window);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return window;
    }

    @Test
    public void squareCropTakesTheMiddle() {
        CropWindow window = open();
        window.aspectLayout.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        window.findViewById(R.id.crop_confirm).performClick();
        assertEquals(300, result.getWidth());
        assertEquals(300, result.getHeight());
        // the square spans x 50..350 of the photo
        assertEquals(Color.RED, result.getPixel(40, 150));
        assertEquals(Color.BLUE, result.getPixel(260, 150));
        assertTrue(PageManager.get().getCurrentWindow() != window);
    }

    @Test
    public void ovalCropLeavesCornersClear() {
        CropWindow window = open();
        window.findViewById(R.id.photo_crop_aspect_shape_oval).performClick();
        window.findViewById(R.id.crop_confirm).performClick();
        assertEquals(400, result.getWidth());
        assertEquals(0, Color.alpha(result.getPixel(1, 1)));
        assertEquals(0, Color.alpha(result.getPixel(398, 298)));
        assertEquals(Color.RED, result.getPixel(100, 150));
    }
}
