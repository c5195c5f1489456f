/*
 * Couples a group row with a sticker list. When GroupLayout reports a picked group, the
 * StickerProvider supplies that group's configs, which fill StickerListLayout and toggle an
 * empty-state image. The children are found in onFinishInflate, so the setters must run after
 * inflation. setListener must also come before setupLayout, because picking a group calls the
 * provider.
 */
package com.galreria.sticker.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galreria.sticker.R;

import sticker.config.OnItemPickListener;
import sticker.config.StickerInfo;
import sticker.config.StickerConfig;
import sticker.config.StickerProvider;

import java.util.ArrayList;

public class StickerLayout extends LinearLayout implements OnItemPickListener {
    public StickerListLayout itemListLayout;
    public GroupLayout groupLayout;
    public ImageView emptyView;
    public StickerProvider listener;

    public StickerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onItemPicked(StickerInfo info) {
        // Needs the provider set, because it is called without a null check; the group's index
        // chooses its config list.
        ArrayList<StickerConfig> configs = listener.getConfigList(info.index);
        if (configs.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, so the empty image keeps its space in the layout.
            emptyView.setVisibility(View.INVISIBLE);
        }
        // Also called for an empty list, which clears the previous group's stickers.
        itemListLayout.setupLayout(configs);
    }

    public void refresh() {
        groupLayout.refresh();
        itemListLayout.refresh();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        groupLayout = findViewById(R.id.sticker_group_layout);
        itemListLayout = findViewById(R.id.sticker_list_layout);
        emptyView = findViewById(R.id.sticker_list_empty_view);
        groupLayout.setListener(this);
    }

    public StickerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setGroupBackground(int color) {
        groupLayout.setBackgroundColor(color);
    }

    public void setItemListBackground(int color) {
        itemListLayout.setBackgroundColor(color);
    }

    public void setListener(StickerProvider listener) {
        this.listener = listener;
        itemListLayout.setListener(listener);
    }

    public void setupLayout(ArrayList<StickerInfo> packages) {
        groupLayout.setupLayout(packages);
    }
}
