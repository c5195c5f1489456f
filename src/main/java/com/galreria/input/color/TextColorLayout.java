package com.galreria.input.color;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.message.MessageDispatcher;
import app.sticker.GroupItem;
import app.sticker.StickerText;
import app.colorpicker.GradientItem;
import app.colorpicker.GradientPresets;

import colorpicker.ColorItem;
import colorpicker.ColorPickerPanel;
import colorpicker.ColorPresets;

import com.galreria.color.color.ColorListLayout;
import com.galreria.color.pattern.PatternDialog;
import com.galreria.color.pattern.PatternItem;
import com.galreria.input.R;

import java.util.ArrayList;
import java.util.List;

import resource.ResourceUtils;

import picker.ColorPickerMessages;
import picker.ColorPickerRequest;
import picker.PatternRequest;

import static config.PanelConfig.PICKER_HEIGHT;

/**
 * A layout for selecting text colors.
 */
public class TextColorLayout extends LinearLayout implements ColorEditLayout.OnItemClickListener {

    /**
     * Holds exactly one content view at a time, swapped by setContent.
     */
    public final FrameLayout container;

    public ColorEditLayout editLayout;

    public OnColorSelectedListener listener;

    /**
     * Group being edited. Listeners receive this whole group, not the single layer that changed.
     */
    public GroupItem target;

    public int itemSize;

    public int roundRadius;

    public boolean shape;

