package font;

import app.http.HttpRequest;

/**
 * task is set only for the request that started the download; url holds the font name.
 */
public class PendingRequest
{
    public HttpRequest task;
    public DownloadListener listener;
    public String url;
}
