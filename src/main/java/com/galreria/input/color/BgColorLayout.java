package com.galreria.input.color;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.message.MessageDispatcher;

import app.sticker.GradientFill;
import app.sticker.GroupItem;
import app.sticker.StickerText;

import colorpicker.ColorItem;
import colorpicker.ColorPickerPanel;
import colorpicker.ColorPresets;

import app.colorpicker.GradientItem;
import app.colorpicker.GradientPresets;

import com.galreria.color.color.ColorListLayout;
import com.galreria.color.gradient.GradientListLayout;
import com.galreria.color.pattern.PatternItem;
import com.galreria.input.R;

import java.util.ArrayList;

import resource.ResourceUtils;

import picker.ColorPickerMessages;
import picker.ColorPickerRequest;
import picker.GradientPickerRequest;

/**
 * A vertical layout with a header row (title, then the tab switcher when shown) above a content
 * frame. The frame holds either the edit list or a solid or gradient list. Edits change `pattern`
 * in place and pass that same object to the listener.
 */
public class BgColorLayout extends LinearLayout implements ColorEditLayout.OnItemClickListener {

    public LinearLayout headerLayout;
    public final FrameLayout contentLayout;
    public TypeSwitcher tabSwitcher;

    public ColorEditLayout editLayout;
    public OnColorChangeListener listener;

    public int itemSize = ResourceUtils.getDimenPixels(R.dimen.space_40);
    public int roundRadius = ResourceUtils.getDimenPixels(R.dimen.space_4);
    public boolean shape = false;

    /**
     * Set by setupLayout. The click and apply methods dereference it, so setupLayout must run
     * before any of them.
     */
    public GroupItem pattern;

