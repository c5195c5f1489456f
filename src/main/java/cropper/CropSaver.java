package cropper;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.galreria.photo.crop.CropShape;

/**
 * Renders the part of the bitmap under the crop box at the bitmap's own resolution. An oval crop
 * leaves the corners transparent.
 */
public class CropSaver {

    public static void save(Bitmap bitmap, CropResult result, CropCallback callback) {
        Bitmap cropped = bitmap == null ? null : crop(bitmap, result);
        if (callback != null) {
            callback.onCropResult(cropped);
        }
    }

    public static Bitmap crop(Bitmap bitmap, CropResult result) {
        RectF crop = result.cropRect;
        int width = Math.max(1, Math.round(crop.width() / result.scale));
        int height = Math.max(1, Math.round(crop.height() / result.scale));

        // Bitmap -> view, as CropImageView draws it. The rotation arrives already mirrored by the
        // flips (CropImageLayout.saveCrop), so one vertical mirror before it stands for either
        // flip, and two flips cancel out.
        Matrix matrix = new Matrix();
        matrix.setTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        if (result.flipHorizontal != result.flipVertical) {
            matrix.postScale(1, -1);
        }
        matrix.postRotate(result.rotation);
        matrix.postScale(result.scale, result.scale);
        matrix.postTranslate(result.imageRect.centerX(), result.imageRect.centerY());
        // View -> output bitmap
        matrix.postTranslate(-crop.left, -crop.top);
        matrix.postScale(width / crop.width(), height / crop.height());

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (result.shape == CropShape.OVAL) {
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            canvas.drawOval(new RectF(0, 0, width, height), paint);
        } else {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
        return output;
    }
}
