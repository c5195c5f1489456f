/*
 * Callbacks for a font download's progress percent, failure, saved path or cancellation.
 */
package font;

public interface DownloadListener
{
    void onProgress(String url, int progress);

    void onFail(String url, int errorCode);

    void onSuccess(String url, String path);

    void onCancel(String url);
}
