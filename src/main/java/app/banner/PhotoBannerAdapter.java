/*
 * Banner adapter that inflates one BannerView per page and binds each BannerItem with the
 * adapter-wide corner radius and click listener. Changing the radius rebinds every page, so all
 * pages pick up the new value. The listener is read only at bind time, so setting it reaches only
 * pages bound afterwards.
 */
package app.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galreria.photo.banner.BannerView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

@SuppressLint("NotifyDataSetChanged")
public class PhotoBannerAdapter extends BannerAdapter<BannerItem, PhotoBannerHolder> {

    public final LayoutInflater inflater;
    public int roundRadius;
    public BannerClickListener listener;

    public PhotoBannerAdapter(Context context, ArrayList<BannerItem> list) {
        super(list);

        inflater = LayoutInflater.from(context);
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
        this.notifyDataSetChanged();
    }
    @Override
    public PhotoBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The inflated root is cast to BannerView, so the layout's root must be that type or a
        // ClassCastException is thrown.
        BannerView pv = (BannerView) inflater.inflate(2131427415, parent, false);
        return new PhotoBannerHolder(pv);
    }

    public void setListener(BannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindView(PhotoBannerHolder holder, BannerItem data, int position, int size) {
        holder.bind(data, roundRadius, listener);
    }
}
