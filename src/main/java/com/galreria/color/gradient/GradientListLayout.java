/*
 * Shows GradientItem swatches through an inner adapter that binds each item to a ColorView and
 * uses the layout itself as the click listener. setupLayout copies a new list in and refreshes the
 * rows. A tap marks only the tapped item as highlighted, refreshes every row and then tells the
 * listener. Item size, shape and corner radius come from ListLayout and are read again on every
 * bind.
 */
package com.galreria.color.gradient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.galreria.color.ListLayout;
import com.galreria.colors.R;
import com.galreria.color.color.ColorView;

import java.util.ArrayList;

import app.colorpicker.GradientItem;
import app.colorpicker.GradientSelectListener;
import resource.ResourceUtils;

/**
 * Gradient swatches in a list or grid; a tap highlights the item and reports it.
 */
@SuppressLint("NotifyDataSetChanged")
public class GradientListLayout extends ListLayout {
    public final ArrayList<GradientItem> items = new ArrayList<>();
    public final GradientAdapter adapter;
    public GradientSelectListener listener;
    // swatches that may be transparent show a checkerboard
    public boolean hasAlpha;
    // decoded once and shared by every swatch, as ColorListLayout keeps its check icon
    public final Bitmap checkIcon = ResourceUtils.getBitmap(R.drawable.color_mask_checked_white);

    public GradientListLayout(Context context) {
        this(context, null);
    }

    public GradientListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateLayoutManager();
        adapter = new GradientAdapter();
        setAdapter(adapter);
    }

    public boolean isShape() {
        return isOval();
    }

    public void setHasAlpha(boolean hasAlpha) {
        this.hasAlpha = hasAlpha;
        // hasAlpha affects every bound row's checkerboard, so all rows are refreshed.
        adapter.notifyDataSetChanged();
    }

    public void setListener(GradientSelectListener listener) {
        this.listener = listener;
    }

    public void setupLayout(ArrayList<GradientItem> list) {
        items.clear();
        // The entries are copied, so later changes to the caller's list do not reach the adapter
        // until setupLayout runs again.
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Only views bound by the adapter carry a GradientItem tag; any other click is ignored.
        if (!(tag instanceof GradientItem)) {
            return;
        }
        for (GradientItem item : items) {
            // Compared by identity: every other item is cleared, so at most one stays highlighted
            // even when two items hold equal colours.
            item.highlighted = item == tag;
        }
        // A whole-list refresh redraws both the old check mark and the new one.
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onItemSelected((GradientItem) tag);
        }
    }

    public class GradientHolder extends ViewHolder {
        public final ColorView colorView;

        public GradientHolder(ColorView view) {
            super(view);
            colorView = view;
        }
    }

    public class GradientAdapter extends Adapter<GradientHolder> {
        @NonNull
        @Override
        public GradientHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ColorView view = new ColorView(getContext());
            // This starting size is only provisional, because each bind rewrites width and height
            // from itemSize.
            view.setLayoutParams(new MarginLayoutParams(itemSize, itemSize));
            view.setCheckIcon(checkIcon);
            return new GradientHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull GradientHolder holder, int position) {
            GradientItem item = items.get(position);
            ColorView view = holder.colorView;
            view.setTag(item);
            view.setOnClickListener(GradientListLayout.this);
            // Width and height are rewritten in place on each bind from the current itemSize, so
            // recycled views pick up a changed size.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = itemSize;
            params.height = itemSize;
            view.setOval(isOval());
            view.setRoundRadius(getRoundRadius());
            // Type 1 items are gradients; items of any other type show the checkerboard, and so
            // does every item while hasAlpha is set.
            view.setEnableTransparentBg(hasAlpha || item.type != 1);
            view.setEnableStroke(true);
            view.setEnableChecked(item.highlighted);
            // Items that are not gradients pass null colours, which clears the fill, so only the
            // checkerboard and the border show; a type 1 item with one colour gets a solid fill.
            view.setGradient(item.type == 1 ? item.orientation : null, item.type == 1 ? item.colors : null);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
