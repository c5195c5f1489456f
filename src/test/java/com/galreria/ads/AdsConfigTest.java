package com.galreria.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Looper;

import com.galreria.bean.AdsBean;
import com.galreria.photo.PhotoActivity;
import com.galreria.photo.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.AppContext;
import app.common.PrefUtil;

/** At start the ad config is fetched from the base_url server and the entry for this market is kept. */
@RunWith(RobolectricTestRunner.class)
public class AdsConfigTest {

    @Test
    public void startKeepsTheConfigOfThisMarket() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/adsPhotoCut", ex -> {
            byte[] b = ("{\"adsList\":[{\"markets\":\"market_hw,market_xm\",\"product\":\"cn\",\"platform\":\"tt\",\"expire\":5},"
                    + "{\"markets\":\"market_gp\",\"product\":\"gp\",\"platform\":\"admob\",\"expire\":30}]}").getBytes();
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        try {
            pointBaseUrlAt("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            AdManager.instance = null; // a fresh start: AdManager builds the config manager
            AdsConfigManager.instance = null;
            Robolectric.buildActivity(PhotoActivity.class).setup();
            for (int i = 0; i < 500 && PrefUtil.getLong("ads_config_request_time", 0L) == 0; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            AdsBean config = AdsConfigManager.getInstance().getConfig(); // no channel meta-data: market_gp
            assertEquals("gp", config.product);
            assertEquals("admob", config.platform);
            assertEquals(30, config.expire);
        } finally {
            server.stop(0);
            AppContext.init(RuntimeEnvironment.getApplication());
        }
    }

    /** The app reads base_url through AppContext's resources; give it a context whose base_url is the test server. */
    private static void pointBaseUrlAt(String url) {
        Application app = RuntimeEnvironment.getApplication();
        Resources real = app.getResources();
        Resources res = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.base_url ? url : super.getString(id);
            }
        };
        Context context = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return res;
            }
        };
        AppContext.init(new Application() {
            @Override
            public Context getApplicationContext() {
                return context;
            }
        });
    }
}
