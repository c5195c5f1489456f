/*
 * Hands out HttpCall instances, each one a new FileDownloader with default settings.
 */
package download;

import http.HttpCall;

public class DownloaderFactory {
    /**
     * 创建一个
     */
    public static HttpCall create() {
        return new FileDownloader();
    }
}
