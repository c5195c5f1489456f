package font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A listed font that is not bundled downloads from the font server into the font folder. */
@RunWith(RobolectricTestRunner.class)
public class FontDownloadTest {
    String done;

    @Test
    public void downloadedFontLandsInFontFolderAndIsChoosable() throws Exception {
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
            FontManager.init2(RuntimeEnvironment.getApplication());
            FontManager manager = FontManager.getInstance();
            FontItem item = null;
            for (FontItem f : manager.getFonts()) {
                if (f.url != null) { item = f; break; }
            }
            assertFalse(item.isAvailable());
            // The font server setting points at this machine's test server.
            item.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/font/" + item.name;
            manager.download(item.name, item.url, new DownloadListener() {
                public void onProgress(String url, int progress) { }
                public void onFail(String url, int errorCode) { done = "fail " + errorCode; }
                public void onSuccess(String url, String path) { done = path; }
                public void onCancel(String url) { }
            });
            for (int i = 0; i < 500 && done == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(FontManager.getFontDir() + item.name, done);
            assertTrue(Files.readString(new File(done).toPath()).equals("font bytes"));
            assertTrue(item.isAvailable());
        } finally {
            server.stop(0);
        }
    }
}
