/*
 * Represents one gradient swatch as a kind code, two display flags, an orientation and a color
 * list, and turns it into either a drawable or a shader. Type 1 draws as a GradientDrawable; type
 * 2 reports solid and type 3 reports special, and every type other than 1 renders as a transparent
 * ColorDrawable. The static createLinearGradient maps an orientation onto start and end points
 * inside a given box.
 */
package app.colorpicker;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class GradientItem {
  /**
   * Kind code: 1 draws a gradient, 2 makes isSolid true, 3 makes isSpecial true; new items start
   * as 1.
   */
  public int type = 1;
  public boolean pinned;
  public boolean highlighted;
  public GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
  /**
   * Same colors as the first gradient that GradientPresets.populateWithFlags adds.
   */
  public int[] colors = new int[] { -5252358, -841, -1066547 };

  public GradientItem() {
  }

  public GradientItem(GradientDrawable.Orientation orientation, int[] colors) {
    this.orientation = orientation;
    // The caller's array is copied, so later edits to it do not change this item; a null array
    // throws NullPointerException here.
    this.colors = new int[colors.length];
    System.arraycopy(colors, 0, this.colors, 0, colors.length);
  }

  /**
   * Special items always count as transparent; otherwise the item is transparent only if every
   * color has alpha 0, so an empty colors array also returns true.
   */
  public boolean isTransparent() {
    if (isSpecial()) return true;
    for (int color : colors) {
      if (Color.alpha(color) > 0) return false;
    }
    return true;
  }

  public boolean isSolid() {
    return this.type == 2;
  }

  public boolean isSpecial() {
    return this.type == 3;
  }

  public Drawable createDrawable() {
    Drawable drawable;
    if (type == 1) {
      GradientDrawable gradientDrawable = new GradientDrawable();
      drawable = gradientDrawable;
      gradientDrawable.setColors(colors);
      gradientDrawable.setOrientation(orientation);
    } else {
      ColorDrawable colorDrawable = new ColorDrawable();
      drawable = colorDrawable;
      colorDrawable.setColor(Color.TRANSPARENT);
    }
    return drawable;
  }

  /**
   * Horizontal cases reuse y0 for both ends and vertical cases reuse x0; for example, TOP_BOTTOM
   * in the box (0,0)-(100,200) yields a line from (0,0) to (0,200).
   */
  public static LinearGradient createLinearGradient(GradientDrawable.Orientation orientation, float x0, float y0,
                                                    float x1, float y1, int[] colors, float[] positions,
                                                    Shader.TileMode tile) {
    LinearGradient linearGradient;
    if (orientation == GradientDrawable.Orientation.LEFT_RIGHT) {
      linearGradient = new LinearGradient(x0, y0, x1, y0, colors, positions, tile);
    } else if (orientation == GradientDrawable.Orientation.RIGHT_LEFT) {
      linearGradient = new LinearGradient(x1, y0, x0, y0, colors, positions, tile);
    } else if (orientation == GradientDrawable.Orientation.TOP_BOTTOM) {
      linearGradient = new LinearGradient(x0, y0, x0, y1, colors, positions, tile);
    } else if (orientation == GradientDrawable.Orientation.BOTTOM_TOP) {
      linearGradient = new LinearGradient(x0, y1, x0, y0, colors, positions, tile);
    } else if (orientation == GradientDrawable.Orientation.TL_BR) {
      linearGradient = new LinearGradient(x0, y0, x1, y1, colors, positions, tile);
    } else if (orientation == GradientDrawable.Orientation.TR_BL) {
      linearGradient = new LinearGradient(x1, y0, x0, y1, colors, positions, tile);
    } else if (orientation == GradientDrawable.Orientation.BL_TR) {
      linearGradient = new LinearGradient(x0, y1, x1, y0, colors, positions, tile);
    } else {
      linearGradient = new LinearGradient(x1, y1, x0, y0, colors, positions, tile);
    }
    return linearGradient;
  }
}
