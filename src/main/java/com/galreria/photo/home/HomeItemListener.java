/*
 * Receives tile clicks in addition to the banner clicks inherited from BannerClickListener.
 */
package com.galreria.photo.home;

import app.banner.BannerClickListener;

public interface HomeItemListener extends BannerClickListener {
    void onItemClick(HomeItem item);
}
