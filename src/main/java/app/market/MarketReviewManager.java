/*
 * Decides whether the install channel still needs a review prompt. Channels missing from
 * reviewedMarkets count as done. Listed channels count as done once a review record exists and the
 * stored review version is at least the app version. Otherwise a market list is fetched from the
 * server, throttled by requesting and lastRequestTime. For entries matching the channel, the
 * outcome is saved to preferences and a MARKET_REVIEW event is dispatched. Until init runs,
 * isReviewed returns false and refresh does nothing.
 */
package app.market;

import android.content.Context;
import android.os.SystemClock;

import com.galreria.bean.MarketBean;
import com.galreria.bean.MarketListBean;

import app.info.AppInfo;
import app.info.ChannelInfo;
import app.common.PrefUtil;
import app.message.EventType;
import app.message.ListenerDispatcher;
import app.message.MessageData;
import app.net.BaseUrl;
import app.net.HttpClient;
import http.HttpMethod;
import http.ResponseCallback;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketReviewManager {
    /**
     * Set by init. The static helpers do nothing while it is null.
     */
    public static MarketReviewManager instance;

    /**
     * Channel names whose review state is tracked, filled once in the constructor.
     */
    public final ArrayList<String> reviewedMarkets = new ArrayList<>();

    /**
     * requesting stays true from enqueue until either callback runs, and together with
     * lastRequestTime it suppresses repeated non-forced requests.
     */
    public boolean requesting = false;
    public long lastRequestTime;

    public static void init(Context context) {
        instance = new MarketReviewManager(context);
    }

    public static boolean isGooglePlay() {
        return "market_gp".equalsIgnoreCase(getMarketName());
    }

    /**
     * With request true this may start a network request as a side effect.
     */
    public static boolean isReviewed() {
        if (instance != null) {
            return instance.checkReviewed(true);
        }
        return false;
    }

    /**
     * Forcing bypasses the throttle but not the already-reviewed check.
     */
    public static void refresh() {
        if (instance != null) {
            instance.requestMarketList(true);
        }
    }

    public MarketReviewManager(Context context) {
        reviewedMarkets.add("market_hw");
        reviewedMarkets.add("market_oppo");
        reviewedMarkets.add("market_xm");
        reviewedMarkets.add("market_vivo");
        reviewedMarkets.add("market_yyb");
        reviewedMarkets.add("market_honor");
        reviewedMarkets.add("market_realme");
        reviewedMarkets.add("market_oneplus");
        reviewedMarkets.add("market_360");
        reviewedMarkets.add("market_bd");
    }

    public static String getMarketName() {
        ChannelInfo info = AppInfo.getChannelInfo();
        // A missing channel info falls back to "market_gp".
        return (info == null) ? "market_gp" : info.marketName;
    }

    public final boolean checkReviewed(boolean request) {
        String market = getMarketName();
        // Untracked channels never need a check.
        if (!reviewedMarkets.contains(market)) {
            return true;
        }

        if (PrefUtil.hasReviewRecord(market)) {
            String reviewVersion = PrefUtil.getString("review_version");
            String appVersion = AppInfo.getVersionName();
            // Done when the stored review version is not lower than the running app version.
            if (StringUtils.compareVersion(reviewVersion, appVersion) >= 0) {
                return true;
            }
        }

        if (request) {
            requestMarketList(false);
        }
        return false;
    }

    public void requestMarketList(boolean force) {
        // 已评分, 不检测
        if (checkReviewed(false)) {
            return;
        }

        // 如果请求在10秒内, 不再请求
        if (!force && requesting && Math.abs(SystemClock.uptimeMillis() - lastRequestTime) < 10000) {
            return;
        }

        requesting = true;
        lastRequestTime = SystemClock.uptimeMillis();

        String url = BaseUrl.getUrl() + "photoCut";
        HttpClient.getInstance().method(HttpMethod.GET)
                .url(url)
                .responseType(MarketListBean.class)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onError(String message, int code) {
                        requesting = false;
                    }

                    @Override
                    public <T> void onSuccess(T data, String tag) {
                        requesting = false;
                        // Responses of any other type are ignored, although requesting is already
                        // cleared.
                        if (data instanceof MarketListBean) {
                            MarketListBean bean = (MarketListBean) data;
                            checkMarketList(bean.marketList);
                        }
                    }
                });
    }

    /**
     * Each entry whose market matches the channel, ignoring case, is handled, so duplicate entries
     * are processed each time. When the app version is higher than an entry's version, nothing is
     * stored.
     */
    public final void checkMarketList(List<MarketBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        String appVersion = AppInfo.getVersionName();
        String market = getMarketName();

        for (MarketBean mb : list) {
            if (!market.equalsIgnoreCase(mb.market)) {
                continue;
            }

            int r = StringUtils.compareVersion(appVersion, mb.version);

            // 当前版本小于评分版本, 会做一次评分
            if (r < 0) {
                // A lower app version is saved as reviewed regardless of the entry's flag, and the
                // prompt event is posted.
                saveReview(appVersion, market, true);
                postReviewEvent();
            } else if (r == 0) {
                // With equal versions, the entry's review flag decides both the stored state and
                // whether the event is posted.
                saveReview(appVersion, market, mb.review);
                // 如果当前版本与评分版本相同, 应该读取后台的评分结果做决定
                if (mb.review) {
                    // 通知 弹出评分框
                    postReviewEvent();
                }
            }
        }
    }

    /**
     * The saved version is what checkReviewed later compares against the running app version.
     */
    public final void saveReview(String appVersion, String market, boolean reviewed) {
        PrefUtil.setMarketReviewed(market, reviewed);
        PrefUtil.putString("review_version", appVersion);
    }

    /**
     * Dispatched without a payload to every listener registered for MARKET_REVIEW.
     */
    public final void postReviewEvent() {
        MessageData mmd = new MessageData(EventType.MARKET_REVIEW);
        ListenerDispatcher.dispatchEvent(mmd);
    }


}
