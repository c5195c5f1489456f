/*
 * Reports analytics to the Umeng SDK through the StatsTracker interface. preInit passes the app
 * key from resources and the market name as the channel. Full initialization happens lazily in
 * config, which every trackEvent call invokes first, so the first tracked event starts the SDK on
 * a background thread. Page statistics are left to callers through onResume and onPause, because
 * config switches page collection to manual mode.
 */
package com.galreria.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import stats.StatsTracker;

import app.market.MarketReviewManager;

import java.util.HashMap;
import java.util.Map;

import resource.ResourceUtils;

public class UmengStats implements StatsTracker {
    public final Context context;
    /**
     * Set before the init thread starts, so later calls return at once even while initialization
     * is still running; it is never reset.
     */
    public boolean configured = false;

    public UmengStats(Context context) {
        this.context = context;
    }

    public final boolean isEnabled() {
        return true;
    }

    @Override
    public void preInit() {
        String umengId = ResourceUtils.getString(R.string.umeng_id);
        UMConfigure.preInit(context, umengId, MarketReviewManager.getMarketName());
    }

    @Override
    public void config() {
        if (configured) {
            return;
        }
        configured = true;
        // UMConfigure.init runs on a new thread, so config returns before initialization
        // completes.
        new Thread() {
            @Override
            public void run() {
                String umengId = ResourceUtils.getString(R.string.umeng_id);
                UMConfigure.init(context, umengId, MarketReviewManager.getMarketName(), UMConfigure.DEVICE_TYPE_PHONE, null);
                UMConfigure.setProcessEvent(true);
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
            }
        }.start();
    }

    /**
     * 页面使用统计 记录进入一个界面 在 界面的 onResume 方法中调用
     */
    @Override
    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    /**
     * 页面使用统计 记录页面退出 在 界面的 onPause 方法中调用
     */
    @Override
    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * 统计事件数量（自定义事件）
     *
     * @param key 事件的唯一标识
     */
    @Override
    public void trackEvent(String key) {
        config();
        if (isEnabled()) {
            // The event's only attribute maps the key to itself; for example, trackEvent("share")
            // sends {share=share}.
            Map<String, Object> map = new HashMap<>(1);
            map.put(key, key);
            MobclickAgent.onEventObject(context, key, map);
        }
    }

    /**
     * 统计事件数量 （自定义事件）
     *
     * @param key      事件的唯一标识
     * @param optKey   事件需要携带的键值
     * @param optValue 事件需要携带的值
     */
    @Override
    public void trackEventWithValue(String key, String optKey, String optValue) {
        config();
        if (isEnabled()) {
            Map<String, Object> map = new HashMap<>(1);
            map.put(optKey, optValue);
            MobclickAgent.onEventObject(context, key, map);
        }
    }
}
