/*
 * Fetches the ad configuration list from the server and keeps the entry for the current market in
 * memory and in preferences. Other ad code calls refreshConfig before each ad action.
 * requestConfig sends a GET only when enabled, reviewed and expired, and only if no fetch sent
 * within the last 10 seconds is still pending. A successful response saves the first entry whose
 * markets string contains the market name, and stores the fetch time that starts the next expiry
 * window.
 */
package com.galreria.ads;

import android.content.Context;
import android.os.SystemClock;

import app.common.PrefUtil;
import app.market.MarketReviewManager;
import app.net.BaseUrl;
import app.net.HttpClient;
import http.HttpMethod;
import http.ResponseCallback;
import com.galreria.bean.AdsBean;
import com.galreria.bean.AdsListBean;

import java.util.ArrayList;

public class AdsConfigManager {
    public long lastRequestTime;
    public boolean enabled;
    /**
     * True from sending a fetch until its callback runs; a flag older than 10 seconds no longer
     * blocks a new fetch.
     */
    public boolean requesting;
    public static AdsConfigManager instance;

    public AdsConfigManager(Context context) {
        enabled = true;
        requesting = false;
    }

    public static AdsConfigManager getInstance() {
        return instance;
    }

    public static void init(Context context) {
        if (instance == null) {
            synchronized (AdsConfigManager.class) {
                if (instance == null) {
                    instance = new AdsConfigManager(context);
                }
            }
        }
    }

    /**
     * Does nothing before init has created the instance.
     */
    public static void refreshConfig() {
        if (instance == null) {
            return;
        }
        instance.requestConfig();
    }

    /**
     * init must run first, because instance is null before it.
     */
    public static void setEnabled(boolean enabled) {
        instance.enabled = enabled;
    }

    public AdsBean config;

    /**
     * Rebuilds the fields from preferences on every call, so the result shows the last saved entry
     * or the defaults, not edits made to the object in between.
     */
    public AdsBean getConfig() {
        if (config == null) {
            config = new AdsBean();
        }
        config.product = PrefUtil.getString("ads_config_product", "adsPhotoCut");
        config.expire = PrefUtil.getInt("ads_config_expire", 60);
        config.platform = PrefUtil.getString("ads_config_platform", "auto");
        return config;
    }

    /**
     * Only the first matching entry is saved; with no match the previously saved config stays. The
     * test is a substring check, so one markets string that lists several markets matches each of
     * them.
     */
    public final void selectMarketConfig(ArrayList<AdsBean> list) {
        if (list == null) {
            return;
        }
        for (AdsBean bean : list) {
            String market = bean.markets;
            if (market != null && market.contains(MarketReviewManager.getMarketName())) {
                saveConfig(bean);
                break;
            }
        }
    }

    /**
     * The saved time is an uptime stamp in ms. The config counts as expired when no stamp is
     * saved, or when the absolute gap is at least expire minutes. With expire 60 the window is 60
     * × 60000 = 3600000 ms.
     */
    public final boolean isExpired() {
        long requestTime = PrefUtil.getLong("ads_config_request_time", 0L);
        if (requestTime > 0) {
            int compareTime = PrefUtil.getInt("ads_config_expire", 60); // 分钟
            long compareMs = compareTime * 60000L;
            long now = SystemClock.uptimeMillis();
            if (Math.abs(now - requestTime) < compareMs) {
                return false;
            }
        }
        return true;
    }

    public final void saveConfig(AdsBean bean) {
        this.config = bean;
        PrefUtil.putString("ads_config_product", bean.product);
        PrefUtil.putInt("ads_config_expire", bean.expire);
        PrefUtil.putString("ads_config_platform", bean.platform);
    }

    public final void requestConfig() {
        if (!enabled) {
            return;
        }
        if (!MarketReviewManager.isReviewed()) {
            return;
        }
        if (!isExpired()) {
            return;
        }

        if (requesting) {
            long now = SystemClock.uptimeMillis();
            int compareSecond = 10; // 10秒
            int compareMs = compareSecond * 1000;
            if (Math.abs(now - lastRequestTime) < compareMs) {
                return;
            }
        }
        requesting = true;

        String url = "adsPhotoCut";
        url = BaseUrl.getBaseUrl() + url;
        // Stamped before sending, so the 10-second guard measures from this attempt.
        lastRequestTime = SystemClock.uptimeMillis();
        HttpClient.newRequest()
                .method(HttpMethod.GET)
                .url(url)
                .responseType(AdsListBean.class)
                .execute(new ResponseCallback() {
                    @Override
                    public void onError(String msg, int code) {
                        requesting = false;
                    }

                    @Override
                    public <T> void onSuccess(T data, String json) {
                        requesting = false;
                        if (data instanceof AdsListBean) {
                            AdsListBean bean = (AdsListBean) data;
                            selectMarketConfig(bean.adsList);
                        }
                        // Saved even when no market entry matched, so the next fetch waits a full
                        // expiry window.
                        PrefUtil.putLong("ads_config_request_time", SystemClock.uptimeMillis());
                    }
                });
    }
}
