/*
 * Shows the home items in a vertical two-column grid. A HomeAdapter turns each HomeItem into
 * either a full-width banner row (viewType 1) or an entrance tile (any other viewType), and
 * SpacingDecoration spaces them. The listener must be set before views are created, because
 * onCreateViewHolder hands it to each new banner and tile. The layout keeps the latest banner view
 * so its host can start and stop banner cycling.
 */
package com.galreria.photo.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galreria.photo.banner.BannerLayout;
import com.galreria.umeng.R;

import java.util.ArrayList;

import resource.ResourceUtils;

@SuppressLint("NotifyDataSetChanged")
class HomeLayout extends RecyclerView {
    public final HomeAdapter adapter;
    public BannerLayout bannerLayout;
    public HomeItemListener listener;

    /**
     * These offsets assume the banner sits at position 0 and the tiles fill the two columns in
     * pairs after it.
     */
    public static class SpacingDecoration extends ItemDecoration {
        public int bottomSpacing;
        public int columnGap;

        public void setSpacing(int bottomSpacing, int columnGap) {
            this.bottomSpacing = bottomSpacing;
            this.columnGap = columnGap;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull State state) {
            // For a view being removed this can be NO_POSITION (-1), and since -1 % 2 is -1 in
            // Java, such a view takes the right-column branch.
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.left = outRect.right = outRect.top = 0;
                outRect.bottom = bottomSpacing;
            } else {
                // After the banner, odd positions land in the left column and even ones in the
                // right, each with half the gap on its inner side. For example, a gap of 16 gives
                // 8 to the right of position 1 and 8 to the left of position 2, 16 in total
                // between them.
                if (position % 2 == 1) {
                    outRect.left = 0;
                    outRect.right = columnGap / 2;
                } else {
                    outRect.left = columnGap / 2;
                    outRect.right = 0;
                }
                outRect.top = 0;
                outRect.bottom = columnGap;
            }
        }
    }

    public static class HomeViewHolder extends RecyclerView.ViewHolder {

        public HomeViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The default does nothing; the banner row gets its data once when it is created, so
         * rebinding leaves it untouched.
         */
        public void bind(HomeItem item) {

        }
    }

    public static class BannerViewHolder extends HomeViewHolder {

        public BannerViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(HomeItem item) {

        }
    }

    public static class EntranceViewHolder extends HomeViewHolder {
        public final EntranceLayout entranceLayout;

        public EntranceViewHolder(View itemView) {
            super(itemView);
            entranceLayout = (EntranceLayout) itemView;
        }

        @Override
        public void bind(HomeItem item) {
            entranceLayout.bind(item);
        }
    }

    public class HomeAdapter extends RecyclerView.Adapter<HomeViewHolder> {
        public final LayoutInflater inflater;
        public final ArrayList<HomeItem> items = new ArrayList<>();

        public HomeAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void onBindViewHolder(@NonNull HomeViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @NonNull
        @Override
        public HomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A newly created banner view stops the one held before and replaces it, so stopBanner
            // and startBanner act only on the newest banner.
            if (viewType == 1) {
                BannerLayout bannerView = (BannerLayout) inflater.inflate(R.layout.item_banner, parent, false);
                if (bannerLayout != null) {
                    bannerLayout.stop();
                }
                bannerLayout = bannerView;
                bannerView.setListener(listener);
                bannerView.setRoundRadius(ResourceUtils.getDimen(R.dimen.space_20));
                // The banner data comes from the shared HomeData list, not from the HomeItem at
                // this position.
                bannerView.setBannerList(com.galreria.photo.home.HomeData.getBanners());
                return new BannerViewHolder(bannerView);
            } else {
                EntranceLayout entranceView = (EntranceLayout) inflater.inflate(R.layout.item_entrance, parent, false);
                entranceView.setListener(listener);
                return new EntranceViewHolder(entranceView);
            }
        }

        /**
         * The items are copied, so later changes to the caller's list are not seen until the next
         * call; notifyDataSetChanged then rebinds every row.
         */
        public void replaceItems(ArrayList<HomeItem> homeItems) {
            items.clear();
            items.addAll(homeItems);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).viewType;
        }
    }

    public HomeLayout(Context context) {
        this(context, null);
    }

    public void stopBanner() {
        if (bannerLayout != null) {
            bannerLayout.stop();
        }
    }

    public void startBanner() {
        if (bannerLayout != null) {
            bannerLayout.start();
        }
    }

    public void setListener(HomeItemListener listener) {
        this.listener = listener;
    }

    public void setupLayout(ArrayList<HomeItem> items) {
        adapter.replaceItems(items);
    }

    public HomeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The banner row spans both columns
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A span of 2 out of 2 makes the banner fill a whole row, while each tile takes
                // one column.
                return (adapter.getItemViewType(position) == 1) ? 2 : 1;
            }
        });
        setLayoutManager(layoutManager);

        SpacingDecoration spacingDecoration = new SpacingDecoration();
        spacingDecoration.setSpacing(ResourceUtils.getDimen(R.dimen.space_30), ResourceUtils.getDimen(R.dimen.space_16));
        addItemDecoration(spacingDecoration);

        // The span lookup above reads adapter only during layout, by which time this assignment
        // has run.
        adapter = new HomeAdapter(context);
        setAdapter(adapter);
    }
}
