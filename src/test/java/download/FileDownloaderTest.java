/*
 * Runs the HTTP client and FileDownloader against an HttpServer bound to a free local port, a
 * fresh one for each test. The server handlers record the incoming Range header in range, and the
 * client callbacks store their outcome in result. await spins the main looper until result is set,
 * because the callbacks arrive on that looper. The two resume tests share resumeFrom, which seeds
 * a file with the first six bytes of DATA. They then check that the client leaves the file holding
 * all sixteen bytes, whether the server answers with a partial body or a full one.
 */
package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galreria.bean.MarketListBean;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.EmptyCallback;
import app.net.HttpClient;
import http.HttpMethod;
import http.ResponseCallback;

/** The HTTP layer against a server on this machine: JSON into the response type, errors, resumed downloads. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {
    static final byte[] DATA = "0123456789abcdef".getBytes();
    HttpServer server;
    String base;
    String range;
    Object result;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when base is built, so the
        // test does not depend on any fixed port being free.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/photoCut", ex -> {
            byte[] b = "{\"marketList\":[{\"market\":\"hw\",\"version\":\"1.2\",\"review\":true}]}".getBytes();
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.createContext("/file", ex -> {
            range = ex.getRequestHeaders().getFirst("Range");
            // Keeps only the digits of the header, so "bytes=6-" gives from = 6; with no header,
            // the whole body is sent from offset 0.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            if (range != null) {
                ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (DATA.length - 1) + "/" + DATA.length);
            }
            // A ranged request gets status 206 and the remaining length, which is 16 - 6 = 10
            // bytes for "bytes=6-".
            ex.sendResponseHeaders(range == null ? 200 : 206, DATA.length - from);
            ex.getResponseBody().write(DATA, from, DATA.length - from);
            ex.close();
        });
        // Ignores any Range header and sends all 16 bytes with status 200, which the client must
        // treat as a fresh copy rather than as a tail to append.
        server.createContext("/whole", ex -> {
            range = ex.getRequestHeaders().getFirst("Range");
            ex.getResponseHeaders().add("Accept-Ranges", "bytes");
            ex.sendResponseHeaders(200, DATA.length);
            ex.getResponseBody().write(DATA);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    void await(BooleanSupplier done) throws Exception {
        // Gives up after 500 rounds of 10 ms, about five seconds, and the caller's assertion then
        // fails on the unset result. Idling the main looper on each round runs the callbacks the
        // client has posted there.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    ResponseCallback callback() {
        return new ResponseCallback() {
            @Override
            public void onError(String msg, int code) {
                // The status code is boxed to an Integer, so assertEquals(404, result) compares it
                // as an object.
                result = code;
            }

            @Override
            public <T> void onSuccess(T data, String raw) {
                result = data;
            }
        };
    }

    @Test
    public void getParsesJsonIntoResponseType() throws Exception {
        HttpClient.getInstance().method(HttpMethod.GET).url(base + "photoCut").responseType(MarketListBean.class).enqueue(callback());
        await(() -> result != null);
        assertEquals("hw", ((MarketListBean) result).marketList.get(0).market);
    }

    @Test
    public void missingPageReportsItsStatus() throws Exception {
        HttpClient.newRequest().method(HttpMethod.GET).url(base + "none").execute(callback());
        await(() -> result != null);
        assertEquals(404, result);
    }

    @Test
    public void postWithNothingToSendIsStillAPost() {
        FileDownloader downloader = new FileDownloader();
        downloader.setUrl(base + "file");
        downloader.setMethod(HttpMethod.POST);
        // A POST with no body set must still build a POST request.
        assertEquals("POST", downloader.buildRequest().method());
    }

    /** Six bytes of DATA on disk, then a resumed download of the path into that file; waits for its result. */
    File resumeFrom(String path) throws Exception {
        File file = File.createTempFile("part", ".bin");
        try (OutputStream os = new FileOutputStream(file)) {
            os.write(DATA, 0, 6);
        }
        HttpClient.newRequest().method(HttpMethod.GET).url(base + path).savePath(file.getPath()).useCache(true)
                .execute(new EmptyCallback() {
                    @Override
                    public void onSuccess(String dest) {
                        result = dest;
                    }

                    @Override
                    public void onRangeProgress(long progress, long total) {
                    }

                    @Override
                    public void onFail(int code, String error) {
                        result = code;
                    }
                });
        await(() -> result != null);
        return file;
    }

    @Test
    public void downloadResumesAfterThePartOnDisk() throws Exception {
        File file = resumeFrom("file");
        // The client asked to start at offset 6, the length already on disk.
        assertEquals("bytes=6-", range);
        assertEquals(file.getAbsolutePath(), result);
        assertArrayEquals(DATA, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void resumeAnsweredWithTheWholeFileRewritesIt() throws Exception {
        File file = resumeFrom("whole");
        assertEquals("bytes=6-", range);
        assertEquals(file.getAbsolutePath(), result);
        // Sixteen bytes rather than 6 + 16 show that the full response replaced the partial file
        // instead of being appended to it.
        assertArrayEquals(DATA, Files.readAllBytes(file.toPath()));
    }
}
