/*
 * Shows one home entrance tile. After inflation it finds its icon, title and subtitle views, and
 * bind copies a HomeItem's icon, colors, texts and background onto them. A click anywhere on the
 * tile is passed, with the bound item, to the listener.
 */
package com.galreria.photo.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galreria.umeng.R;

import resource.ResourceUtils;

public class EntranceLayout extends RelativeLayout {
    public ImageView icon;
    public TextView titleView;
    public TextView subtitleView;
    public HomeItem item;
    public HomeItemListener listener;

    public EntranceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Clicks are ignored until a listener is set; item is whatever bind last stored, so it is null
     * if bind never ran.
     */
    private void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    public void bind(HomeItem item) {
        this.item = item;
        icon.setImageResource(item.iconRes);
        // The same title color is given for both states, so the icon tint always matches the title
        // in any view state.
        ColorStateList list = ResourceUtils.getStateList(item.titleColor, item.titleColor);
        icon.setImageTintList(list);
        titleView.setTextColor(item.titleColor);
        titleView.setText(item.titleRes);

        subtitleView.setTextColor(item.subtitleColor);
        subtitleView.setText(item.subtitleRes);

        setBackground(item.background);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The child views are looked up here because bind writes to them; calling bind before
        // inflation finishes would hit null fields.
        icon = (ImageView) findViewById(R.id.icon);
        titleView = (TextView) findViewById(R.id.title);
        subtitleView = (TextView) findViewById(R.id.subtitle);
        setOnClickListener(this::onClick);
    }

    public void setListener(HomeItemListener listener) {
        this.listener = listener;
    }

    public EntranceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
