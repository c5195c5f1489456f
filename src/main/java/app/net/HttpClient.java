package app.net;

import download.DownloaderFactory;
import http.HttpCall;

/** Hands out a new request (http.HttpCall) for each call. */
public class HttpClient {
    public static HttpCall newRequest() {
        return DownloaderFactory.create();
    }

    public static HttpCall getInstance() { return newRequest(); }
}
