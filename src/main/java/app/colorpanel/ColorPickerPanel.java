/*
 * Bottom-sheet color picker with a close button, a tab strip and a content frame, all built once
 * in the constructor. refresh() loads the tabs from ColorTabs into the tab strip. A tab pick
 * arriving through onTabSelected builds a fresh color, gradient or pattern list, applies the
 * shared item size, gap, shape and picker settings, and swaps that list into the frame. Item picks
 * from those lists come back through onColorSelected or one of the two onItemSelected overloads.
 * Each turns the item into a Drawable and hands it to notifySelection, which wraps it in a
 * ColorSelection for the registered SelectionListener.
 */
package app.colorpanel;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.galreria.color.ListLayout;
import com.galreria.color.background.BackgroundTypeLayout;
import com.galreria.color.color.ColorListLayout;
import com.galreria.color.gradient.GradientListLayout;
import com.galreria.color.pattern.PatternItem;
import com.galreria.color.pattern.PatternItemListener;
import com.galreria.color.pattern.PatternLayout;
import com.galreria.color.pattern.PatternManager;
import com.galreria.colors.R;

import java.util.ArrayList;

import app.colorpicker.GradientItem;
import app.colorpicker.GradientPresets;
import app.colorpicker.GradientSelectListener;
import colorpicker.ColorItem;
import colorpicker.ColorPresets;
import colorpicker.OnColorSelectedListener;
import resource.ResourceUtils;
import sheet.BottomSheetBase;

/**
 * 底部颜色选择面板
 */

public class ColorPickerPanel extends BottomSheetBase implements TabSelectionListener, OnColorSelectedListener, PatternItemListener, GradientSelectListener {
    /**
     * Tab strip that receives this panel as its listener; refresh() fills it with the tabs from
     * ColorTabs.
     */
    public final BackgroundTypeLayout backgroundLayout;
    /**
     * Holds at most one list view at a time, because setContent clears it before adding.
     */
    public final FrameLayout contentFrame;

    /**
     * The ListLayout that the shared settings are applied to. For patterns it is the
     * PatternLayout's inner list, not the view placed in the frame.
     */
    public ListLayout currentLayout;

    /**
     * May stay null, in which case notifySelection drops every pick.
     */
    public SelectionListener listener;

