/*
 * Static helpers for step editing: size clamping and bitmap scaling, a per-step PNG cache in the
 * stepSave folder under the cache directory, asynchronous step saving, image sharing through the
 * message dispatcher, toasts and a short vibration. saveStepAsync runs saveStepBitmap on worker
 * thread 1, which stores the SaveResult in a CachedImage's tag. Its completion runnable,
 * loadStepBitmap, reads that tag back and passes it to the StepCallback. clearStepCache empties
 * the same folder that saveStepBitmap writes to.
 */
package app.photo.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.os.Vibrator;

import com.galreria.umeng.R;

import app.message.MessageCodes;
import app.message.MessageDispatcher;

import app.AppContext;

import intent.ShareIntentBuilder;

import media.save.ImageSaver;
import media.save.SaveOptions;
import media.save.SaveResult;

import resource.ResourceUtils;
import app.common.StoragePaths;

import app.fileutil.FileUtils;

import app.util.CachedImage;
import app.util.ThreadUtils;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

public class StepUtils {

    /**
     * Receives the save result, or null when the bitmap was null or no SaveResult was produced.
     */
    public interface StepCallback {
        void onResult(SaveResult result);
    }

    /**
     * Sets the short side to a target and scales the long side to keep the ratio. The target is
     * 1080 if the short side is above 1080, 720 if it is below 720 or the long-to-short ratio is
     * at least 8, and otherwise the short side itself. Example: 4000x3000 has ratio 1.333 and
     * height above 1080, so the height becomes 1080 and the width (int)(1080*1.333)=1440. Small
     * images grow: 400x300 gives height 720 and width 960.
     */
    public static int[] clampSizeSmall(int width, int height) {
        float ratio = width * 1.0F / height;
        int mWidth;
        if (ratio > 1.0F) {
            if (height > 1080) {
                if (ratio >= 8.0F) {
                    mWidth = 720;
                } else {
                    mWidth = 1080;
                }
            } else if (height < 720 || ratio >= 8.0F) {
                mWidth = 720;
            } else {
                mWidth = height;
            }
            width = (int) (mWidth * ratio);
            height = mWidth;
        } else {
            float ratioInverse = 1.0F / ratio;
            if (width > 1080) {
                if (ratioInverse >= 8.0F) {
                    mWidth = 720;
                } else {
                    mWidth = 1080;
                }
            } else if (width < 720 || ratioInverse >= 8.0F) {
                mWidth = 720;
            } else {

                mWidth = width;
            }
            height = (int) (mWidth / ratio);
            width = mWidth;
        }
        return new int[]{width, height};
    }

    /**
     * Like clampSizeSmall, but the short-side target also falls as the image gets more elongated.
     * Example: 3000x1500 has ratio 2 and height of at least 1440, so the height becomes 1440 and
     * the width 2880. 1600x800 has a height below 1080 and a ratio of 2, which is not below 2 but
     * at most 4, so the height becomes 1080 and the width 2160.
     */
    public static int[] clampSizeLarge(int width, int height) {
        float ratio = width * 1.0F / height;
        int mWidth;
        if (ratio > 1.0F) {
            if (height >= 1440) {
                if (ratio <= 2.0F) {
                    height = 1440;
                } else if (!(ratio <= 4.0F)) {
                    if (ratio >= 6.0F) {
                        height = 720;
                    } else {
                        height = 1080;
                    }
                } else {
                    height = 1280;
                }
            } else if (height < 1280) {
                if (height >= 1080) {
                    if (ratio >= 6.0F) {
                        height = 720;
                    } else if (!(ratio < 1280.0F)) {
                        height = 1080;
                    }
                } else if (ratio < 2.0F) {
                    height = 1440;
                } else if (ratio <= 4.0F) {
                    height = 1080;
                } else {
                    height = 720;
                }
            } else if (ratio >= 6.0F) {
                height = 720;
            } else if (ratio >= 4.0F) {
                height = 1080;
            } else if (ratio >= 2.0F) {
                height = 1280;
            }
            // The width is always rederived from the possibly changed height and the original
            // ratio, so the aspect ratio is kept up to integer truncation.
            width = (int) (height * ratio);
        } else {
            float ratioInverse = 1.0F / ratio;
            if (width >= 1440) {
                if (ratioInverse <= 2.0F) {
                    mWidth = 1440;
                } else if (!(ratioInverse <= 4.0F)) {
                    if (ratioInverse >= 6.0F) {
                        mWidth = 720;
                    } else {
                        mWidth = 1080;
                    }
                } else {
                    mWidth = 1280;
                }
            } else if (width < 1280) {
                if (width >= 1080) {
                    if (ratioInverse >= 6.0F) {
                        mWidth = 720;
                    } else if (!(ratioInverse < 1280.0F)) {
                        mWidth = 1080;
                    } else {
                        mWidth = width;
                    }
                } else if (ratioInverse < 2.0F) {
                    mWidth = 1440;
                } else if (ratioInverse <= 4.0F) {
                    mWidth = 1080;
                } else {
                    mWidth = 720;
                }
            } else if (ratioInverse >= 6.0F) {
                mWidth = 720;
            } else if (ratioInverse >= 4.0F) {
                mWidth = 1080;
            } else if (ratioInverse >= 2.0F) {
                mWidth = 1280;
            } else {
                mWidth = width;
            }
            height = (int) (mWidth / ratio);
            width = mWidth;
        }
        return new int[]{width, height};
    }

