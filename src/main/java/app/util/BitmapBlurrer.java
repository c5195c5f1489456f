/*
 * Blurs a source bitmap with the RenderScript blur intrinsic. The RenderScript context, the
 * allocations, the blur script and the output bitmap are kept in fields, so repeated blurs of one
 * source reuse them. setSource or setSourceAndOutput must run first to build that state; blur then
 * only sets the radius and runs the script into the output bitmap. release tears everything down,
 * and the next setSource builds the context again.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * 使用RenderScript并提供一些缓存功能，对位图用RenderScript快速模糊，
 * 默认最大模糊半径为25
 */
public class BitmapBlurrer {
    public RenderScript renderScript;
    public ScriptIntrinsicBlur blurScript;
    public Bitmap sourceBitmap;
    /**
     * Receives every blur result: each blur call returns this same object, and the next call
     * overwrites it.
     */
    public Bitmap outBitmap;
    public Allocation inAllocation;
    public Allocation outAllocation;
    public final Context context;

    public BitmapBlurrer(Context context) {
        this.context = context;
    }

    /**
     * A radius of 1 or below returns the source unchanged. Larger values are clamped to 25, so 40
     * blurs the same as 25. Any throwable, including one from a script left null by a failed
     * setSource, also returns the source.
     */
    public Bitmap blur(float radius) {
        if (sourceBitmap == null) {
            return null;
        }
        if (radius <= 1) {
            return sourceBitmap;
        }
        try {
            if (radius > 25) {
                radius = 25;
            }
            blurScript.setRadius(radius);
            blurScript.forEach(outAllocation);
            outAllocation.copyTo(outBitmap);
        } catch (Throwable ignored) {
            return sourceBitmap;
        }
        return outBitmap;
    }

    public boolean hasSource() {
        return sourceBitmap != null;
    }

    /**
     * Scripts and allocations are destroyed before the RenderScript context they were created
     * from.
     */
    public void release() {
        destroyScripts();
        destroyRenderScript();
        outBitmap = null;
        sourceBitmap = null;
    }

    public final void destroyScripts() {
        if (blurScript != null) {
            try {
                blurScript.destroy();
            } catch (Throwable ignored) {
            }
        }
        blurScript = null;
        if (inAllocation != null) {
            try {
                inAllocation.destroy();
            } catch (Throwable ignored) {
            }
        }
        inAllocation = null;
        if (outAllocation != null) {
            try {
                outAllocation.destroy();
            } catch (Throwable ignored) {
            }
        }
        outAllocation = null;
    }

    public final void destroyRenderScript() {
        if (renderScript != null) {
            try {
                renderScript.destroy();
            } catch (Throwable ignored) {
            }
        }
        renderScript = null;
    }

    public void setSource(Bitmap bitmap) {
        setSourceAndOutput(bitmap, null);
    }

    /**
     * Passing the current source again returns at once and keeps the old output bitmap, even if a
     * different one is given. Otherwise the allocations and the script are rebuilt for the new
     * bitmap, while the RenderScript context is reused. A given output bitmap is used only if its
     * width and height match the source; otherwise a mutable copy of the source is made.
     */
    public void setSourceAndOutput(Bitmap bitmap, Bitmap bitmap1) {
        if (bitmap == sourceBitmap) {
            return;
        }
        try {
            if (renderScript == null) {
                renderScript = RenderScript.create(context);
                renderScript.setMessageHandler(new RenderScript.RSMessageHandler());
            }

            // Destroy all scripts first
            destroyScripts();

            inAllocation = Allocation.createFromBitmap(
                    renderScript,
                    bitmap,
                    Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            // The output allocation takes the input's type, so both have the same size and element
            // layout.
            outAllocation = Allocation.createTyped(renderScript, inAllocation.getType());

            blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            blurScript.setInput(inAllocation);

            // sourceBitmap is set only after the allocations and the script exist. A failure above
            // therefore leaves the old source in place with its scripts already destroyed, and
            // blur then returns that source from its catch.
            sourceBitmap = bitmap;
            if (bitmap1 == null) {
                outBitmap = bitmap.copy(bitmap.getConfig(), true);
            } else {
                int width1 = bitmap1.getWidth();
                int height1 = bitmap1.getHeight();
                int width0 = bitmap.getWidth();
                int height0 = bitmap.getHeight();
                if (width1 != width0 || height1 != height0) {
                    outBitmap = bitmap.copy(bitmap.getConfig(), true);
                } else {
                    outBitmap = bitmap1;
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
