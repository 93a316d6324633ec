/*
 * WebViewClient for WebViewFragment. A page that finishes without loadFailed set is revealed after
 * a short delay, and the page is then told through the "notification" JS handler whether the
 * fragment is resumed or paused. Network errors, and HTTP errors of 400 or above under a
 * configured prefix, go to showLoadError. weixin business links are handed to startAction instead
 * of being loaded.
 */
package com.ralrobex.lib_base.base;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ralrobex.lib_base.widget.MyWebView;
import com.ralrobex.lib_common.AppGlobals;
import com.ralrobex.lib_common.util.LogUtil;

import java.util.concurrent.atomic.AtomicBoolean;

class WebViewFragmentClient extends MyWebView.MyWebViewClient {
    final WebViewFragment fragment;
    private AtomicBoolean firstLoad = new AtomicBoolean(true);
    private AtomicBoolean errorReported = new AtomicBoolean(false);

    WebViewFragmentClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!fragment.loadFailed) {
            // The 500 ms delayed reveal runs only when no load error was flagged.
            view.postDelayed(() -> {
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }, 500);
        }

        // Runs after every finished page, even a failed one, and sends "resume" or "pause"
        // depending on wasResumed.
        fragment.webView.callHandler("notification",
                new String[] { fragment.wasResumed() ? "resume" : "pause" });
    }

    @Override public void onReceivedError(WebView view,
                                          int errorCode,
                                          String description,
                                          String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Network-level failures always report an error, with true as the last flag.
        fragment.showLoadError(view, failingUrl, true);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP) @Override
    public void onReceivedHttpError(WebView view,
                                    WebResourceRequest request,
                                    WebResourceResponse response) {
        super.onReceivedHttpError(view, request, response);
        int statusCode = response.getStatusCode();
        String url = request.getUrl().toString();

        // A 404 for a URL under sStage4 shows the error with false; statuses below 400 and URLs
        // outside that prefix are ignored.
        if (statusCode >= 400 && url.startsWith(AppGlobals.Stage.sStage4)) {
            fragment.showLoadError(view, url, false);
        }
    }

    /**
     * Unlike the activity client, neither interception overload touches any UI; both delegate
     * unchanged.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);

    }

    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.debug("shouldOverrideUrlLoading url " + url);
        // Links with this prefix go to startAction using the fragment's context, and true stops
        // the WebView from loading them.
        if (url.startsWith("weixin://dl/business/")) {
            startAction(fragment.getContext(), url);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

        return super.shouldInterceptRequest(view, request);

    }
}