    /**
     * Divides both dimensions by ratio, so 2 halves the image. Any Throwable, including running
     * out of memory, makes it return null.
     */
    public static Bitmap scaleBitmap(Bitmap source, float ratio) {
        try {
            source = Bitmap.createScaledBitmap(source, (int) (source.getWidth() / ratio), (int) (source.getHeight() / ratio),
                    true);
        } catch (Throwable e) {
            source = null;
        }
        return source;
    }

    public static void clearStepCacheAsync() {
        ThreadUtils.postOnThread(0, () -> {
            clearStepCache();
        });
    }

    public static void clearStepCache() {
        FileUtils.delete(getStepCacheDir(), false);
    }

    public static String getStepCacheDir() {
        return StoragePaths.getCacheDir() + "stepSave/";
    }

    /**
     * The SaveResult goes into info.tag rather than being returned, because the completion
     * runnable reads it from there.
     */
    public static void saveStepBitmap(CachedImage info, Bitmap bitmap) {
        SaveOptions options = new SaveOptions();
        options.setDirectory(getStepCacheDir());
        // One file per step: timestamp names have one-second resolution, so two steps in the same
        // second would share a file and undo would load the newer one.
        options.setFileName("step_" + System.nanoTime() + ".png");
        info.tag = ImageSaver.save(bitmap, options);
    }

    /**
     * No pixels are read back: this only passes on the saved result, and any tag that is not a
     * SaveResult becomes null.
     */
    public static void loadStepBitmap(CachedImage info, StepCallback callback) {
        Object tag = info.tag;
        callback.onResult(tag instanceof SaveResult ? (SaveResult) tag : null);
    }

    /**
     * With a null callback nothing is saved at all. A null bitmap calls back synchronously on the
     * caller's thread.
     */
    public static void saveStepAsync(Bitmap bitmap, StepCallback callback) {
        if (callback == null) {
            return;
        }
        if (bitmap == null) {
            callback.onResult(null);
            return;
        }
        // This single CachedImage carries the result from the save runnable to the completion
        // runnable.
        CachedImage info = new CachedImage();
        ThreadUtils.postOnThreadWithCallback(1, () -> {
            saveStepBitmap(info, bitmap);
        }, () -> {
            loadStepBitmap(info, callback);
        });
    }

    public static void shareImages(ArrayList<SaveResult> infos) {
        if (infos.isEmpty()) {
            return;
        }
        ShareIntentBuilder builder = ShareIntentBuilder.create();
        builder.setType("image/*");
        ArrayList<Uri> uris = new ArrayList<Uri>(infos.size());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (SaveResult info : infos) {
                uris.add(info.uri);
            }
        } else {
            for (SaveResult fileUri : infos) {
                uris.add(Uri.fromFile(new File(fileUri.path)));
            }
        }
        builder.addStreams(uris);
        Message message = Message.obtain();
        message.what = MessageCodes.SHARE_IMAGES;
        // The built share intent travels as the message object, to be handled by whoever receives
        // SHARE_IMAGES.
        message.obj = builder.build();
        MessageDispatcher.getInstance().sendMessage(message);
    }

    public static void showLoadFailedToast() {
        ToastUtils.showResource(R.string.img_load_error);
    }

    public static void showPhotoCountLimit(int maxCount) {
        String text = ResourceUtils.getString(R.string.pic_count_limit);
        if (text != null) {
            // replaceAll treats the first argument as a regular expression, and '#' has no special
            // meaning there, so the placeholder is matched literally. A null string is passed to
            // showText unchanged.
            text = text.replaceAll("#photo_num#", String.valueOf(maxCount));
        }
        ToastUtils.showText(text);
    }

    public static void showPhotoCountHint(int maxCount) {
        String text = ResourceUtils.getString(R.string.select_num);
        if (text != null) {
            text = text.replaceAll("#photo_num#", String.valueOf(maxCount));
        }
        ToastUtils.showText(text);
    }

    public static void showSaveFailedToast() {
        ToastUtils.showResource(R.string.pic_err_2);
    }

    public static void showStorageFullToast() {
        ToastUtils.showResource(R.string.storge_is_full);
    }

    public static void vibrateShort() {
        // Vibrates for 50 ms. Any failure is swallowed, such as the SecurityException Android
        // raises when the VIBRATE permission is missing.
        try {
            Vibrator vibrator = (Vibrator) AppContext.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(50);
            }
        } catch (Throwable e) {
        }
    }

}
