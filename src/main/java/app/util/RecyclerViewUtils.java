/*
 * Scrolls a RecyclerView so that a target item lands near the middle of the visible range instead
 * of at its edge. The range is the fully visible one reported by a linear or staggered grid layout
 * manager.
 */
package app.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView 帮助类
 */
public class RecyclerViewUtils {
    /**
     * The adapter must be set. A target before the first fully visible item moves back by half the
     * visible span; a target after the last one moves forward by the same amount. The result is
     * clamped to 0 and the last index. Example: with items 10 to 16 visible, the half span is 3,
     * so target 3 becomes 0 and target 30 becomes 33. When the first visible position is 0 or
     * unknown (-1), or another layout manager is used, the target is scrolled to as given.
     */
    public static void scrollToCenter(RecyclerView recyclerView, int pos) {
        int total = recyclerView.getAdapter().getItemCount() - 1;
        int firstVisible = -1, lastVisible = -1;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearlayoutManager = (LinearLayoutManager) layoutManager;
            firstVisible = linearlayoutManager.findFirstCompletelyVisibleItemPosition();
            lastVisible = linearlayoutManager.findLastCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager linearlayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // Staggered grids report one position per span; the first span's first entry and the
            // last span's last entry bound the range.
            int[] positions = linearlayoutManager.findFirstCompletelyVisibleItemPositions(null);
            firstVisible = positions.length > 0 ? positions[0] : -1;
            positions = linearlayoutManager.findLastCompletelyVisibleItemPositions(null);
            lastVisible = positions.length > 0 ? positions[positions.length - 1] : -1;
        }

        if (firstVisible > 0 && lastVisible > 0) {
            if (pos < firstVisible) {
                pos -= (lastVisible - firstVisible) / 2;
                if (pos < 0) {
                    pos = 0;
                }
            } else if (pos > lastVisible) {
                pos += (lastVisible - firstVisible) / 2;
                if (pos > total) {
                    pos = total;
                }
            }
        }
        recyclerView.scrollToPosition(pos);
    }
}
