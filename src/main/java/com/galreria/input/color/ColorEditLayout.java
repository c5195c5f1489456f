/*
 * A horizontal RecyclerView of fill swatches for a GroupItem. setData fills the items list in one
 * of two modes. Edit mode shows a clear swatch and the primary fill. List mode shows each child,
 * with a shadow swatch before any child that has a shadow. ColorAdapter reads items and the size,
 * shape and radius fields through static accessors. Each bound view is tagged with its
 * ColorSelection, and onClick hands that selection to the OnItemClickListener.
 */
package com.galreria.input.color;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decor.EdgeSpacingDecoration;
import app.sticker.GroupItem;
import app.sticker.GradientFill;
import app.sticker.StickerText;

import com.galreria.color.color.ColorView;
import com.galreria.input.R;

import java.util.ArrayList;

import resource.ResourceUtils;

/**
 * Layout display color item list.
 */
@SuppressLint("NotifyDataSetChanged")
class ColorEditLayout extends RecyclerView implements View.OnClickListener {

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ColorView colorView;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            colorView = (ColorView) itemView;
        }

        /**
         * The tag is what onClick reads to find the selection. Size, shape and radius are
         * reapplied on every bind, so after notifyDataSetChanged a change of itemSize, say from 40
         * to 48 px, gives each rebound view a 48 by 48 size.
         */
        public void bind(ColorSelection selection, OnClickListener listener) {
            colorView.setTag(selection);
            colorView.setOnClickListener(listener);
            colorView.setOval(ColorEditLayout.isShape(ColorEditLayout.this));
            colorView.setRoundRadius(ColorEditLayout.getRoundRadius(ColorEditLayout.this));
            colorView.setEnableStroke(true);
            ViewGroup.LayoutParams params = colorView.getLayoutParams();
            params.width = ColorEditLayout.getItemSize(ColorEditLayout.this);
            params.height = params.width;
            colorView.setLayoutParams(params);
            // Type 4 is the clear swatch, type 2 draws the fill's gradient, and type 3 draws only
            // the shadow colour. Any other type shows the fill itself.
            boolean isEditStyle = selection.type == 4;
            if (isEditStyle) {
                colorView.setEnableChecked(false);
                colorView.setEnableTransparentBg(false);
                colorView.setBitmap(R.drawable.input_color_clear_icon);
                colorView.setGradient(null);
            } else {
                colorView.setEnableChecked(true);
                colorView.setCheckIcon(ResourceUtils.getBitmap(R.drawable.input_color_edit_icon));
                colorView.setEnableTransparentBg(true);
                colorView.setBitmap(null);
                StickerText item = selection.color;
                if (selection.type == 2) {
                    colorView.setGradient(item.getGradientOrientation(), item.getColors());
                } else if (selection.type == 3) {
                    colorView.setColor(item.getShadowColor());
                } else {
                    // A fill with colours is drawn through setGradient with its colour list. A
                    // fill without colours falls back to its texture bitmap.
                    if (item.hasColor()) {
                        colorView.setGradient(item.getGradientOrientation(), item.getColors());
                    } else {
                        colorView.setBitmap(item.getTexture());
                    }
                }
            }
        }
    }

    public class ColorAdapter extends RecyclerView.Adapter<ColorViewHolder> {

        @NonNull
        @Override
        public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ColorView colorView = new ColorView(ColorEditLayout.this.getContext());
            // The item size is set into the layout params when the holder is created and on bind.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ColorEditLayout.getItemSize(ColorEditLayout.this),
                    ColorEditLayout.getItemSize(ColorEditLayout.this));
            colorView.setLayoutParams(params);
            return new ColorViewHolder(colorView);
        }

        @Override
        public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
            holder.bind(ColorEditLayout.getItems(ColorEditLayout.this).get(position), ColorEditLayout.this);
        }

        @Override
        public int getItemCount() {
            return ColorEditLayout.getItems(ColorEditLayout.this).size();
        }
    }

    public final ColorAdapter adapter;
    /**
     * The adapter reads this list directly, so every change must be followed by
     * notifyDataSetChanged, as showEditItems and loadItems do.
     */
    public final ArrayList<ColorSelection> items = new ArrayList<>();

    public int itemSize;
    public int roundRadius;
    public boolean shape;

    public OnItemClickListener listener;

    public ColorEditLayout(Context context) {
        this(context, null);
    }

    public ColorEditLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorEditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(llm);

        int space = ResourceUtils.getDimenPixels(R.dimen.space_10);
        addItemDecoration(new EdgeSpacingDecoration(space));

        adapter = new ColorAdapter();
        setAdapter(adapter);

        // These defaults use the same space_40 and space_4 dimensions as BgColorLayout.
        itemSize = ResourceUtils.getDimenPixels(R.dimen.space_40);
        roundRadius = ResourceUtils.getDimenPixels(R.dimen.space_4);
        shape = false;
    }

    /**
     * Static accessors that the inner adapter and view holder use to read this layout's state.
     */
    public static ArrayList<ColorSelection> getItems(ColorEditLayout layout) {
        return layout.items;
    }

    public static int getItemSize(ColorEditLayout layout) {
        return layout.itemSize;
    }

    public static boolean isShape(ColorEditLayout layout) {
        return layout.shape;
    }

    public static int getRoundRadius(ColorEditLayout layout) {
        return layout.roundRadius;
    }

    /**
     * Rebinds every item without rebuilding the list, so swatches redraw after their StickerText
     * objects are changed in place.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void setRoundRadius(int roundRadius) {
        if (this.roundRadius == roundRadius) {
            return;
        }

        this.roundRadius = roundRadius;
        adapter.notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        // Views whose tag is not a ColorSelection are ignored.
        if (tag instanceof ColorSelection) {
            ColorSelection colorData = (ColorSelection) tag;
            if (listener != null) {
                listener.onItemClick(colorData);
            }
        }
    }

    /**
     * Always exactly two entries: the clear swatch (type 4) first, then the given child as type 2.
     */
    public final void showEditItems(GradientFill child) {
        items.clear();
        ColorSelection data = new ColorSelection();
        data.type = 4;
        items.add(data);

        data = new ColorSelection();
        data.type = 2;
        data.color = child;
        items.add(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Set data and refresh layout.
     *
     * @param group edit data, ignored when null.
     * @param isEditMode true then show edit mode, otherwise show selected mode.
     */
    public void setData(GroupItem group, boolean isEditMode) {
        // A null group is ignored, so the list keeps whatever it showed before.
        if (group == null) {
            return;
        }

        if (isEditMode) {
            showEditItems(group.getPrimaryChild());
        } else {
            loadItems(group.getChildren());
        }
    }

    /**
     * A shadow entry (type 3) comes right before its child, and every child gets its own entry.
     * For example, children [A with shadow, B] give [shadow of A, A, B].
     */
    public final void loadItems(ArrayList<StickerText> children) {
        items.clear();
        for (int i = 0, length = children.size(); i < length; i++) {
            StickerText item = children.get(i);
            if (item.hasShadow()) {
                ColorSelection data = new ColorSelection();
                data.type = 3;
                data.color = item;
                items.add(data);
            }
            ColorSelection data = new ColorSelection();
            data.color = item;
            items.add(data);
        }

        adapter.notifyDataSetChanged();
    }

    public void setItemSize(int itemSize) {
        // An unchanged value returns early, which avoids a full rebind; setShape and
        // setRoundRadius follow the same rule.
        if (this.itemSize == itemSize) {
            return;
        }

        this.itemSize = itemSize;
        adapter.notifyDataSetChanged();
    }

    public void setShape(boolean shape) {
        if (this.shape == shape) {
            return;
        }

        this.shape = shape;
        adapter.notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(ColorSelection item);
    }
}
