/*
 * Receives a stylized bitmap, or null when stylizing produced no result.
 */
package app.stylize;

import android.graphics.Bitmap;

public interface ResultCallback
{
    void onResult(Bitmap bitmap);
}
