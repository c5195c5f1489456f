/*
 * Moves a tab indicator between two tab views by interpolating its left and right edges along
 * different curves, keeping its top and bottom.
 */
package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

public class TabIndicatorOffsetInterpolator extends com.google.android.material.tabs.a_2 {
    /**
     * Both curves map 0 to 0 and 1 to 1. At 0.5, easeOut gives about 0.29 and easeIn about 0.71.
     */
    public static float easeOut(@FloatRange(from = 0f, to = 1f) float input) {
        return (float) (1 - Math.cos(input * Math.PI / 2));
    }

    public static float easeIn(@FloatRange(from = 0f, to = 1f) float input) {
        return (float) Math.sin(input * Math.PI / 2);
    }

    @Override
    public void c(TabLayout tabLayout, View startTitle, View endTitle, float offset,
                  @NonNull Drawable indicator) {
        RectF startRect = com.google.android.material.tabs.a_2.a(tabLayout, startTitle);
        RectF endRect = com.google.android.material.tabs.a_2.a(tabLayout, endTitle);
        float rightFraction;
        float leftFraction;
        // The edge on the side of travel uses easeIn and arrives first. Moving right at offset
        // 0.5, the right edge is 71% of the way there while the left edge is 29%, so the indicator
        // stretches and then catches up.
        if (startRect.left < endRect.left) {
            leftFraction = easeOut(offset);
            rightFraction = easeIn(offset);
        } else {
            leftFraction = easeIn(offset);
            rightFraction = easeOut(offset);
        }
        indicator.setBounds(
                math.LerpUtils
                        .lerp((int) startRect.left, (int) endRect.left, leftFraction),
                indicator.getBounds().top,
                math.LerpUtils
                        .lerp((int) startRect.right, (int) endRect.right, rightFraction),
                indicator.getBounds().bottom
        );
    }
}
