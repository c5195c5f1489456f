/*
 * A BlendFilter in hard-light mode that draws a GradientItem into a bitmap at most 720 pixels on
 * its longer side, keeping the filter's aspect ratio. In onInit it uploads that bitmap as a GL
 * texture and hands it to the renderer as the second input, next to the filter's own texture.
 * setGradient must be called before onInit, because renderBitmap returns null without a gradient.
 */
package app.filter.gradient;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;

import gles.util.GlTextureUtils;
import app.filter2.BlendFilter;
import app.colorpicker.GradientItem;

/**
 * The render will render the image with source image and gradient mask image.
 */
public class GradientFilter extends BlendFilter {

    public GradientItem gradient;

    public GradientFilter() {
        super(BLEND_HARD_LIGHT);
    }

    /**
     * Returns null when there is no gradient, when width or height is not positive, or when
     * drawing fails. Example: 1920x1080 gives a fraction of 1.78 and a 720x405 bitmap; 1080x1920
     * gives 405x720. A square image takes the else branch and is capped at 720x720.
     */
    public final Bitmap renderBitmap() {
        GradientItem gradient = this.gradient;
        if (gradient == null) {
            return null;
        }
        int width = this.width;
        int height = this.height;
        if (width <= 0 || height <=0) {
            return null;
        }
        float fraction = width * 1.0f / height;
        int bitmapW, bitmapH;
        if (fraction > 1.0f) {
            // like: 16:9
            bitmapW = width > 720 ? 720 : width;
            bitmapH = (int) (bitmapW / fraction);
        } else {
            bitmapH = height > 720 ? 720 : height;
            bitmapW = (int) (bitmapH * fraction);
        }

        try {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setOrientation(gradient.orientation);
            drawable.setColors(gradient.colors);
            drawable.setBounds(0, 0, bitmapW, bitmapH);
            Bitmap bitmap = Bitmap.createBitmap(bitmapW, bitmapH, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.draw(canvas);
            return bitmap;
        } catch (Throwable e) {
            return null;
        }
    }

    public void setGradient(GradientItem gradient) {
        this.gradient = gradient;
    }

    @Override
    public void onInit() {
        // A texture id of 0 means the upload failed, and initialisation stops with an exception.
        int texture = GlTextureUtils.uploadBitmap(renderBitmap());
        if (texture == 0) {
            throw new IllegalArgumentException("create texture failed!!");
        }
        int destId = getOrCreateTexture();
        renderer.setSize(width, height);
        // Passes the filter's own texture first and the gradient texture second.
        renderer.setInputTextures(destId, texture);
    }
}
