/*
 * Callback that a banner view uses to report which BannerItem was tapped.
 */
package app.banner;

// 轮播图点击的事件监听
public interface BannerClickListener {
    void onBannerClick(BannerItem item);
}
