/*
 * Shows a palette of color swatches on top of ListLayout and reports the chosen color to an
 * OnColorSelectedListener. Callers load the palette with setColors, setColorsAndSelect, setColor
 * or setupLayout, which differ in whether they mark a match, fire the callback and scroll to it. A
 * tap reaches onClick through the swatch's tag and goes to selectColor, which moves the selected
 * flag and either reports the item or, for a picker entry, sends a show-picker message through
 * MessageDispatcher whose callback later reports the picked color. selectedColor is shared across
 * all these paths and seeds the picker.
 */
package com.galreria.color.color;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.galreria.color.ListLayout;
import com.galreria.colors.R;

import java.util.ArrayList;

import app.util.RecyclerViewUtils;

import app.picker.ColorPickerMessages;
import app.picker.ColorPickerRequest;

import app.message.MessageDispatcher;

import colorpicker.ColorItem;
import colorpicker.OnColorSelectedListener;

import resource.ResourceUtils;

/**
 * 颜色选择
 */
@SuppressLint("NotifyDataSetChanged")
public class ColorListLayout extends ListLayout {
    protected final ColorAdapter adapter;
    // 颜色列表
    private final ArrayList<ColorItem> colors = new ArrayList<>();

    // 颜色取色器是否展示透明通道
    private boolean enableAlphaSlider = true;
    /**
     * Neither icon setter rebinds; a new icon shows when cells are next bound.
     */
    private Bitmap checkIcon;
    private Bitmap pickerIcon;

    private OnColorSelectedListener listener;
    private ColorItem selectedItem;
    /**
     * Last chosen color from any path, including the picker; it is the starting color when the
     * picker opens.
     */
    private int selectedColor = Color.WHITE;

    public ColorListLayout(Context context) {
        this(context, null);
    }

