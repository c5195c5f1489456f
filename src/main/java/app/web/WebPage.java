/*
 * Hosts a JavaScript-enabled WebView with a centred loading indicator above it, which shows while
 * a page loads and hides when the page finishes. If the WebView cannot be created, useErrorView is
 * set, no content is built and loadRequest returns false. WebPageHandler uses that false to skip
 * opening the page. Callers construct the page and then call loadRequest to set the title and load
 * the URL.
 */
package app.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.galreria.framework.R;
import com.galreria.widget.loading.LoadingLayout;
import com.galreria.widget.loading.LoadingStyle;

import page.BasePage;
import page.DialogCallback;

import resource.ResourceUtils;

/**
 * 运行 URL 的页面
 */
public class WebPage extends BasePage {
    public boolean useErrorView = false;
    public WebView webView;
    public LoadingLayout loadingLayout;

    public WebPage(Context context, DialogCallback callback) {
        super(context, callback, false);
        try {
            webView = new WebView(context);
        } catch (Throwable throwable) {
            useErrorView = true;
        }
        if (useErrorView) {
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // loadingLayout is assigned below this client, but it is set before these
                // callbacks run, because loads begin only in loadRequest.
                loadingLayout.showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingLayout.hideLoading(false);
            }
        });
        FrameLayout content = new FrameLayout(context);
        setContentView(content);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        content.addView(webView, lp);

        loadingLayout = new LoadingLayout(getContext());
        loadingLayout.setStyle(LoadingStyle.FLOATING_CIRCLE);
        int size = ResourceUtils.getDimension(R.dimen.space_80);
        lp = new FrameLayout.LayoutParams(size, size);
        lp.gravity = Gravity.CENTER;
        // Added after the WebView, so the square loader with space_80 sides draws centred above
        // it.
        content.addView(loadingLayout, lp);
    }

    @Override
    public void onStateChanged(int state) {
        super.onStateChanged(state);
        if (state == 5 || state == 13) {
            // On states 5 and 13 the indicator is hidden with true, unlike the false passed when a
            // page finishes.
            loadingLayout.hideLoading(true);
        }
    }

    public boolean loadRequest(WebPageRequest request) {
        if (useErrorView) {
            return false;
        }
        setTitle(request.title);
        webView.loadUrl(request.url);
        return true;
    }
}
