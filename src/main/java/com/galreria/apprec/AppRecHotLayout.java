/*
 * Shows recommended apps as a fixed four-column grid of icons and reports the tapped app to a
 * listener. The caller fills the grid through setupHotLayout, which refills the list the inner
 * ArrayAdapter was built over and asks it to redraw. The adapter turns each entry into a reusable
 * cell that loads the app icon and carries a pulse animation. Taps go through the grid's item
 * click handler, which looks the app up by position and forwards it only when a listener has been
 * set.
 */
package com.galreria.apprec;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.image.request.ImageRequestBuilder;
import app.recommend.AppInfo;
import app.recommend.AppListener;
import app.recommend.AppTextHelper;

import com.galreria.framework.R;

import java.util.ArrayList;

import resource.ResourceUtils;

public class AppRecHotLayout extends GridView {
    /**
     * Backing list shared with the adapter, which was built over this same list, so it is changed
     * in place and never replaced.
     */
    private final ArrayList<AppInfo> items = new ArrayList<>();
    private AppListener appRecListener;
    private final AppRecAdapter adapter;

    public AppRecHotLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppRecHotLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Columns keep the width from space_60, and uniform stretching spreads leftover width into
        // the gaps, so icons keep their size on wide screens.
        setNumColumns(4);
        setColumnWidth(ResourceUtils.getDimen(R.dimen.space_60));
        setStretchMode(GridView.STRETCH_SPACING_UNIFORM);
        // A fully transparent selector removes the default highlight drawn behind a tapped cell.
        setSelector(new ColorDrawable(0x00000000));
        setVerticalSpacing(ResourceUtils.getDimen(R.dimen.space_16));

        adapter = new AppRecAdapter(context, items);
        setAdapter(adapter);

        setVerticalScrollBarEnabled(false);
        setVerticalFadingEdgeEnabled(false);
        setPadding(0, 0, 0, 0);


        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position maps straight into items, since the adapter reads from that list.
                AppInfo appInfo = adapter.getItem(position);
                if (appRecListener != null) {
                    appRecListener.onApp(appInfo);
                }
            }
        });
    }

    /**
     * 设置App推荐点击监听器
     *
     * @param appRecListener 点击监听器
     */
    public void setAppRecListener(AppListener appRecListener) {
        this.appRecListener = appRecListener;
    }

    /**
     * Replaces the whole content by copying the caller's entries into items, so later additions or
     * removals in appInfoList don't reach the grid until this is called again.
     */
    public void setupHotLayout(ArrayList<AppInfo> appInfoList) {
        items.clear();
        items.addAll(appInfoList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Grid cell: a vertical stack of a square icon sized by space_60 with a caption below it.
     */
    private static class AppRecItemView extends LinearLayout {
        private ImageView image;
        private TextView label;

        public AppRecItemView(Context context) {
            super(context);
            initViews();
        }

        private ScaleAnimation createPulseAnimation() {
            // Scales from 90% to full size around the horizontal centre and the top edge, so the
            // top stays put while the icon grows downward.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
            scaleAnimation.setInterpolator(new DecelerateInterpolator());
            scaleAnimation.setFillAfter(false);
            // Four repeats in reverse mode give five one-second passes (grow, shrink, grow,
            // shrink, grow), ending at full size after five seconds; fillAfter false drops the
            // transform once it ends.
            scaleAnimation.setRepeatCount(4);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setDuration(1000);
            return scaleAnimation;
        }

        private void initViews() {
            setOrientation(VERTICAL);
            image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The pulse is attached once, when the cell is built, not on each bind.
            image.setAnimation(createPulseAnimation());
            int tl = ResourceUtils.getDimen(R.dimen.space_60);
            LayoutParams layoutParams = new LayoutParams(tl, tl);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            addView(image, layoutParams);
            label = new TextView(getContext());
            label.setMaxLines(2);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimen(R.dimen.space_14));
            label.setTextColor(ResourceUtils.getColor(R.color.gray));
            label.setGravity(Gravity.CENTER_VERTICAL);
            int ls = ResourceUtils.getDimen(R.dimen.space_4);
            LayoutParams layoutParams2 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.leftMargin = ls;
            layoutParams2.rightMargin = ls;
            layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
            addView(label, layoutParams2);
        }

        /**
         * A null entry leaves a recycled cell showing whatever it was last bound to.
         */
        public void bind(AppInfo item) {
            if (item == null) {
                return;
            }
            // Icon is requested at 200 by 200 into image, replacing the previous one on a reused
            // cell.
            ImageRequestBuilder.fromModelWithSize(item.iconPath, 200, 200).intoView(image);
            String text = AppTextHelper.getText(getContext(), item, true);
            label.setText(text);
            // The caption text is set but the label is then hidden, so cells show only the icon.
            label.setVisibility(GONE);
        }
    }

    private class AppRecAdapter extends ArrayAdapter<AppInfo> {

        public AppRecAdapter(Context context, ArrayList<AppInfo> items) {
            // Resource id 0 is never inflated because getView builds the cells itself.
            super(context, 0, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AppRecItemView itemView;
            // Reuses convertView when the grid hands one back; every view this adapter creates is
            // an AppRecItemView, so the cast holds.
            if (convertView == null) {
                convertView = itemView = new AppRecItemView(getContext());
            } else {
                itemView = (AppRecItemView) convertView;
            }
            itemView.bind(getItem(position));
            return convertView;
        }
    }
}
