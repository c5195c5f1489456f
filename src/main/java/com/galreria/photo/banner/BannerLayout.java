/*
 * Auto-looping image carousel built on the youth Banner library, with a circle indicator at the
 * right and a page interval of 5000 ms. It owns one list that it shares with its adapter.
 * setBannerList refills that list in place, notifies the adapter and returns to the first page.
 * setRoundRadius clips the carousel to rounded corners and passes the radius on to the adapter.
 */
package com.galreria.photo.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;

import com.galreria.umeng.R;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;

import app.banner.BannerClickListener;
import app.banner.BannerItem;
import app.banner.PhotoBannerAdapter;

import outline.RoundOutlineProvider;

import resource.ResourceUtils;

@SuppressLint("NotifyDataSetChanged")
public class BannerLayout extends Banner<BannerItem, PhotoBannerAdapter> {

    public final ArrayList<BannerItem> bannerList;
    public final PhotoBannerAdapter bannerAdapter;

    public int roundRadius;

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bannerList = new ArrayList<>();
        // The adapter holds this same list instance, which is why setBannerList must change its
        // contents rather than replace it.
        bannerAdapter = new PhotoBannerAdapter(context, bannerList);
        setAdapter(bannerAdapter);
        setIndicator(new CircleIndicator(context));
        setIndicatorSelectedColor(ResourceUtils.getColor(R.color.pink));
        setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN,
                ResourceUtils.getDimension(R.dimen.space_70)));
        setLoopTime(5000);
    }

    public void setBannerList(ArrayList<BannerItem> list) {
        bannerList.clear();
        bannerList.addAll(list);
        bannerAdapter.notifyDataSetChanged();
        setCurrentItem(0);
    }

    public void setListener(BannerClickListener listener) {
        bannerAdapter.setListener(listener);
    }

    public void setRoundRadius(int radius) {
        if (roundRadius == radius) {
            return;
        }
        roundRadius = radius;
        // A positive radius clips the view to a rounded outline; zero or a negative value falls
        // back to the background outline without clipping.
        if (roundRadius > 0) {
            setOutlineProvider(new RoundOutlineProvider(roundRadius));
            setClipToOutline(true);
        } else {
            setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            setClipToOutline(false);
        }
        bannerAdapter.setRoundRadius(roundRadius);
    }
}
