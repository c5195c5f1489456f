/*
 * Page that lists the recommended apps from AppRecManager in a vertical RecyclerView and opens the
 * store page of the tapped app. The constructor builds the views, then copies the All list into
 * apps, which the inner adapter reads by position; each holder shows the icon and the localized
 * title. AppRecManager.init must have run before construction, since getInstance() is dereferenced
 * without a check.
 */
package app.recommend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galreria.framework.R;

import app.decor.VerticalSpacingDecoration;
import app.image.request.ImageRequestBuilder;
import app.util.AppUtils;

import page.BasePage;
import page.DialogCallback;

import app.stats.Analytics;

import resource.ResourceUtils;

import com.galreria.apprec.AppRecType;

import java.util.ArrayList;

/**
 * 更多应用
 */
@SuppressLint("ViewConstructor")
public class MoreAppsDialog extends BasePage {

    /**
     * Backing data for AppAdapter; filled once in loadApps and read by getItemCount and
     * onBindViewHolder.
     */
    public final ArrayList<AppInfo> apps = new ArrayList<>();
    public AppAdapter adapter;
    public LayoutInflater inflater;
    public RecyclerView recyclerView;

    public MoreAppsDialog(Context context, DialogCallback callback) {
        super(context, callback);
        // initViews must come first, because loadApps notifies the adapter it creates.
        initViews(context);
        loadApps();
    }

    public final void initViews(Context context) {
        ResourceUtils.getDimensionPixelSize(R.dimen.space_80);
        inflater = LayoutInflater.from(context);
        setTitle(R.string.more_apps);
        adapter = new AppAdapter();
        recyclerView = new RecyclerView(context);
        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        final int spacing = ResourceUtils.getDimensionPixelSize(R.dimen.space_16);
        recyclerView.addItemDecoration(new VerticalSpacingDecoration(spacing));
        recyclerView.setAdapter(adapter);

        setContentView(recyclerView);
    }

    public final void loadApps() {
        // getApps returns a new list, so adding it into apps leaves the manager's own list
        // unchanged.
        ArrayList<AppInfo> appInfos = AppRecManager.getInstance().getApps(AppRecType.All);
        if (null != appInfos) {
            apps.addAll(appInfos);
        }
        // Tells the RecyclerView the whole data set changed so rows are laid out for the added
        // entries.
        adapter.notifyDataSetChanged();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;
        public final ImageView icon;
        public final TextView title;
        /**
         * Set on each bind; the click listener reads it at click time, so a recycled holder opens
         * the app it currently shows.
         */
        public AppInfo app;

        public AppViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            icon = itemView.findViewById(R.id.app_rec_app_icon);
            title = itemView.findViewById(R.id.app_rec_title_view);
        }

        public void bind(AppInfo appInfo) {
            this.app = appInfo;

            // The icon is requested at a fixed 200 by 200 size into the holder's ImageView.
            ImageRequestBuilder.fromModelWithSize(appInfo.iconPath, 200, 200).intoView(icon);
            String text = AppTextHelper.getText(itemView.getContext(), appInfo, true);
            title.setText(text);
        }
    }

    public class AppAdapter extends RecyclerView.Adapter<AppViewHolder> {

        @Override
        public void onBindViewHolder(final AppViewHolder holder, int position) {
            holder.bind(apps.get(position));
            // A fresh listener is attached on every bind; it logs the package with value 1 and
            // then opens the store page for it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String packageName = holder.app.packageName;
                    Analytics.logEventValue("more_app_detail", packageName, 1);
                    AppUtils.openMarket(getContext(), packageName);
                }
            });
        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself; parent still
            // supplies the layout params.
            View view = inflater.inflate(R.layout.app_rec_window_item_layout, parent, false);
            return new AppViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }
}
