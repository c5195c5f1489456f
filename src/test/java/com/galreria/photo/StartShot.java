package com.galreria.photo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.galreria.photo.collage.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import page.PageManager;

/**
 * The start command (README): starts PhotoActivity, waits out the splash and writes
 * target/start-home.png, then switches to the tools tab and writes target/start-tools.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartShot {

    @Test
    public void start() throws Exception {
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppRun.agree(); // as a user would, at the first start
        shot(activity, "target/start-home.png");
        PageManager.get().getRootWindow().findViewById(com.galreria.umeng.R.id.second_layout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shot(activity, "target/start-tools.png");
    }

    static void shot(PhotoActivity activity, String path) throws Exception {
        // Robolectric draws no frames, so a view animation never ends: the splash page, removed
        // while its 400 ms fade-out runs, would stay drawn on top. Its fade is ended here.
        PageManager.get().container.clearDisappearingChildren();
        View decor = activity.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
