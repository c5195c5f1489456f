package com.galreria.photo.collage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;

import com.galreria.photo.PhotoActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.message.MessageDispatcher;
import page.PageManager;
import photo.PhotoSaveDialog;
import photo.PhotoSelection;

/** The app as it starts, fed the message a home cell's picker posts; the result read at the save page. */
public final class AppRun {
    /**
     * Starts PhotoActivity, lets the splash go and agrees in the privacy window. Glide is built afresh: one built in an earlier test
     * of another display density decodes bitmaps of that density, which canvases here draw rescaled.
     */
    public static void start() {
        com.bumptech.glide.Glide.tearDown();
        Robolectric.buildActivity(PhotoActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        agree();
    }

    /**
     * Taps agree in the privacy window that a first start shows on top; in each, as the handlers of
     * earlier tests' activities (never destroyed, so still registered) ask for one more.
     */
    public static void agree() {
        shadowOf(Looper.getMainLooper()).idle();
        while (top() instanceof app.policy.PrivacyWindow) {
            ((android.view.View) top()).findViewById(com.galreria.umeng.R.id.privacy_agree_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Posts what the picker posts: the cell's code with the picked photos (here PNG files). */
    public static void pick(int code, Bitmap... photos) throws Exception {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Bitmap b : photos) {
            File f = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            uris.add(Uri.fromFile(f));
        }
        Message msg = Message.obtain();
        msg.what = code;
        msg.obj = uris;
        MessageDispatcher.getInstance().sendMessage(msg);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    public static <T> T top() {
        return (T) PageManager.get().getCurrentWindow();
    }

    /** Waits for the save page and gives what it shows. */
    public static PhotoSelection saved() throws InterruptedException {
        await(() -> top() instanceof PhotoSaveDialog);
        return ((PhotoSaveDialog) top()).selection;
    }

    /** Dispatches one touch event of a gesture to the view (its own coordinates). */
    public static void touch(android.view.View v, int action, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent e = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger tap at the middle of the view's visible part, through its window: whatever shows there gets it. */
    public static void tap(android.view.View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        assertTrue(v.getGlobalVisibleRect(r));
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP})
            touch(v.getRootView(), action, r.exactCenterX(), r.exactCenterY());
    }

    /** The first view under root, itself included, that matches. */
    public static android.view.View find(android.view.View root, java.util.function.Predicate<android.view.View> match) {
        if (match.test(root)) return root;
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            android.view.View found = find(((android.view.ViewGroup) root).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    public static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }
}
