/*
 * Receives the tile list that BitmapSplitter.deliver passes on after a split.
 */
package app.grid;

import android.graphics.Bitmap;

import java.util.ArrayList;

public interface SplitCallback {
    void onSplit(ArrayList<Bitmap> bitmapList);
}