    public BgColorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BgColorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);

        // The header is added before contentLayout, so it stays the first child.
        createHeader(context);

        contentLayout = new FrameLayout(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = ResourceUtils.getDimenPixels(R.dimen.space_10);
        addView(contentLayout, params);
    }

    @Override
    public void onItemClick(ColorSelection selection) {
        // Type 4 is the clear item added by ColorEditLayout.showEditItems. Once the primary child
        // is cleared, setupLayout sees no fill content and switches to the tab and solid-list
        // mode.
        boolean isEditMode = selection.type == 4;
        if (isEditMode) {
            pattern.clearPrimaryChild();
            setupLayout(pattern);

            if (listener != null) {
                listener.onColorChanged(pattern);
            }
        } else {
            // In edit mode the only other item is the primary child, set by showEditItems.
            GradientFill child = (GradientFill) selection.color;
            boolean hasColor = child.hasColor();
            // Fills with colour open a gradient or solid picker, matching their content. Fills
            // without colour open the pattern dialog instead.
            if (hasColor) {
                if (child.hasGradient()) {
                    app.colorpicker.ColorPickerPanel gradientPicker = new app.colorpicker.ColorPickerPanel(getContext());
                    gradientPicker.setItemSize(itemSize);
                    gradientPicker.setShape(shape);
                    gradientPicker.setInterceptPicker(true);
                    gradientPicker.setPanelHeight(config.PickerSizes.PICKER_HEIGHT);
                    gradientPicker.setListener(this::onPatternItemSelected);
                    ArrayList<GradientItem> gradients = new ArrayList<>();
                    GradientPresets.populate(false, gradients);
                    gradientPicker.setItems(gradients);
                    gradientPicker.show();
                } else {
                    ColorPickerPanel colorPicker = new ColorPickerPanel(getContext());
                    colorPicker.setItemSize(itemSize);
                    colorPicker.setShape(shape);
                    colorPicker.setInterceptPicker(true);
                    colorPicker.setPickerHeight(config.PickerSizes.PICKER_HEIGHT);
                    colorPicker.setColorSelectListener(this::onGradientItemSelected);
                    ArrayList<ColorItem> colors = new ArrayList<>();
                    ColorPresets.fillColors(false, colors);

                    // hasColor() was checked above before the first colour is read as the initial
                    // selection.
                    colorPicker.setColors(child.getColors()[0], colors, false);
                    colorPicker.show();
                }
            } else {
                com.galreria.color.pattern.PatternDialog patternDialog = new com.galreria.color.pattern.PatternDialog(getContext());
                patternDialog.applyItemSize(itemSize);
                patternDialog.setCircleShape(shape);
                patternDialog.setLockEnabled(false);
                patternDialog.setPanelHeight(config.PickerSizes.PICKER_HEIGHT);
                // The lambda captures this child, so the texture goes to the fill that was
                // clicked.
                patternDialog.setPatternListener(item -> applyPatternItem(child, item));
                patternDialog.show();
            }
        }
    }

    /**
     * This is only reached from the edit list, so editLayout exists here.
     */
    private void applyPatternItem(GradientFill child, PatternItem item) {
        child.setTexture(ResourceUtils.getBitmap(item.resId));
        editLayout.refresh();

        if (listener != null) {
            listener.onColorChanged(pattern);
        }
    }

    /**
     * Android refuses to add a view that already has a parent, so the view is detached first. Any
     * previous content is dropped.
     */
    public final void setContent(View view) {
        contentLayout.removeAllViews();

        detachFromParent(view);

        // layout view
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        contentLayout.addView(view, params);
    }

    /**
     * The edit layout is reused. Size, radius and shape are reapplied on each call so a newly
     * created one matches the current fields. The tab switcher is removed from the header in edit
     * mode.
     */
    public final void showEditLayout() {
        if (editLayout == null) {
            editLayout = new ColorEditLayout(getContext());
            editLayout.setListener(this);
        }

        editLayout.setItemSize(itemSize);
        editLayout.setRoundRadius(roundRadius);
        editLayout.setShape(shape);
        editLayout.setData(pattern, true);

        // add content
        setContent(editLayout);

        detachFromParent(tabSwitcher);
    }

    public final void createHeader(Context context) {
        headerLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        addView(headerLayout, params);

        TextView titleView = new TextView(context);
        titleView.setTextColor(ResourceUtils.getColor(R.color.text_color));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimenPixels(R.dimen.space_16));
        titleView.setText(R.string.input_text_color_background);
        titleView.getPaint().setFakeBoldText(true);
        LinearLayout.LayoutParams textView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headerLayout.addView(titleView, textView);
    }

    /**
     * Detaching first lets the same view be added again without error, and keeps the header from
     * holding it twice.
     */
    public final void addToHeader(View view) {
        detachFromParent(view);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = ResourceUtils.getDimenPixels(R.dimen.space_20);
        headerLayout.addView(view, params);
    }

    /**
     * The switcher is created once and moved back into the header on each call.
     */
    public final void addTabSwitcher() {
        if (tabSwitcher == null) {
            tabSwitcher = new TypeSwitcher(getContext());
        }

        addToHeader(tabSwitcher);
    }

    public final void onGradientItemSelected(ColorItem item) {
        // An item of type 2 opens the solid picker. Any other item's colour is applied directly.
        if (item.type == 2) {
            openSolidPicker();
        } else {
            applySolidColor(item.color);
        }
    }

    public final void onPatternItemSelected(GradientItem item) {
        // A solid entry opens the gradient picker. Any other entry is applied as a gradient.
        if (item.isSolid()) {
            openGradientPicker();
        } else {
            applyPattern(item);
        }
    }

    /**
     * Builds a new list on each call. tabSwitcher must already exist; setupLayout adds it before
     * calling this.
     */
    public final void showSolidList() {
        ColorListLayout layout = new ColorListLayout(getContext());
        layout.setItemSize(itemSize);
        layout.setRoundRadius(roundRadius);
        layout.setShape(false);
        layout.setInterceptPicker(true);
        layout.setListener(this::onGradientItemSelected);
        ArrayList<ColorItem> colors = new ArrayList<>();
        ColorPresets.fillColors(true, colors);

        layout.setColorsAndSelect(0, colors, false);

        // add content
        setContent(layout);

        tabSwitcher.setSelectedTab(true);
    }

    /**
     * Creates the primary child when it is missing, then refreshes the edit list if one exists and
     * reports the same pattern object.
     */
    public final void applySolidColor(int color) {
        GradientFill child = pattern.getPrimaryChild();
        if (child == null) {
            child = new GradientFill();
            pattern.addChild(child);
        }
        child.setColor(color);
        if (editLayout != null) {
            editLayout.refresh();
        }
        if (listener != null) {
            listener.onColorChanged(pattern);
        }
    }

    public final void showGradientList() {
        GradientListLayout layout = new GradientListLayout(getContext());
        layout.setItemSize(itemSize);
        layout.setRoundRadius(roundRadius);
        layout.setShape(false);
        layout.setInterceptPicker(true);
        layout.setListener(this::onPatternItemSelected);

        layout.setupLayout(GradientPresets.getPresets(true));

        // add content
        setContent(layout);

        tabSwitcher.setSelectedTab(false);
    }

    /**
     * The selected state of both tabs is set only by setSelectedTab, which the list methods call.
     * Clicks never set it directly.
     */
    public class TypeSwitcher extends LinearLayout {
        public final TextView solidTab;
        public final TextView gradientTab;

        public TypeSwitcher(@NonNull Context context) {
            super(context);

            setOrientation(HORIZONTAL);

            solidTab = createTabView();
            solidTab.setText(R.string.input_text_color_background_color);
            solidTab.setOnClickListener(this::onSolidClick);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            addView(solidTab, params);

            gradientTab = createTabView();
            gradientTab.setText(R.string.input_text_color_background_gradient);
            gradientTab.setOnClickListener(this::onGradientClick);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params2.leftMargin = ResourceUtils.getDimenPixels(R.dimen.space_10);
            params2.gravity = Gravity.CENTER_VERTICAL;
            addView(gradientTab, params2);
        }

        private void onSolidClick(View view) {
            selectSolidTab(BgColorLayout.this);
        }

        private void onGradientClick(View view) {
            selectGradientTab(BgColorLayout.this);
        }

        public final TextView createTabView() {
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimenPixels(R.dimen.space_16));
            textView.setTextColor(ResourceUtils.getColor(R.color.text_color));
            textView.setBackgroundResource(R.drawable.input_text_color_title_bg);
            int top = ResourceUtils.getDimenPixels(R.dimen.space_4);
            int left = ResourceUtils.getDimenPixels(R.dimen.space_8);
            textView.setPadding(left, top, left, top);

            return textView;
        }

        public void setSelectedTab(boolean isSolidTab) {
            solidTab.setSelected(isSolidTab);
            gradientTab.setSelected(!isSolidTab);
        }
    }

    public static void selectGradientTab(BgColorLayout layout) {
        layout.showGradientList();
    }

    public static void selectSolidTab(BgColorLayout layout) {
        layout.showSolidList();
    }

    /**
     * Null views and views without a parent are ignored.
     */
    public final void detachFromParent(View view) {
        if (view == null) {
            return;
        }

        if (view.getParent() != null) {
            ((ViewGroup)view.getParent()).removeView(view);
        }
    }

    public interface OnColorChangeListener {
        void onColorChanged(GroupItem item);
    }

    /**
     * The new size reaches the edit list at once. Solid and gradient lists pick it up only when
     * they are rebuilt.
     */
    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;

        if (editLayout != null) {
            editLayout.setItemSize(itemSize);
        }
    }

    public void setListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;

        if (editLayout != null) {
            editLayout.setRoundRadius(roundRadius);
        }
    }

    public void setShape(boolean shape) {
        if (this.shape == shape) {
            return;
        }

        this.shape = shape;

        if (editLayout != null) {
            editLayout.setShape(shape);
        }
    }

    /**
     * Keeps the item by reference, without copying it, so item must be non-null. A primary child
     * with fill content selects edit mode; anything else shows the tabs and the solid list.
     */
    public void setupLayout(GroupItem item) {
        this.pattern = item;

        GradientFill primaryChild = item.getPrimaryChild();

        detachFromParent(editLayout);

        // if primary child has content, then edit mode
        if (primaryChild != null && primaryChild.hasFillContent()) {
            showEditLayout();
        } else {
            // add tab switcher
            addTabSwitcher();
            // show solid list
            showSolidList();
        }
    }

    public final void applyPattern(GradientItem item) {
        // a transparent item clears the primary child
        if (item.isTransparent()) {
            pattern.clearPrimaryChild();
        } else {
            GradientFill child = pattern.getPrimaryChild();
            if (child == null) {
                child = new GradientFill();
                pattern.addChild(child);
            }
            child.setGradientColors(item.orientation, item.colors);
        }
        if (editLayout != null) {
            editLayout.refresh();
        }
        if (listener != null) {
            listener.onColorChanged(pattern);
        }
    }

    /**
     * The request goes out through MessageDispatcher, and the picked colour comes back through
     * applySolidColor. The picker starts on the current colour when there is one.
     */
    public final void openSolidPicker() {
        ColorPickerRequest request = new ColorPickerRequest();
        request.type = 2;
        request.offset = 0;
        request.pickerEnabled = false;
        request.prepare();
        request.listener = this::applySolidColor;
        StickerText text = this.pattern.getPrimaryChild();
        if (text != null && text.hasColor()) {
            request.color = text.getColors()[0];
        }

        Message message = Message.obtain();
        message.what = ColorPickerMessages.SOLID_PICKER;
        message.obj = request;

        MessageDispatcher.getInstance().sendMessage(message);
    }

    /**
     * The picked gradient comes back through applyPattern. The picker is seeded with the current
     * gradient when the fill has one.
     */
    public final void openGradientPicker() {
        GradientPickerRequest request = new GradientPickerRequest();
        request.type = 2;
        request.offset = 0;
        request.prepare();
        request.listener = this::applyPattern;

        StickerText text = this.pattern.getPrimaryChild();
        if (text != null && text.hasGradient()) {
            request.gradient = new GradientItem(text.getGradientOrientation(), text.getColors());
        }

        Message message = Message.obtain();
        message.what = ColorPickerMessages.GRADIENT_PICKER;
        message.obj = request;

        MessageDispatcher.getInstance().sendMessage(message);
    }
}
