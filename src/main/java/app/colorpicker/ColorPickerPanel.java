/*
 * Bottom sheet showing a grid of gradient swatches on white, with a one-pixel divider along the
 * top and a close button in the top-right corner. Most setters forward to the GradientListLayout.
 * A change of item size reruns relayout, which fits as many columns as the width allows and
 * stretches items to fill each row. A positive value passed to setPanelHeight fixes the list
 * height. While panelHeight stays negative, relayout derives the height from rowCount instead.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.util.ScreenInfo;
import com.galreria.color.gradient.GradientListLayout;
import com.galreria.colors.R;
import resource.ResourceUtils;
import sheet.BottomSheetBase;

import java.util.ArrayList;

public class ColorPickerPanel extends BottomSheetBase {

    public final GradientListLayout gradientList;

    public ColorPickerPanel(Context context) {
        super(context);
        setDimAmount(0);

        FrameLayout containerView = new FrameLayout(context);
        containerView.setBackgroundColor(Color.WHITE);
        setContentView(containerView);

        View divider = new View(context);
        divider.setBackgroundColor(ResourceUtils.getColor(R.color.divider_color_l));
        FrameLayout.LayoutParams divLp =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        divLp.gravity = Gravity.TOP;
        containerView.addView(divider, divLp);

        gradientList = new GradientListLayout(context);

        gradientList.setOrientation(false);
        FrameLayout.LayoutParams listLp =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // These side margins must match the sidePadding that relayout subtracts twice from the
        // screen width, or the column math and the real list width drift apart.
        listLp.leftMargin = listLp.rightMargin = sidePadding;
        listLp.topMargin = ResourceUtils.getDimen(R.dimen.space_40);
        containerView.addView(gradientList, listLp);

        ImageView closeBtn = new ImageView(context);
        closeBtn.setImageResource(R.drawable.icon_close_black);
        closeBtn.setBackgroundResource(R.drawable.round_black_4);
        int padding = ResourceUtils.getDimen(R.dimen.space_5);
        closeBtn.setPadding(padding, padding, padding, padding);
        closeBtn.setOnClickListener(this::onCloseClick);
        FrameLayout.LayoutParams closeLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        closeLp.rightMargin = ResourceUtils.getDimen(R.dimen.space_10);
        closeLp.topMargin = ResourceUtils.getDimen(R.dimen.space_10);
        closeLp.gravity = Gravity.TOP | Gravity.RIGHT;
        containerView.addView(closeBtn, closeLp);

        // This must run after addView, because relayout may write to the list's layout params,
        // which are null before the list is attached.
        relayout();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public void setPanelHeight(int panelHeight) {
        // Zero or negative heights are ignored. Once a positive height is stored, panelHeight is
        // no longer negative, so relayout stops overriding the list height.
        if (panelHeight <= 0) {
            return;
        }
        this.panelHeight = panelHeight;
        gradientList.getLayoutParams().height = panelHeight;
        gradientList.requestLayout();
    }

    public void setListener(GradientSelectListener listener) {
        gradientList.setListener(listener);
    }

    public void setInterceptPicker(boolean interceptPicker) {
        gradientList.setInterceptPicker(interceptPicker);
    }

    public void setItemSize(int size) {
        // Changing the size triggers relayout, which treats the new size as a starting point and
        // writes back the stretched size it computes.
        if (gradientList.getItemSize() == size) return;

        gradientList.setItemSize(size);
        relayout();
    }

    public void setRoundRadius(int roundRadius) {
        if (roundRadius == gradientList.getRoundRadius()) return;
        gradientList.setRoundRadius(roundRadius);
    }

    public void setShape(boolean shape) {
        if (shape == gradientList.isShape()) return;
        gradientList.setShape(shape);
    }

    public void setItems(ArrayList<GradientItem> list) {
        gradientList.setupLayout(list);
    }
    // 根据列数计算layout
    public void relayout() {
        // Example: realWidth 1080 and sidePadding 30 give 1020. With itemSize 100 and gap 10,
        // columns = 1010/110 = 9 and the new size = (1020-100)/9 = 102. Item size plus gap must
        // fit in the available width; otherwise columnCount is 0 and the division below throws
        // ArithmeticException.
        int itemSize = gradientList.getItemSize();
        int spacing = gradientList.getGapSize();
        int screenWidth = ScreenInfo.realWidth - sidePadding * 2;
        int columnCount = (screenWidth - spacing) / (itemSize + spacing);
        int newItemSize = (screenWidth - spacing * (columnCount + 1)) / columnCount;
        gradientList.setItemSize(newItemSize);
        gradientList.setSpanCount(columnCount);
        if(panelHeight < 0) {
            // One gap above each row plus a trailing gap. For example, 2 rows of 102 with gap 10
            // give 10 + 2*112 = 234.
            int listHeight = spacing + rowCount * (newItemSize + spacing);
            gradientList.getLayoutParams().height = listHeight;
            gradientList.requestLayout();
        }
    }
}
