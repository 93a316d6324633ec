package com.ralrobex.lib_base.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.ralrobex.lib_common.util.LogUtil;

import wendu.dsbridge.DWebView;

/**
 * H5 页面容器：带 JS 桥的 WebView
 */
public class MyWebView extends DWebView {

    public MyWebView(Context context) {
        super(context);
        init();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        // The JS bridge needs JavaScript. DOM storage serves pages that use localStorage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together these honour the page's viewport meta tag and zoom the page out to fit the view
        // width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    public static class MyWebViewClient extends WebViewClient {

        /** 交给外部应用打开（如微信小程序链接） */
        protected void startAction(Context context, String url) {
            if (context == null) {
                return;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK lets this start from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                LogUtil.debug(" ---- no app for " + url);
            }
        }
    }

    /**
     * The openFileChooser name and parameters must stay exactly as they are for the system to find
     * the method.
     */
    public static class MyWebChromeClient extends WebChromeClient {

        /** Android 4.1~4.4 的文件选择（无公开 API，由系统反射调用） */
        public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
        }
    }
}