    public TextColorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextColorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        TextView tv = new TextView(context);
        tv.setTextColor(ResourceUtils.getColor(R.color.text_color));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimen(R.dimen.space_16));
        tv.setText(R.string.input_text_color_color);
        tv.getPaint().setFakeBoldText(true);
        addView(tv, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        container = new FrameLayout(context);
        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = ResourceUtils.getDimen(R.dimen.space_10);
        addView(container, lp);

        itemSize = ResourceUtils.getDimen(R.dimen.space_40);
        roundRadius = ResourceUtils.getDimen(R.dimen.space_8);
        shape = false;
    }

    @Override
    public void onItemClick(ColorSelection item) {
        StickerText sticker = item.color;
        if (item.type == 3) {
            showGradientPicker(sticker, true);
        } else {
            if (sticker.hasColor()) {
                if (sticker.hasGradient()) {
                    showGradientEditor(sticker);
                } else {
                    showGradientPicker(sticker, false);
                }
            } else {
                showPickerDialog(sticker);
            }
        }
    }

    public final void setContent(View v) {
        // addView throws if the child still has a parent, so v is detached from any previous
        // parent first.
        if (v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        container.removeAllViews();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        container.addView(v, lp);
    }

    public void setColor(GroupItem content) {
        // The old target's selection is cleared before switching. A null target stops here and
        // leaves the container showing its previous content.
        if (this.target != null) {
            this.target.clearSelection();
        }
        this.target = content;
        if (target == null) return;

        // The edit layout is created once and reused. Size, radius and shape are reapplied on
        // every call so later setter changes take effect.
        if (editLayout == null) {
            editLayout = new ColorEditLayout(getContext());
            editLayout.setListener(this);
        }
        editLayout.setItemSize(itemSize);
        editLayout.setRoundRadius(roundRadius);
        editLayout.setShape(shape);
        editLayout.setData(content, false);
        setContent(editLayout);
    }

    public void setListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public void setPatternData(GroupItem content) {
        // Only the first child layer is edited, so content must have at least one child or get(0)
        // throws.
        this.target = content;
        List<StickerText> list = content.getChildren();
        StickerText text = list.get(0);

        ColorListLayout layout = new ColorListLayout(getContext());
        layout.setShape(false);
        layout.setItemSize(itemSize);
        layout.setRoundRadius(roundRadius);
        // This later call decides the shape, so the setShape(false) above has no lasting effect.
        layout.setShape(shape);

        layout.setInterceptPicker(true);
        ArrayList<ColorItem> options = new ArrayList<>();
        ColorPresets.fillColors(false, options);
        layout.setColors(-1, options);
        layout.setListener(color -> applyColor(color, text, false));
        setContent(layout);
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
        if (editLayout != null) {
            editLayout.setItemSize(itemSize);
        }
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
        if (editLayout != null) {
            editLayout.setRoundRadius(roundRadius);
        }
    }

    public void setShape(boolean shape) {
        this.shape = shape;
        if (editLayout != null) {
            editLayout.setShape(shape);
        }
    }

    public interface OnColorSelectedListener {
        void onColorSelected(GroupItem item);
    }

    /**
     * With shadow true, the pick goes to the layer's shadow color instead of its main color. The
     * panel starts at the layer's first color, so getColors() must not be empty.
     */
    public final void showGradientPicker(StickerText first, boolean shadow) {
        ColorPickerPanel panel = new ColorPickerPanel(getContext());
        panel.setItemSize(itemSize);
        panel.setShape(shape);
        panel.setInterceptPicker(true);
        panel.setRoundRadius(roundRadius);
        panel.setPickerHeight(PICKER_HEIGHT);
        panel.setColorSelectListener(item -> applyColor(item, first, shadow));
        ArrayList<ColorItem> options = new ArrayList<>();
        ColorPresets.fillColors(false, options);
        panel.setColors(first.getColors()[0], options, false);
        panel.show();
    }

    public final void applyColor(ColorItem item, StickerText sticker, boolean shadow) {
        // A "none" item applies no color. It opens the full color picker for a custom value
        // instead.
        if (item.isNone()) {
            showColorPicker(sticker, shadow);
        } else {
            applyColorValue(item.color, sticker, shadow);
        }
    }

    public final void applyColorValue(int color, StickerText sticker, boolean shadow) {
        if (shadow) {
            sticker.setShadowColor(color);
        } else {
            sticker.setColor(color);
        }

        // The edit layout is refreshed so its swatches show the new color before listeners are
        // told.
        if (editLayout != null) {
            editLayout.refresh();
        }
        if (listener != null) {
            listener.onColorSelected(target);
        }
    }

    /**
     * The picker is requested through the message dispatcher rather than shown here. The color
     * arrives later through request.listener.
     */
    public final void showColorPicker(StickerText first, boolean shadow) {
        ColorPickerRequest request = new ColorPickerRequest();
        request.type = 2;
        request.offset = 0;
        request.enabled = false;
        request.build();
        request.listener = color -> applyColorValue(color, first, shadow);

        Message message = Message.obtain();
        message.what = ColorPickerMessages.SHOW_COLOR_PICKER;
        message.obj = request;
        MessageDispatcher.getInstance().sendMessage(message);
    }

    public final void showGradientEditor(StickerText first) {
        // Choosing a solid entry in this panel opens the pattern picker. Any other entry replaces
        // the layer's gradient directly.
        app.colorpicker.ColorPickerPanel picker = new app.colorpicker.ColorPickerPanel(getContext());
        picker.setItemSize(itemSize);
        picker.setShape(shape);
        picker.setInterceptPicker(true);
        picker.setRoundRadius(roundRadius);
        picker.setPanelHeight(PICKER_HEIGHT);
        picker.setListener(item -> applyPatternColor(item, first));
        ArrayList<GradientItem> options = new ArrayList<>();
        GradientPresets.populate(false, options);
        picker.setItems(options);
        picker.show();
    }

    public final void applyPatternColor(GradientItem item, StickerText sticker) {
        if (item.isSolid()) {
            showPatternPicker(sticker);
        } else {
            applyGradientColor(item, sticker);
        }
    }

    public final void applyGradientColor(GradientItem item, StickerText sticker) {
        // Overwrites the layer's orientation and colors with those of the picked gradient.
        sticker.setGradientColors(item.orientation, item.colors);
        if (editLayout != null) editLayout.refresh();
        if (listener != null) listener.onColorSelected(target);
    }

    public final void showPatternPicker(StickerText first) {
        PatternRequest request = new PatternRequest();
        request.type = 2;
        request.offset = 0;
        // The request is seeded with the layer's current orientation and colors as the starting
        // gradient.
        GradientItem item = new GradientItem(first.getGradientOrientation(), first.getColors());
        request.item = item;
        request.listener = item1 -> applyPatternPick(first, item1);
        Message message = Message.obtain();
        message.what = ColorPickerMessages.SHOW_PATTERN_PICKER;
        message.obj = request;
        MessageDispatcher.getInstance().sendMessage(message);
    }

    private void applyPatternPick(StickerText sticker, GradientItem item) {
        applyGradientColor(item, sticker);
    }

    public final void showPickerDialog(StickerText sticker) {
        // A picked pattern replaces the layer's fill with a bitmap texture loaded from the
        // pattern's resource id.
        PatternDialog pickerDialog = new PatternDialog(getContext());
        pickerDialog.applyItemSize(itemSize);
        pickerDialog.setCircleShape(shape);
        pickerDialog.setCornerRadius(roundRadius);
        pickerDialog.setLockEnabled(false);
        pickerDialog.setPanelHeight(PICKER_HEIGHT);
        pickerDialog.setPatternListener(item -> applyPickerColor(sticker, item));
        pickerDialog.show();
    }

    private void applyPickerColor(StickerText sticker, PatternItem item) {
        Bitmap texture = ResourceUtils.getBitmap(item.resId);
        sticker.setTexture(texture);
        editLayout.refresh();
        if (listener != null) listener.onColorSelected(target);
    }
}
