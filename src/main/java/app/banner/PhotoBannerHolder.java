/*
 * ViewHolder whose root view is the BannerView itself. bind pushes the listener, the item content
 * and the radius onto that view each time the holder is rebound.
 */
package app.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galreria.photo.banner.BannerView;

public class PhotoBannerHolder extends RecyclerView.ViewHolder {

    public final BannerView bannerView;

    public PhotoBannerHolder(View itemView) {
        super(itemView);
        this.bannerView = (BannerView)itemView;
    }

    public void bind(BannerItem item, int radius, BannerClickListener listener) {
        bannerView.setListener(listener);
        bannerView.setupView(item);
        bannerView.setRoundRadius(radius);
    }
}
