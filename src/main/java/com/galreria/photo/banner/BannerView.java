/*
 * One banner page: after inflation it binds its image, title, subtitle and action views, and
 * setupView fills them from a BannerItem. A click on the image or the action button reports that
 * item to the listener. Rounded corners come from an outline set in setRoundRadius.
 */
package com.galreria.photo.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galreria.umeng.R;

import app.banner.BannerClickListener;
import app.banner.BannerItem;

import outline.RoundOutlineProvider;

public class BannerView extends LinearLayout implements View.OnClickListener {

    public TextView titleView;
    public TextView subtitleView, actionView;
    public ImageView imageView;

    public int roundRadius;
    public BannerItem bannerItem;
    public BannerClickListener listener;

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        imageView = findViewById(R.id.banner_image);
        titleView = findViewById(R.id.banner_title);
        subtitleView = findViewById(R.id.banner_subtitle);
        actionView = findViewById(R.id.banner_action);
        actionView.setOnClickListener(this);
        imageView.setOnClickListener(this);
    }

    public void setupView(BannerItem item) {
        bannerItem = item;
        // The item's fields are used as resource ids as they stand. A zero image or title leaves
        // the previous content in place, which matters when this view is bound to another item,
        // while a zero subtitle hides that row.
        if (item.heightDp != 0) {
            imageView.setImageResource(item.heightDp);
        }
        if (item.styleId != 0) {
            titleView.setText(item.styleId);
        }
        if (item.widthDp != 0) {
            subtitleView.setVisibility(VISIBLE);
            subtitleView.setText(item.widthDp);
        } else {
            subtitleView.setVisibility(GONE);
        }
    }

    public void setRoundRadius(int radius) {
        if (roundRadius == radius) {
            return;
        }
        roundRadius = radius;
        // Same rule as the carousel: a positive radius means a rounded clip, otherwise the
        // background outline is used without clipping.
        if (roundRadius > 0) {
            setOutlineProvider(new RoundOutlineProvider(roundRadius));
            setClipToOutline(true);
        } else {
            setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            setClipToOutline(false);
        }
    }

    public void setListener(BannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // bannerItem is null until setupView runs, so an earlier click passes null.
            listener.onBannerClick(bannerItem);
        }
    }
}
