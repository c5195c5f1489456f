package shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

/**
 * This class draws shadows.
 *
 * It's drawn with a {@link android.graphics.RadialGradient} except for linear surfaces which are
 * drawn with a {@link android.graphics.LinearGradient}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ShadowRenderer {

  /**
   * Shared by every instance and overwritten on each linear draw, so the values only hold until
   * the next drawLinearShadow call.
   */
  public static final int[] linearColors = new int[3];
  public static final float[] linearStops = new float[] {0f, .5f, 1f};

  /**
   * Shared by every instance and overwritten on each arc draw, in both the hole and the outer
   * branch.
   */
  public static final int[] radialColors = new int[4];
  /**
   * Only entries 1 and 2 are rewritten per arc. Entry 0 stays 0 and entry 3 stays 1.
   */
  public static final float[] radialStops = new float[] {0f, 0f, .5f, 1f};

  public int coreColor;
  public int midColor;
  public int edgeColor;
  public final Path arcPath = new Path();

  public Paint maskPaint = new Paint();

  @NonNull
  public final Paint fillPaint = new Paint();

  @NonNull
  public final Paint arcPaint;

  @NonNull
  public final Paint rectPaint;

  /**
   * Defaults the shadow tint to black.
   */
  public ShadowRenderer() {
    this(Color.BLACK);
  }

  /** Creates ShadowRenderer with a color to be used to create a drawable with a gradient. */
  public ShadowRenderer(int color) {
    setShadowColor(color);
    maskPaint.setColor(Color.TRANSPARENT);

    arcPaint = new Paint(Paint.DITHER_FLAG);
    arcPaint.setStyle(Paint.Style.FILL);

    rectPaint = new Paint(arcPaint);
  }

  public void drawArcShadow(
      @NonNull Canvas canvas,
      @Nullable Matrix matrix,
      @NonNull RectF arcBounds,
      int shadowRadius,
      float arcStartAngle,
      float arcSweepAngle) {

    // 扫描角度为负时阴影画在圆孔内
    final boolean shadowInHole = arcSweepAngle < 0f;

    // 阴影区域
    final Path arcInnerShadowPath = arcPath;

    // A negative sweep draws the shadow inside the hole. The colours run edge to core outward, and
    // the bounds are not grown.
    if (shadowInHole) {
      radialColors[0] = 0;
      radialColors[1] = edgeColor;
      radialColors[2] = midColor;
      radialColors[3] = coreColor;
    } else {
      // The wedge path from the centre along the arc is built before the bounds grow, so it covers
      // only the original arc.
      arcInnerShadowPath.rewind();

      arcInnerShadowPath.moveTo(arcBounds.centerX(), arcBounds.centerY());

      arcInnerShadowPath.arcTo(arcBounds, arcStartAngle, arcSweepAngle);
      arcInnerShadowPath.close();

      // A negative inset grows the caller's RectF by shadowRadius on every side. The caller sees
      // the changed bounds after the call.
      arcBounds.inset(-shadowRadius, -shadowRadius);

      radialColors[0] = 0;
      radialColors[1] = coreColor;
      radialColors[2] = midColor;
      radialColors[3] = edgeColor;
    }

    // The radius comes from the width only. A non-elliptical height is handled by the canvas scale
    // below.
    float radius = arcBounds.width() / 2f;
    if (radius <= 0f) {
      // Drawing invalid arc.
      return;
    }

    // Worked example: width 40 gives radius 20. With shadowRadius 5 the ratio is 0.75, so the
    // stops become 0, 0.75, 0.875, 1.
    float radiusRatio = 1f - ((float) shadowRadius / radius);

    // stops数组是 0, 0, 0.5, 1 (cap, start, mid, end)
    radialStops[1] = radiusRatio;
    radialStops[2] = radiusRatio + ((1f - radiusRatio) / 2f);

    RadialGradient radialGradient =
        new RadialGradient(
            arcBounds.centerX(),
            arcBounds.centerY(),
            radius,
            radialColors,
            radialStops,
            Shader.TileMode.CLAMP);

    arcPaint.setShader(radialGradient);

    // Save the canvas state for the rotation for the arc.
    canvas.save();
    canvas.concat(matrix);

    // Scale the rect proportionally using radius, adjust the bounds for the arc.
    float scale = arcBounds.height() / arcBounds.width();
    // Squashes the circular gradient and arc into the bounds' aspect. For example, width 40 and
    // height 20 give a y scale of 0.5.
    canvas.scale(1f, scale);

    if (!shadowInHole) {
      // Excludes the original wedge, so the gradient is painted only in the ring outside the arc.
      canvas.clipPath(arcInnerShadowPath, Region.Op.DIFFERENCE);

      // 用透明画笔绘制内部路径
      canvas.drawPath(arcInnerShadowPath, maskPaint);
    }

    // Arc area draws the rest of the sides, including the arc.
    canvas.drawArc(arcBounds, arcStartAngle, arcSweepAngle, true, arcPaint);

    // Backtrack the canvas state to the state prior to the rotation for the arc.
    canvas.restore();
  }

  /**
   * Grows the caller's bounds upward by shadowRadius. The gradient runs from the transparent edge
   * at the top to the core at the bottom.
   */
  public void drawLinearShadow(
      @NonNull Canvas canvas, @Nullable Matrix matrix, @NonNull RectF bounds, int shadowRadius) {

    // 阴影位置
    bounds.bottom += shadowRadius;
    // Net effect: the top moves up by shadowRadius and the bottom is unchanged. For example, top
    // 10 and bottom 20 with radius 4 become top 6 and bottom 20.
    bounds.offset(0f, -shadowRadius);

    linearColors[0] = edgeColor;
    linearColors[1] = midColor;
    linearColors[2] = coreColor;

    // 设置垂直渐变, 只有y值变化
    rectPaint.setShader(
        new LinearGradient(
            bounds.left,
            bounds.top,
            bounds.left,
            bounds.bottom,
            linearColors,
            linearStops,
            Shader.TileMode.CLAMP));

    canvas.save();
    canvas.concat(matrix);

    canvas.drawRect(bounds, rectPaint);
    canvas.restore();
  }

  @NonNull
  public Paint getFillPaint() {
    return fillPaint;
  }

  /**
   * Keeps the RGB and replaces the alpha. For example, black gives core 0x44000000, mid 0x14000000
   * and edge fully transparent. The fill paint uses the core colour.
   */
  public void setShadowColor(int color) {
    this.coreColor = ColorUtils.setAlphaComponent(color, 68);
    this.midColor = ColorUtils.setAlphaComponent(color, 20);
    this.edgeColor = ColorUtils.setAlphaComponent(color, 0);
    this.fillPaint.setColor(coreColor);
  }

}
