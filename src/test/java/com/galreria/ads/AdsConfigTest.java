/*
 * Robolectric tests that start PhotoActivity against a local HTTP server. Setup serves an ad list
 * and a market review list as JSON on a loopback port and routes the app's base_url resource
 * there. It also clears the AdManager and AdsConfigManager singletons so the activity start builds
 * them again. Each test polls the main looper until the fetched data appears, in preferences or in
 * MarketReviewManager, and checks that the entry used is the one for the app's market.
 */
package com.galreria.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;

import com.galreria.bean.AdsBean;
import com.galreria.photo.PhotoActivity;
import com.galreria.photo.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.AppContext;
import app.common.PrefUtil;
import app.market.MarketReviewManager;

/** At start the market review and the ad config come from the base_url server; each keeps this market's entry. */
@RunWith(RobolectricTestRunner.class)
public class AdsConfigTest {
    HttpServer server;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, read back when base_url is built; a backlog of
        // 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Two ad entries; the market_gp one carries product gp, expire 30, which the first test
        // expects when no channel is set.
        serve("/adsPhotoCut", "{\"adsList\":[{\"markets\":\"market_hw,market_xm\",\"product\":\"cn\",\"platform\":\"tt\",\"expire\":5},"
                + "{\"markets\":\"market_gp\",\"product\":\"gp\",\"platform\":\"admob\",\"expire\":30}]}");
        // market_hw is marked reviewed and market_xm is not.
        serve("/photoCut", "{\"marketList\":[{\"market\":\"market_hw\",\"version\":\"1.0.0\",\"review\":true},"
                + "{\"market\":\"market_xm\",\"version\":\"1.0.0\",\"review\":false}]}");
        server.start();
        pointBaseUrlAt("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        AdManager.instance = null; // a fresh start: AdManager builds the config manager
        // Cleared as well, so no config from an earlier test is reused.
        AdsConfigManager.instance = null;
    }

    @After
    public void stop() {
        server.stop(0);
        // Restores the plain application context so later tests stop resolving base_url to the
        // stopped server.
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void startKeepsTheAdConfigOfThisMarket() throws Exception {
        Robolectric.buildActivity(PhotoActivity.class).setup();
        // A nonzero request time in preferences marks that the config request completed.
        await(() -> PrefUtil.getLong("ads_config_request_time", 0L) != 0);
        AdsBean config = AdsConfigManager.getInstance().getConfig(); // no channel meta-data: market_gp
        assertEquals("gp", config.product);
        assertEquals("admob", config.platform);
        assertEquals(30, config.expire);
    }

    @Test
    public void reviewedMarketOpensTheAdGateOnceTheServerSaysSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's mutable package info supplies the manifest meta-data, so putting a channel
        // here makes the app read market_hw.
        Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        meta.putString("channel", "market_hw");
        assertFalse(MarketReviewManager.isReviewed());
        Robolectric.buildActivity(PhotoActivity.class).setup();
        // This file's await does not assert, so the assertTrue below is what fails on a timeout.
        await(MarketReviewManager::isReviewed);
        assertTrue(MarketReviewManager.isReviewed());
    }

    /**
     * Answers every request on the path with status 200, a length equal to the body bytes and the
     * fixed JSON, then closes the exchange.
     */
    private void serve(String path, String json) {
        server.createContext(path, ex -> {
            byte[] b = json.getBytes();
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
    }

    /**
     * Up to 500 rounds of a 10 ms sleep plus a looper drain, about 5 s, returning silently if the
     * condition never holds.
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The app reads base_url through AppContext's resources; give it a context whose base_url is the test server. */
    private static void pointBaseUrlAt(String url) {
        Application app = RuntimeEnvironment.getApplication();
        Resources real = app.getResources();
        Resources res = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public String getString(int id) {
                // Only base_url is redirected; every other string comes from the real resources.
                return id == R.string.base_url ? url : super.getString(id);
            }
        };
        Context context = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return res;
            }
        };
        // Only getApplicationContext is overridden, so the redirect takes effect only while
        // AppContext resolves resources through that method.
        AppContext.init(new Application() {
            @Override
            public Context getApplicationContext() {
                return context;
            }
        });
    }
}
