/*
 * One waiter on a font download; only the first waiter in a group holds the task.
 */
package font;

import http.HttpCall;

public class PendingRequest
{
    public HttpCall task;
    public DownloadListener listener;
    public String url;
}
