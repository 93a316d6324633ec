/*
 * Shows a web page inside a fragment whose setup comes from the argument Bundle built by
 * newInstance. initView reads the URL and the auto-refresh flag, decides whether the page is an
 * active H5 page on the stage host, sets up the refresh layout and calls initWebView. initWebView
 * adds the JS bridge and the clients, then loads the URL. A file pick from the page is held in
 * uploadCallback until onActivityResult turns the picked content into a file Uri. onLeave and
 * applyStatusBarStyle send pause and resume notices to the page.
 */
package com.ralrobex.lib_base.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ralrobex.lib_base.DSBridge.H5JsApi;
import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.widget.MyWebView;
import com.ralrobex.lib_common.AppGlobals;
import com.ralrobex.lib_common.util.ApkInstaller;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.beltevio_api.a.WebUrls;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.List;

public class WebViewFragment extends BaseFragment {
    /**
     * Matched in onActivityResult to pick out results of the file picker started by this fragment.
     */
    private static final int REQUEST_CODE = 1000;
    private static final String TAG = "UPFILE";
    /**
     * Raw type so it can hold either the Uri[] or the single-Uri callback; it is cleared after
     * each answer.
     */
    private ValueCallback uploadCallback;// H5选择文件时用到的回调
    private String url;
    boolean loadFailed;
    private boolean isH5Active;
    private FrameLayout adLayout;
    private H5JsApi jsApi;
    private SmartRefreshLayout refreshLayout;
    /**
     * Read from the "autoRefresh" argument in initView and handed to the refresh layout at setup.
     */
    private boolean autoRefresh;
    MyWebView webView;

    public WebViewFragment() {
        // Required empty public constructor
    }


    /**
     * Same as newInstance with autoRefresh set to false.
     */
    public static WebViewFragment create(final String url, final String path, final String rurl) {
        return newInstance(url, path, rurl, false);
    }

    private void initWebView() {
        webView = getView().findViewById(R.id.webView);
        webView.setBackgroundColor(0); // 设置背景色
        webView.getBackground().mutate().setAlpha(0); // 设置填充透明度 范围：0-255
        // isH5Active already includes the stage-host check, so the bridge is never added for pages
        // on other hosts.
        if (isH5Active) {
            jsApi = new H5JsApi(getActivity(), adLayout, webView);
            // Starts from wasResumed(); onLeave and applyStatusBarStyle keep the flag current
            // afterwards.
            jsApi.setResumed(wasResumed());
            jsApi.setPullRefreshListener(isAutoRefresh -> {
                if (refreshLayout != null) {
                    refreshLayout.t(isAutoRefresh);
                }
            });
            webView.addJavascriptObject(jsApi, null);
        }
        webView.setWebViewClient(new WebViewFragmentClient(this));
        webView.setWebChromeClient(new MyWebView.MyWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Unlike the activity, the title is never shown here; it is used only to guess
                // load errors before API 23.
                if (title != null && !title.startsWith("http")) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && (title.contains(
                            "404") || title.contains("500")
                            || title.contains("Error"))) {
                        showLoadError(view, view.getUrl(), false);
                    }
                }
            }

            @SuppressLint("NewApi")
            @Keep
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                // A pick still pending is answered with null first, so the page's earlier request
                // ends as cancelled.
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                }
                LogUtil.info(TAG, "file chooser params：" + fileChooserParams.toString());
                uploadCallback = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                    intent.setType(fileChooserParams.getAcceptTypes()[0]);
                } else {
                    intent.setType("*/*");
                }
                // Started from the fragment, so the result comes to this fragment's
                // onActivityResult and not only to the host activity.
                startActivityForResult(intent, REQUEST_CODE);
                return true;
            }

            @Override
            @Keep
            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType,
                    String capture) {
                LogUtil.info(TAG, "in openFile Uri Callback has accept Type" + acceptType +
                        "has capture" + capture);
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                }
                uploadCallback = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        // newInstance never puts "postData", so fragments built by create or newInstance always
        // load by GET.
        String postData = getArguments().getString("postData");
        if (!TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(postData)) {
                webView.loadUrl(url);
            } else {
                webView.postUrl(url, postData.getBytes());
            }
        }
    }



    @Override
    public String getPath() {
        return getArguments().getString("path");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view;
    }


    @Override
    protected void initView(View frameLayout) {


        adLayout = frameLayout.findViewById(R.id.fl_ad);
        url = getArguments().getString("url");
        autoRefresh = getArguments().getBoolean("autoRefresh", false);
        LogUtil.debug(" ------- url " + url);

        // Both a stage-host URL and the "active_model=h5_active" marker are needed; either one
        // alone leaves the page without the bridge.
        isH5Active = WebUrls.getHostFromUrl(url).equals(WebUrls.getHostFromUrl(AppGlobals.Stage.sStage4))
                && url.contains("active_model=h5_active");
        refreshLayout = frameLayout.findViewById(R.id.refreshLayout);
        refreshLayout.t(autoRefresh);

        refreshLayout.a(new WebViewFragmentRefreshListener(this));

        initWebView();
    }

    @Override
    protected List createPresenters() {
        return null;
    }





    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (uploadCallback == null) {
                return;
            }
            Uri result = null;
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.getData();
            }
            if (result == null) {
                uploadCallback.onReceiveValue(null);
                uploadCallback = null;
                return;
            }
            LogUtil.info(TAG, "onActivityResult" + result.toString());
            // 将content uri解析为文件路径
            String path = ApkInstaller.getFilePath(getContext(), result);
            if (TextUtils.isEmpty(path)) {
                uploadCallback.onReceiveValue(null);
                uploadCallback = null;
                return;
            }
            Uri uri = Uri.fromFile(new File(path));

            LogUtil.info(TAG, "onActivityResult after parser uri:" + uri.toString());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                uploadCallback.onReceiveValue(new Uri[]{uri});
            } else {
                uploadCallback.onReceiveValue(uri);
            }
            uploadCallback = null;
        }
    }



    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * All settings go through the argument Bundle, so they are restored when the system recreates
     * the fragment.
     */
    public static WebViewFragment newInstance(final String url, final String path, final String rurl, boolean autoRefresh) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("path", path);
        args.putBoolean("autoRefresh", autoRefresh);
        args.putString("rurl", rurl);
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Always shows error variant 0; there is no per-page variant as in the activity.
     */
    final void showLoadError(final WebView view, final String url, final boolean b) {
        loadFailed = true;
        view.setVisibility(View.INVISIBLE);
        showErrorView(0, b);
    }

    /**
     * Clears the failure flag before reload, then hides the overlay that showLoadError's error
     * view put up.
     */
    @Override
    protected void onRetry() {
        super.onRetry();

        if (webView != null) {
            loadFailed = false;
            webView.reload();
            hideOverlay();
        }

    }

    /**
     * Treated as the page leaving the screen: the page is told "pause" and the bridge is marked as
     * not resumed.
     */
    @Override
    public void onLeave() {
        super.onLeave();
        webView.callHandler("notification", new String[]{"pause"});
        if (jsApi != null) {
            jsApi.setResumed(false);
        }
    }

    /**
     * Used as the visible signal: the page is told "resume" each time the status bar style is
     * applied.
     */
    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();
        webView.callHandler("notification", new String[]{"resume"});
        if (jsApi != null) {
            jsApi.setResumed(true);
        }
    }
}
