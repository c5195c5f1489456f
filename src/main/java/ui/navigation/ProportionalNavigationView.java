/*
 * Lays out a Material navigation bar's item views in one row, sized from the Material
 * bottom-navigation dimension resources. onMeasure splits the available width among visible items.
 * When the shifting label mode applies and horizontal translation is enabled, the selected item
 * gets a larger share. It then measures each child exactly and records the widths in itemWidths.
 * onLayout places the children side by side at those widths, right to left for RTL, and each item
 * view is a LayoutBackdrop.
 */
package ui.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ProportionalNavigationView extends NavigationBarMenuView {

    /**
     * Pixel sizes read once from resources; the active pair bounds the selected item in shifting
     * mode, and activeMaxItemWidth also caps every item otherwise.
     */
    public final int maxItemWidth;
    public final int minItemWidth;
    public final int activeMaxItemWidth;
    public final int activeMinItemWidth;
    public final int itemHeight;

    /**
     * Widths from the last measure pass, indexed by child position; the array has five entries.
     */
    public int[] itemWidths;
    /**
     * Has an effect only in onMeasure, and only together with shifting mode.
     */
    public boolean horizontalTranslationEnabled;

    public ProportionalNavigationView(@NonNull Context context) {
        super(context);

        // With WRAP_CONTENT and centre gravity, a FrameLayout parent centres the row when it is
        // narrower than the parent.
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);

        Resources res = getResources();
        maxItemWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        minItemWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        activeMaxItemWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
        activeMinItemWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_min_width);
        itemHeight = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_height);

        itemWidths = new int[5];
    }

    @Override
    @NonNull
    public NavigationBarItemView createNavigationBarItemView(@NonNull Context context) {
        return new LayoutBackdrop(context);
    }

    public boolean isHorizontalTranslationEnabled() {
        return horizontalTranslationEnabled;
    }
    
    /**
     * Children get their measured widths and the full height, and GONE children take no space. In
     * RTL the offset runs from the right edge, so the first child sits rightmost.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int count = getChildCount();
        final int width = right - left;
        final int height = bottom - top;
        int used = 0;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                child.layout(
                        width - used - child.getMeasuredWidth(),
                        0,
                        width - used, height);
            } else {
                child.layout(used, 0, child.getMeasuredWidth() + used, height);
            }
            used += child.getMeasuredWidth();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final MenuBuilder menu = getMenu();
        final int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int visibleCount = menu.getVisibleItems().size();
        final int childCount = getChildCount();
        // Every item is forced to exactly itemHeight, whatever height spec was passed in.
        final int heightSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);

        // Example: 400 px available, 4 visible, minItemWidth 50, activeMaxItemWidth 160,
        // maxItemWidth 100 and an active item measuring 140. Then inactiveCount is 3,
        // activeMaxAvailable is min(400-150, 140) = 140, the inactive width is min(260/3, 100) =
        // 86, and extra is 400-140-258 = 2.
        if (isShifting(getLabelVisibilityMode(), visibleCount)
                && isHorizontalTranslationEnabled()) {
            final View activeChild = getChildAt(getSelectedItemPosition());
            int activeWidth = activeMinItemWidth;
            if (activeChild.getVisibility() != GONE) {
                activeChild.measure(
                        MeasureSpec.makeMeasureSpec(activeMaxItemWidth, MeasureSpec.AT_MOST),
                        heightSpec);
                activeWidth = Math.max(activeWidth, activeChild.getMeasuredWidth());
            }
            // A GONE selected child is not counted among the inactive items, and activeWidth stays
            // at activeMinItemWidth.
            final int inactiveCount =
                    visibleCount - (activeChild.getVisibility() != GONE ? 1 : 0);
            final int activeMaxAvailable = Math.min(
                    availableWidth - minItemWidth * inactiveCount,
                    Math.min(activeWidth, activeMaxItemWidth));
            // Dividing by one when there are no inactive items avoids division by zero.
            final int inactiveMaxAvailable = Math.min(
                    (availableWidth - activeMaxAvailable) / ((inactiveCount == 0) ? 1 : inactiveCount),
                    maxItemWidth);
            // Leftover pixels go one each to the earliest visible children in index order, whether
            // active or not; a zero or negative value adds nothing.
            int extra = availableWidth - activeMaxAvailable - inactiveMaxAvailable * inactiveCount;
            for (int i = 0; i < childCount; i++) {
                if (getChildAt(i).getVisibility() == GONE) {
                    itemWidths[i] = 0;
                    continue;
                }
                itemWidths[i] = i == getSelectedItemPosition() ?
                        activeMaxAvailable : inactiveMaxAvailable;
                if (extra > 0) {
                    itemWidths[i]++;
                    extra--;
                }
            }
        } else {
            // Example: 400 px over 3 visible items with a cap above 133 gives 133 each, and the 1
            // leftover pixel goes to the first visible child.
            final int maxAvailable = Math.min(
                    availableWidth / ((visibleCount == 0) ? 1 : visibleCount), activeMaxItemWidth);
            int extra = availableWidth - (maxAvailable * visibleCount);
            for (int i = 0; i < childCount; i++) {
                if (getChildAt(i).getVisibility() == GONE) {
                    itemWidths[i] = 0;
                    continue;
                }
                itemWidths[i] = maxAvailable;
                if (extra > 0) {
                    itemWidths[i]++;
                    extra--;
                }
            }
        }

        int totalWidth = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(
                    MeasureSpec.makeMeasureSpec(itemWidths[i], MeasureSpec.EXACTLY),
                    heightSpec);
            child.getLayoutParams().width = child.getMeasuredWidth();
            totalWidth += child.getMeasuredWidth();
        }
        // The reported width is the sum of item widths, built as an exact spec, so the incoming
        // width constraint is not applied and the view can be narrower than the width offered.
        setMeasuredDimension(
                resolveSizeAndState(totalWidth,
                        MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.EXACTLY), 0),
                resolveSizeAndState(itemHeight, heightSpec, 0));
    }

    /**
     * Takes effect on the next measure pass; no layout is requested here.
     */
    public void setItemHorizontalTranslationEnabled(boolean horizontalTranslationEnabled) {
        this.horizontalTranslationEnabled = horizontalTranslationEnabled;
    }
}
