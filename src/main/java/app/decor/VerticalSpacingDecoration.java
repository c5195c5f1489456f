/*
 * Spaces items in a vertical list. Each item gets spacing below it, and only adapter position 0
 * also gets spacing above. With spacing 8 and three items, the list shows 8 at the top, 8 between
 * each pair and 8 after the last item.
 */
package app.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于给垂直布局的相邻间隔添加空白处理的ItemDecoration
 * 因为布局在垂直方向的时候，是按照每个Item从上到下依次排列的，例如：
 * 0
 * 1
 * 2
 * ...
 */
public class VerticalSpacingDecoration extends DecorationUtil {

    public final int spacing;

    public VerticalSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 所有item的底部都需要有间隔，即所有item都按照间隔移动
        outRect.bottom = spacing;
        // 非第一个的上部不需要间隔
        outRect.top = 0;
        int position = parent.getChildAdapterPosition(view);
        // 第一个元素的顶部增加一个间隙
        if (position == 0) {
            outRect.top = spacing;
        }
    }
}
