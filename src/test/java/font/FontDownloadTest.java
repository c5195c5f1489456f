/*
 * Starts a local HttpServer that answers any path under /font/ with a fixed byte string. It then
 * builds a FontLayout inside a Robolectric activity and taps the first listed font that has a
 * download url. Before the tap, that font's url is rewritten to point at the local server. The
 * test polls the main looper until the layout's listener reports a choice, then checks that the
 * file FontManager finds for that name holds the served bytes.
 */
package font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.galreria.framework.ActivityEx;
import com.galreria.input.ui.FontLayout;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tapping a listed font that is not bundled downloads it from the font server into the font folder and chooses it. */
@RunWith(RobolectricTestRunner.class)
public class FontDownloadTest {
    FontItem chosen;

    @Test
    public void downloadedFontLandsInFontFolderAndIsChosen() throws Exception {
        byte[] data = "font bytes".getBytes();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/font/", ex -> {
            ex.sendResponseHeaders(200, data.length);
            ex.getResponseBody().write(data);
            ex.close();
        });
        server.start();
        try {
            app.AppContext.init(RuntimeEnvironment.getApplication());
            ActivityEx activity = Robolectric.buildActivity(ActivityEx.class).setup().get();
            FontManager.init2(activity);
            FontLayout layout = new FontLayout(activity);
            layout.setListener(f -> chosen = f);
            layout.setupLayout(null);
            int n = 0;
            while (layout.fonts.get(n).url == null) n++;
            FontItem item = layout.fonts.get(n);
            assertFalse(item.isAvailable());
            // The font server setting points at this machine's test server.
            item.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/font/" + item.name;
            // A fixed 1080 by 4000 pass gives the list a size so that it binds rows; position n
            // needs a bound holder before its item view can be clicked.
            layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            layout.layout(0, 0, 1080, 4000);
            layout.findViewHolderForAdapterPosition(n).itemView.performClick();
            for (int i = 0; i < 500 && chosen == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertSame(item, chosen);
            String path = FontManager.findFontFile(item.name);
            assertEquals("font bytes", Files.readString(new File(path).toPath()));
            assertTrue(item.isAvailable());
        } finally {
            server.stop(0);
        }
    }
}
