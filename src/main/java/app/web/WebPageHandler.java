/*
 * Opens a WebPage for each OPEN_WEB_PAGE message whose obj is a WebPageRequest, and ignores any
 * other obj.
 */
package app.web;

import android.os.Message;

import app.base.BaseMessageHandler;
import app.message.MessageCodes;

/**
 * 运行 WebPage 的 handler
 */
public class WebPageHandler extends BaseMessageHandler {

    public WebPageHandler() {
        registerCode(MessageCodes.OPEN_WEB_PAGE);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MessageCodes.OPEN_WEB_PAGE) {
            Object data = msg.obj;
            if (data instanceof WebPageRequest) {
                openWebPage((WebPageRequest) data);
            }
        }
    }

    public void openWebPage(WebPageRequest request) {
        WebPage page = new WebPage(context, this);
        page.setLaunchMode(0);
        // The page is opened only if loadRequest succeeds, so a page without a WebView never
        // reaches pageManager.
        if (page.loadRequest(request)) {
            pageManager.open(page);
        }
    }
}