    public ColorListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Builds the default horizontal row before the adapter is attached, since the base
        // constructor sets no layout manager.
        updateLayoutManager();
        adapter = new ColorAdapter();
        setAdapter(adapter);
    }

    // 根据颜色，滚动到指定位置
    private void scrollToColorIndex(int pos) {
        RecyclerViewUtils.scrollToCenter(this, pos);
    }

    private void scrollToSelectedIndex(int pos) {
        RecyclerViewUtils.scrollToCenter(this, pos);
    }

    /**
     * The picked color is reported as a fresh ColorItem that isn't in colors, so no swatch flag
     * changes and the list isn't rebound.
     */
    private void onPickerColorSelected(int color) {
        selectedColor = color;
        if (listener != null) {
            ColorItem colorItem = new ColorItem();
            colorItem.color = color;
            colorItem.selected = true;
            listener.onColorSelected(colorItem);
        }
    }

    public void setCheckIcon(int resId) {
        checkIcon = ResourceUtils.getBitmap(resId);
    }

    /**
     * 设置选中的颜色，如果colors里能找到对应的选中项，则选中
     * @param color 选中的颜色
     * @param colors 颜色列表
     * @param selected 是否触发回调
     */
    public void setColorsAndSelect(int color, ArrayList<ColorItem> colors, boolean selected) {
        // An empty list is ignored and keeps the current palette and color.
        if (colors.isEmpty()) {
            return;
        }

        selectedColor = color;
        selectedItem = null;

        int index = 0;
        // No break: every matching non-none entry is flagged and the last match sets index and
        // selectedItem. Example: colors [red, white, blue, white] with white flags entries 1 and 3
        // and gives index 3; with no match index stays 0 and selectedItem null.
        for (int i = 0; i < colors.size(); i++) {
            ColorItem colorItem = colors.get(i);
            if (colorItem.color == color && !colorItem.isNone()) {
                colorItem.selected = true;
                index = i;
                selectedItem = colorItem;
            } else {
                colorItem.selected = false;
            }
        }

        this.colors.clear();
        this.colors.addAll(colors);
        // 直接选择
        if (selectedItem != null && selected) {
            if (listener != null) {
                listener.onColorSelected(selectedItem);
            }
        }

        int pos = index;
        // Posted, so the scroll runs after the notify below even though it is written first.
        postDelayed(() -> {
            // 滚动到选中的颜色项目
            scrollToSelectedIndex(pos);
        }, 100);
        adapter.notifyDataSetChanged();
    }

    // 打开颜色取色器
    private void openColorPicker() {
        ColorPickerRequest request = new ColorPickerRequest();
        // mode and enableAlpha configure the picker, and the callback routes its result to
        // onPickerColorSelected.
        request.mode = 1;
        request.enableAlpha = enableAlphaSlider;
        request.color = selectedColor;
        request.callback = this::onPickerColorSelected;
        Message message = Message.obtain();
        message.what = ColorPickerMessages.MSG_SHOW_COLOR_PICKER;
        message.obj = request;
        // The picker is opened by whatever handles MSG_SHOW_COLOR_PICKER, not by this view.
        MessageDispatcher.getInstance().sendMessage(message);
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof ColorItem) {
            selectColor((ColorItem) tag);
        }
    }

    private void selectColor(ColorItem colorItem) {
        selectedColor = colorItem.color;
        // 更新当前选中项
        for (ColorItem item : colors) {
            item.selected = false;
        }
        // Items with visible false are never flagged, yet still become selectedItem and are
        // reported.
        if (colorItem.visible) {
            colorItem.selected = true;
        }
        selectedItem = colorItem;
        // 回调通知颜色被选中
        if (colorItem.type == 2) {
            // 拦截取色器时只回调，否则打开取色器
            if (interceptPicker) {
                if (listener != null) {
                    listener.onColorSelected(colorItem);
                }
            } else {
                openColorPicker();
            }
        } else {
            if (listener != null) {
                listener.onColorSelected(colorItem);
            }
        }
        // 刷新界面
        adapter.notifyDataSetChanged();
    }

    /**
     * 选中指定的颜色
     *
     * @param color 指定的颜色
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setColor(int color) {
        // 记录选中的颜色
        selectedColor = color;
        // 找到匹配项
        int sel = 0;
        // Same matching as setColorsAndSelect but on the current list; no callback fires, and
        // selectedItem keeps its old value when nothing matches.
        for (int i = 0; i < colors.size(); i++) {
            ColorItem colorItem = colors.get(i);
            if (colorItem.color == color && !colorItem.isNone()) {
                colorItem.selected = true;
                sel = i;
                selectedItem = colorItem;
            } else {
                colorItem.selected = false;
            }
        }

        int pos = sel;
        postDelayed(() -> {
            // 滚动到选中的颜色项目
            scrollToColorIndex(pos);
        }, 100);

        adapter.notifyDataSetChanged();
    }

    /**
     * 设置颜色列表
     * @param selectedColor 选中的颜色
     * @param colors 颜色列表
     */
    public void setColors(int selectedColor, ArrayList<ColorItem> colors) {
        // Always fires the callback when the color is found in the list.
        setColorsAndSelect(selectedColor, colors, true);
    }

    public void setCheckIcon(Bitmap checkIcon) {
        this.checkIcon = checkIcon;
    }

    /**
     * 设置是否展示透明度颜色
     *
     * @param enableAlphaSlider True 展示，False不展示
     */
    public void setEnableAlphaSlider(boolean enableAlphaSlider) {
        this.enableAlphaSlider = enableAlphaSlider;
    }

    public void setListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 设置取色器图标
     *
     * @param pickerIcon 取色器图标
     */
    public void setPickerIcon(Bitmap pickerIcon) {
        this.pickerIcon = pickerIcon;
    }

    /**
     * 设置颜色列表
     * @param colors 颜色列表
     */
    public void setupLayout(ArrayList<ColorItem> colors) {
        // Replaces the palette without touching flags, selectedColor or the scroll position; items
        // keep whatever selected flags they carry.
        this.colors.clear();
        this.colors.addAll(colors);
        // 刷新界面
        adapter.notifyDataSetChanged();
    }

    private class ColorViewHolder extends ViewHolder {
        private final ColorView colorView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            colorView = (ColorView) itemView;
        }

        public void bind(ColorItem item, OnClickListener listener) {
            colorView.setTag(item);
            colorView.setOnClickListener(listener);
            // Shape and radius come from the ListLayout settings at each bind, so setShape and
            // setRoundRadius take effect on rebind.
            colorView.setOval(isOval());
            colorView.setRoundRadius(getRoundRadius());
            colorView.setCheckIcon(checkIcon);
            // 根据选中状态设置状态
            colorView.setEnableChecked(item.selected);

            // None entries show an icon instead of a color: pickerIcon when set, otherwise the
            // built-in palette drawable.
            if (item.isNone()) {
                colorView.setEnableTransparentBg(false);
                colorView.setColors(null);
                colorView.setEnableStroke(false);
                if (pickerIcon != null) {
                    colorView.setBitmap(pickerIcon);
                } else {
                    colorView.setBitmap(R.drawable.color_palette_icon);
                }
            } else if (item.isPicker()) {
                // Picker entries draw only the transparent background, with no color, stroke or
                // bitmap.
                colorView.setEnableTransparentBg(true);
                colorView.setColors(null);
                colorView.setEnableStroke(false);
                colorView.setBitmap(null);
            } else {
                // 普通颜色
                colorView.setEnableTransparentBg(true);
                // Regular swatches get their color, the transparent background and a stroke, and
                // any bitmap left from reuse is cleared.
                colorView.setColor(item.color);
                colorView.setEnableStroke(true);
                colorView.setBitmap(null);
            }
        }
    }

    private class ColorAdapter extends Adapter<ColorViewHolder> {

        @NonNull
        @Override
        public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ColorView colorView = new ColorView(getContext());
            // Each cell is a square whose side is itemSize, read when the cell is created, not on
            // bind.
            colorView.setLayoutParams(new MarginLayoutParams(itemSize, itemSize));
            return new ColorViewHolder(colorView);
        }

        @Override
        public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
            holder.bind(colors.get(position), ColorListLayout.this);
        }

        @Override
        public int getItemCount() {
            return colors.size();
        }
    }
}
