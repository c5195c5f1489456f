package http;

import java.util.HashMap;

import app.common.TransferCallback;

/**
 * One HTTP request (download.FileDownloader): a call with a parsed response (execute) or a
 * download to a file (resume). The setters return the call for chaining.
 */
public interface HttpCall {
    HttpCall setUrl(String url);

    HttpCall setMethod(HttpMethod method);

    HttpCall setResponseType(Class<?> type);

    HttpCall addHeaders(HashMap<String, String> headers);

    HttpCall setResumable(boolean resumable);

    HttpCall setDownloadPath(String path);

    void execute(ResponseCallback callback);

    void resume(TransferCallback callback);

    void cancel();

    // Other names the callers use for the same operations.
    default HttpCall url(String url) { return setUrl(url); }
    default HttpCall method(HttpMethod method) { return setMethod(method); }
    default HttpCall responseType(Class<?> type) { return setResponseType(type); }
    default HttpCall savePath(String path) { return setDownloadPath(path); }
    default HttpCall useCache(boolean resumable) { return setResumable(resumable); }
    default void enqueue(ResponseCallback callback) { execute(callback); }
    default void execute(TransferCallback callback) { resume(callback); }
}
