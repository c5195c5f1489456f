/*
 * Builds a bottom sheet holding a white panel with a top divider, a color grid and a close button,
 * and sizes the grid to the screen width. Setters pass style and data on to the ColorListLayout,
 * which also receives the selection listener. Item size changes go through updateItemSize, which
 * fits the column count and also sets the grid height from rowCount unless setPickerHeight has
 * fixed panelHeight.
 */
package colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galreria.color.color.ColorListLayout;
import com.galreria.colors.R;

import java.util.ArrayList;

import app.util.ScreenInfo;
import resource.ResourceUtils;
import sheet.BottomSheetBase;

public class ColorPickerPanel extends BottomSheetBase {
    public final ColorListLayout colorList;

    public ColorPickerPanel(Context context) {
        super(context);
        // No dimming behind the sheet, so the content underneath stays fully visible.
        setDimAmount(0.0F);
        FrameLayout container = new FrameLayout(context);
        container.setBackgroundColor(Color.WHITE);
        setContentView(container);

        View lineView = new View(context);
        lineView.setBackgroundColor(ResourceUtils.getColor(R.color.divider_color_l));
        // Full width and one pixel tall; -1 and -2 here and below are the MATCH_PARENT and
        // WRAP_CONTENT layout constants.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, 1);
        params.gravity = Gravity.TOP;
        container.addView(lineView, params);

        colorList = new ColorListLayout(context);
        colorList.setOrientation(false);

        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(-1, -2);
        params1.leftMargin = params1.rightMargin = sidePadding;
        // The grid starts lower than the close button's top margin, leaving a strip above it for
        // that button in the top-right corner.
        params1.topMargin = ResourceUtils.getDimenPixels(R.dimen.space_40);
        container.addView(colorList, params1);

        ImageView closeView = new ImageView(context);
        closeView.setImageResource(R.drawable.icon_close_black);
        closeView.setBackgroundResource(R.drawable.round_black_4);
        int p = ResourceUtils.getDimenPixels(R.dimen.space_5);
        closeView.setPadding(p, p, p, p);
        closeView.setOnClickListener(this::onCloseClicked);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(-2, -2);
        params2.rightMargin = ResourceUtils.getDimenPixels(R.dimen.space_10);
        params2.topMargin = ResourceUtils.getDimenPixels(R.dimen.space_10);
        params2.gravity = Gravity.TOP | Gravity.RIGHT;

        container.addView(closeView, params2);
        // Runs last because it writes the grid's layout params, which exist only after the addView
        // above.
        updateItemSize();
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    public void setColorSelectListener(OnColorSelectedListener selectListener) {
        colorList.setListener(selectListener);
    }

    /**
     * Non-positive heights are ignored. Once a height is set, updateItemSize stops resizing the
     * list height, because it only does that while panelHeight is negative.
     */
    public void setPickerHeight(int height) {
        if (height <= 0) {
            return;
        }
        panelHeight = height;
        ViewGroup.LayoutParams lp = colorList.getLayoutParams();
        lp.height = height;
        colorList.requestLayout();
    }

    public void setInterceptPicker(boolean intercept) {
        colorList.setInterceptPicker(intercept);
    }

    public void setItemSize(int itemSize) {
        // The check compares against the fitted size, because updateItemSize overwrites the stored
        // size; after setItemSize(100) the list may report 102, so a second setItemSize(100) fits
        // again.
        if (colorList.getItemSize() == itemSize) {
            return;
        }
        colorList.setItemSize(itemSize);
        updateItemSize();
    }

    public void setRoundRadius(int radius) {
        if (radius == colorList.getRoundRadius()) {
            return;
        }
        colorList.setRoundRadius(radius);
    }

    public void setShape(boolean oval) {
        if (oval == colorList.isOval()) {
            return;
        }
        colorList.setShape(oval);
    }

    public void setColors(int currentColor, ArrayList<ColorItem> colors, boolean hasPicker) {
        colorList.setColorsAndSelect(currentColor, colors, hasPicker);
    }

    // Fits as many columns as the screen width allows and spreads the leftover space over the items.
    public void updateItemSize() {
        // Example: screen width 1080, sidePadding 30, item 100 and gap 10 give realWidth 1020,
        // spanCount (1020-10)/110 = 9 and actItemSize (1020-100)/9 = 102; nine items and ten gaps
        // then fill 1018 of the 1020 pixels.
        int itemSize = colorList.getItemSize();
        int gapSize = colorList.getGapSize();
        int realWidth = ScreenInfo.realWidth - sidePadding * 2;
        int spanCount = (realWidth - gapSize) / (itemSize + gapSize);
        int actItemSize = (realWidth - (spanCount + 1) * gapSize) / spanCount;
        colorList.setItemSize(actItemSize);
        colorList.setSpanCount(spanCount);
        // The height covers rowCount rows plus one extra gap; with the numbers above and rowCount
        // 2 it is (102+10)*2+10 = 234.
        if (panelHeight < 0) {
            int newHeight = (actItemSize + gapSize) * rowCount + gapSize;
            colorList.getLayoutParams().height = newHeight;
            colorList.requestLayout();
        }
    }
}