    public ColorPickerPanel(Context context) {
        super(context);

        // 设置间距
        setDimAmount(0);

        // sidePadding, itemSize and gapSize are inherited fields. sidePadding is used for the
        // margins below; itemSize and gapSize are read in onTabSelected for every list layout.
        sidePadding = ResourceUtils.l(R.dimen.space_20);
        itemSize = ResourceUtils.l(R.dimen.space_40);
        ResourceUtils.l(R.dimen.space_8);
        gapSize = ResourceUtils.l(R.dimen.space_10);

        final RelativeLayout softwareLayout = new RelativeLayout(context);
        softwareLayout.setBackgroundResource(R.drawable.bottom_round_top_16);
        setContentView(softwareLayout);

        final ImageView closeView = new ImageView(context);
        // A generated id is needed because the tab strip's LEFT_OF rule and the content frame's
        // BELOW rule refer to the close view by id.
        int closeViewId = ViewCompat.generateViewId();
        closeView.setId(closeViewId);
        closeView.setImageResource(R.drawable.icon_close_black);
        closeView.setBackgroundResource(R.drawable.round_black_4);
        int padding = ResourceUtils.l(R.dimen.space_5);
        closeView.setPadding(padding, padding, padding, padding);
        closeView.setOnClickListener(this::onCloseClicked);

        RelativeLayout.LayoutParams closeViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeViewParams.rightMargin = ResourceUtils.l(R.dimen.space_10);
        closeViewParams.topMargin = ResourceUtils.l(R.dimen.space_10);
        closeViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        softwareLayout.addView(closeView, closeViewParams);

        // background layout
        this.backgroundLayout = new BackgroundTypeLayout(context);
        backgroundLayout.setListener(this);

        RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With MATCH_PARENT width, pinning to the parent's left edge and to the left of the close
        // view stretches the tab strip across the space between them.
        backgroundParams.addRule(RelativeLayout.LEFT_OF, closeViewId);
        backgroundParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backgroundParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        backgroundParams.leftMargin = sidePadding;
        backgroundParams.rightMargin = ResourceUtils.l(R.dimen.space_8);
        backgroundParams.topMargin = ResourceUtils.l(R.dimen.space_14);
        softwareLayout.addView(backgroundLayout, backgroundParams);

        // content layout
        contentFrame = new FrameLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The frame is anchored below the close view, not below the tab strip.
        layoutParams.addRule(RelativeLayout.BELOW, closeViewId);
        layoutParams.topMargin = ResourceUtils.l(R.dimen.space_16);
        layoutParams.leftMargin = layoutParams.rightMargin = sidePadding;
        softwareLayout.addView(contentFrame, layoutParams);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Removes the previous list first, so swapping tabs replaces the content rather than stacking
     * it. The new view gets full width and wraps its height.
     */
    public final void setContent(View view) {
        contentFrame.removeAllViews();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentFrame.addView(view, params);
    }

    /**
     * Builds a new ColorSelection on each call; the withAlpha argument comes from a different item
     * field for each list type.
     */
    public final void notifySelection(Drawable drawable, boolean withAlpha) {
        if (null != this.listener) {
            ColorSelection selection = new ColorSelection();
            selection.drawable = drawable;
            selection.withAlpha = withAlpha;
            this.listener.onSelected(selection);
        }
    }

    /**
     * Zero or negative heights are ignored and the earlier height stays. getLayoutParams() is
     * non-null here because the constructor added contentFrame with params.
     */
    public void setHeight(int height) {
        if (height <= 0) {
            // 这里不需要重新设置了
            return;
        }
        this.panelHeight = height;
        contentFrame.getLayoutParams().height = height;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        ArrayList<ColorTab> items = ColorTabs.getTabs();
        backgroundLayout.setItems(items, true);
    }

    @Override
    public void onItemSelected(GradientItem item) {
        // For gradients, the item's highlighted flag is passed on as withAlpha.
        notifySelection(item.createDrawable(), item.highlighted);
    }

    @Override
    public void onTabSelected(ColorTab item) {
        // An unknown type leaves listLayout null, so the method returns before touching the frame
        // or the shared settings. For TYPE_PATTERN (3), the frame gets the PatternLayout while the
        // settings go to its getListLayout().
        ViewGroup listLayout = null;
        if (ColorTab.TYPE_COLOR == item.type) {
            ColorListLayout colorLayout = new ColorListLayout(context);
            listLayout = colorLayout;
            currentLayout = colorLayout;

            colorLayout.setOrientation(false);
            colorLayout.setEnableAlphaSlider(alphaEnabled);
            colorLayout.setInterceptPicker(interceptPicker);
            ArrayList<ColorItem> items = new ArrayList<>();
            ColorPresets.fillColors(alphaEnabled, items);
            colorLayout.setupLayout(items);

            colorLayout.setListener(this);
        } else if (ColorTab.TYPE_GRADIENT == item.type) {
            GradientListLayout gradientLayout = new GradientListLayout(context);
            listLayout = gradientLayout;
            currentLayout = gradientLayout;

            gradientLayout.setOrientation(false);
            gradientLayout.setInterceptPicker(interceptPicker);
            gradientLayout.setHasAlpha(alphaEnabled);
            ArrayList<GradientItem> items = new ArrayList<>();
            GradientPresets.populate(alphaEnabled, items);
            gradientLayout.setupLayout(items);

            gradientLayout.setListener(this);
        } else if (ColorTab.TYPE_PATTERN == item.type) {
            PatternLayout patternLayout = new PatternLayout(context);
            listLayout = patternLayout;
            currentLayout = patternLayout.getListLayout();

            patternLayout.setOrientation(false);
            patternLayout.setListener(this);
            patternLayout.setupLayout(PatternManager.getGroups());
        }
        if (null == listLayout) {
            return;
        }
        // The inherited gapSize, itemSize, shape and interceptPicker are applied to currentLayout
        // after the type-specific setup, the same way for all three types.
        currentLayout.setGapSize(gapSize);
        currentLayout.setItemSize(itemSize);
        currentLayout.setShape(shape);
        currentLayout.setInterceptPicker(interceptPicker);
        setContent(listLayout);
    }

    @Override
    public void onColorSelected(ColorItem item) {
        // A plain color becomes a ColorDrawable, and withAlpha is always false.
        notifySelection(new ColorDrawable(item.color), false);
    }

    /**
     * pattern 选中回调
     *
     * @param item 当前选中的 pattern item
     */
    @Override
    public void onItemSelected(PatternItem item) {
        // The cast throws ClassCastException if the resource is not a BitmapDrawable. REPEAT on
        // both axes tiles the bitmap across the drawable's bounds, and item.locked is passed on as
        // withAlpha.
        BitmapDrawable drawable = (BitmapDrawable) ResourceUtils.m(item.resId);
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        drawable.setDither(true);
        notifySelection(drawable, item.locked);
    }
}
