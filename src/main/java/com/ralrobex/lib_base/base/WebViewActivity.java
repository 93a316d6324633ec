package com.ralrobex.lib_base.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.DSBridge.H5JsApi;
import com.ralrobex.lib_base.DSBridge.MallJsApi;
import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.ralrobex.lib_base.widget.MyWebView;
import com.ralrobex.lib_common.AppGlobals;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.EasyPermission;
import com.ralrobex.lib_common.util.ApkInstaller;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.beltevio_api.a.WebUrls;
import com.ralrobex.beltevio_api.bean.AppTaskBean;
import com.ralrobex.beltevio_api.bean.CustomProtocolBean;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.List;

@Route(path = "/base/webview_activity")
public class WebViewActivity extends BaseDialogActivity {

    /**
     * onActivityResult uses this code to tell picker results apart from the permission and
     * settings requests, which use 100.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 1000;
    private static final String TAG = "UPFILE";
    /**
     * Raw type so one field can hold either the ValueCallback<Uri[]> from onShowFileChooser or the
     * ValueCallback<Uri> from openFileChooser; it is answered and cleared once per pick.
     */
    private ValueCallback uploadCallback;// H5选择文件时用到的回调
    private String url;
    /**
     * Set by showLoadError and cleared by loadData; while true, onBackPressed stops swallowing
     * back on pages that hide their own back control.
     */
    boolean loadFailed;
    boolean isH5Active;
    private FrameLayout adLayout;
    private H5JsApi jsApi;
    private SmartRefreshLayout refreshLayout;
    private boolean isMallPage;
    /**
     * True when the URL's host equals the stage host; MallJsApi and H5JsApi are added only when
     * this is true.
     */
    private boolean isAppHost;
    MyWebView webView;
    /**
     * Set in onResume and read in onPause to measure how long the page stayed visible.
     */
    private long startTime;

    // 自定义协议或下载链接交给外部处理
    private boolean handleRedirectUrl() {
        if (url != null && url.startsWith("redirectapp://") || WebUrls.isApkUrl(url)) {
            AppTaskBean.TaskData.Task task =
                    new AppTaskBean.TaskData.Task();
            task.url = url;
            RxBus.getDefault().post("custom_protocol", new CustomProtocolBean(getRUrl(), task));
            return true;
        }
        return false;
    }

    /**
     * Value of the "code" extra, 0 when absent; 0 means no "web_view_result" event is posted.
     */
    private int resultCode;

    View closeButton;
    View closeButton2;
    View closeLine;
    LinearLayout backLayout;

    @Override
    protected void initView() {
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        findViewById(R.id.iv_back2).setOnClickListener(view -> onBackPressed());
        closeButton = findViewById(R.id.iv_close);
        closeButton2 = findViewById(R.id.iv_close2);
        closeLine = findViewById(R.id.v_close_line);
        backLayout = findViewById(R.id.ll_back);
        adLayout = findViewById(R.id.fl_ad);
        ConstraintLayout constraintLayout = findViewById(R.id.cl_root);
        // Posts the code on the bus before finishing, because setResult here sends RESULT_OK with
        // no data Intent.
        View.OnClickListener closeListener = v -> {
            if (resultCode != 0) {

                RxBus.getDefault().post("web_view_result", resultCode);
            }
            setResult(RESULT_OK);
            finish();
        };

        closeButton.setOnClickListener(closeListener);
        closeButton2.setOnClickListener(closeListener);
        url = getIntent().getStringExtra("url");
        resultCode = getIntent().getIntExtra("code", 0);
        LogUtil.debug(" ------- url " + url);
        // Returning here skips initWebView, so the page is never created or loaded for an empty or
        // redirected URL.
        if (TextUtils.isEmpty(url) || handleRedirectUrl()) {
            finish();
            return;
        }
        // Only the hosts are compared, so any path on the stage host counts as an app page.
        isAppHost = WebUrls.getHostFromUrl(url).equals(WebUrls.getHostFromUrl(AppGlobals.Stage.sStage4));
        isH5Active = url.contains("active_model=h5_active");
        if (url.contains("bg_hide=1")) {
            constraintLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        isMallPage = url.contains("c=ThirdApi_Mall&m=coinMallRedirect");
        // First match wins: a URL holding both "hideBack=1" and the mall marker hides both bars,
        // because hideBack is checked before isMallPage. The final branch swaps the toolbar for
        // the floating back bar.
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith(WebUrls.buildH5Url("h5/withdraw.html"))) {
                tvTitle.setText(getString(R.string.cash_record));
            } else if (url.contains("hideBack=1") || isH5Active) {
                toolbar.setVisibility(View.GONE);
                backLayout.setVisibility(View.GONE);
            } else if (isMallPage) {
                toolbar.setVisibility(View.VISIBLE);
                backLayout.setVisibility(View.GONE);
            } else if (url.startsWith("https://activity.m.duiba.com.cn")) {
                // 兑吧页面保持默认标题栏
            } else {
                toolbar.setVisibility(View.GONE);
                backLayout.setVisibility(View.VISIBLE);
            }
        }
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.t(false);

        refreshLayout.a(new WebViewActivityRefreshListener(this));

        initWebView();
    }

    /**
     * Variant 1 is for the rank page, 2 for the winning-show page and 0 otherwise; realShow is
     * passed on to showError unchanged.
     */
    final void showLoadError(final WebView view, final String url, boolean realShow) {
        loadFailed = true;
        view.setVisibility(View.INVISIBLE);
        if (url.startsWith(AppGlobals.Stage.sStage4 + "h5/rank.html")) {
            showError(1, realShow);
        } else if (url.startsWith(AppGlobals.Stage.sStage4 + "h5/winning_show.html")) {
            showError(2, realShow);
        } else {
            showError(0, realShow);
        }
        // With no visible toolbar, the back bar is the only way out. The posted task runs after
        // the current layout pass and moves the bar to the end of the content root, so it is drawn
        // over earlier children there; a failed move is only logged.
        if (toolbar == null || toolbar.getVisibility() != View.VISIBLE) {
            backLayout.setVisibility(View.VISIBLE);
            backLayout.post(() -> {
                try {

                    ViewGroup root = findViewById(android.R.id.content);
                    ViewGroup viewGroup = (ViewGroup) backLayout.getParent();
                    viewGroup.removeView(backLayout);
                    root.addView(backLayout);
                } catch (Exception e) {
                    LogUtil.debug("添加view失败");
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected String getPath() {
        // Falls back to the page URL when no "path" extra was given.
        String path = getIntent().getStringExtra("path");
        if (TextUtils.isEmpty(path)) {
            path = this.url;

        }
        return path;
    }

    private void initWebView() {
        webView = findViewById(R.id.webView);
        // Together with the next line this makes the WebView see-through, so a root made
        // transparent by "bg_hide=1" shows through.
        webView.setBackgroundColor(0); // 设置背景色
        webView.getBackground().mutate().setAlpha(0); // 设置填充透明度 范围：0-255
        if (isMallPage && isAppHost) {
            webView.addJavascriptObject(new MallJsApi(this, webView), null);
        }
        if (isH5Active && isAppHost) {
            jsApi = new H5JsApi(WebViewActivity.this, adLayout, webView);
            // Starts from isRealShow(); onPause and onResume keep the flag current afterwards.
            jsApi.setResumed(isRealShow());
            jsApi.setPullRefreshListener(isAutoRefresh -> {
                if (refreshLayout != null) {
                    refreshLayout.t(isAutoRefresh);
                }
            });
            webView.addJavascriptObject(jsApi, null);
        }
        webView.setWebViewClient(new WebViewActivityClient(this));
        webView.setWebChromeClient(new MyWebView.MyWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles starting with "http" are skipped so a raw URL never becomes the bar
                // title. Before API 23 there is no HTTP error callback on WebViewClient, so an
                // error is guessed from the title: "404 Not Found" on API 22 calls showLoadError
                // with realShow false.
                if (title != null && !title.startsWith("http")) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && (title.contains(
                            "404") || title.contains("500")
                            || title.contains("Error"))) {
                        showLoadError(view, view.getUrl(), false);
                    }
                    tvTitle.setText(title);
                }
            }

            @SuppressLint("NewApi")
            @Keep
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                // Without storage permission, a dialog is shown and false is returned, so this
                // request ends; the user must start the pick again after granting. A permanently
                // denied permission leads to the app's settings screen instead of a new request.
                if (!EasyPermission.hasPermissions((Context) WebViewActivity.this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    ConfirmDialog.create(WebViewActivity.this).setDialogTitle(
                            getString(R.string.tips)).setContent(
                            getString(R.string.lib_base_permission_storage_tips)).setConfirmButtonText(
                            getString(R.string.confirm)).setCancelButtonText(getString(R.string.cancel))
                            .setConfirmClickListener(view1 -> {
                                if (EasyPermission.isPermanentlyDenied(WebViewActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivityForResult(intent, 100);
                                } else {
                                    EasyPermission.requestPermissions(WebViewActivity.this, 100,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                }
                            }).show();
                    return false;
                }
                // A pick still pending is answered with null first, so the page's earlier request
                // ends as cancelled before this one replaces it.
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                }
                LogUtil.debug(TAG, "file chooser params 111111 ：" + fileChooserParams.toString());
                uploadCallback = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                    intent.setType(fileChooserParams.getAcceptTypes()[0]);
                } else {
                    intent.setType("*/*");
                }
                startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE);
                return true;
            }

            // Older WebView versions call this single-Uri method by name; it is kept so that the
            // name survives.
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
                startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE);
            }
        });
        // A non-empty "postData" extra turns the load into a POST whose body is encoded with the
        // platform default charset.
        String postData = getIntent().getStringExtra("postData");
        if (!TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(postData)) {
                webView.loadUrl(url);
            } else {
                webView.postUrl(url, postData.getBytes());
            }
        }
    }

    @Override
    protected List initPresenter() {
        return null;
    }


    /**
     * Retry path: clears the failure flag before reload so back handling returns to normal, then
     * hides the loading-state view.
     */
    @Override
    protected void loadData() {
        super.loadData();

        if (webView != null) {
            loadFailed = false;
            webView.reload();
            hideLoadingStateView();
        }

    }

    /**
     * A cancelled pick or a missing data Intent answers the page with null. Otherwise the page
     * gets the picker's Uri as is, in an array on API 21+ where the Uri[] callback applies.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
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
            String path = ApkInstaller.getFilePath(this, result);
            LogUtil.info(TAG, "onActivityResult path == " + path);
            if (!TextUtils.isEmpty(path)) {
                Uri uri = Uri.fromFile(new File(path));
                LogUtil.info(TAG, "onActivityResult after parser uri:" + uri.toString());
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                uploadCallback.onReceiveValue(new Uri[]{result});
            } else {
                uploadCallback.onReceiveValue(result);
            }
            uploadCallback = null;
        }
    }


    /**
     * Pages in H5-active mode or with "hideBack=1" keep the back key for themselves until a load
     * fails. Otherwise back walks the WebView history, and on the first page it posts the code and
     * closes.
     */
    @Override
    public void onBackPressed() {
        if (WebUrls.getFeedbackUrl().equals(url)) {
            finish();
        }
        if (isH5Active && !loadFailed) {
            return;
        }
        if (!TextUtils.isEmpty(url) && url.contains("hideBack=1") && !loadFailed) {
            return;
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            LogUtil.debug(" --------- " + webView.getOriginalUrl() + "     " + webView.getUrl());
        } else {
            if (resultCode != 0) {
                RxBus.getDefault().post("web_view_result", resultCode);
            }
            super.onBackPressed();
        }
    }

    /**
     * The WebView is torn down before super.onDestroy so its children and resources go with the
     * activity.
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start this screen; no "code" extra is
     * set, so no result event is posted.
     */
    public static void launch(Context context, String url, String path, String r_url) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("path", path);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("rurl", r_url);
        context.startActivity(intent);
    }

    /**
     * The code is used only as the request code for the fragment's onActivityResult; it is not put
     * in the "code" extra.
     */
    public static void launchFromFragment(Fragment fragment, String url, int code, String path, String r_url) {
        if (null == fragment) {
            return;
        }
        Intent intent = new Intent(fragment.getContext(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("path", path);
        intent.putExtra("rurl", r_url);
        fragment.startActivityForResult(intent, code);
    }

    public static void launchFromActivity(Activity activity, String url, int code, String path, String r_url) {
        if (null == activity) {
            return;
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("path", path);
        intent.putExtra("rurl", r_url);
        activity.startActivityForResult(intent, code);
    }

    /**
     * The postData string travels as the "postData" extra and is sent through postUrl in
     * initWebView.
     */
    public static void launchWithPostData(Context context, String url, String postData, String path, String r_url) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("postData", postData);
        intent.putExtra("path", path);
        intent.putExtra("rurl", r_url);
        context.startActivity(intent);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stay time is measured only on the winning-show page: 12,600 ms elapsed becomes 12.6 s,
        // which Math.round turns into "13".
        if (!TextUtils.isEmpty(url) && url.startsWith(WebUrls.buildH5Url("h5/winning_show.html"))) {
            long stayTime = SystemClock.elapsedRealtime() - startTime;
            float f = stayTime / 1000f;
            String dur = String.valueOf(Math.round(f));
            LogUtil.debug(" ---------activity pause ---------" + f + "  " + dur);
            ReportServiceProvider reportServiceProvider = (ReportServiceProvider) RouteNavigator.getRouteObject("/report/reportservice");
            reportServiceProvider.report(new StayTimeEvent(this, dur));
        }
        // Tells the page through its "notification" handler that it is leaving the screen;
        // onResume sends the matching "resume".
        webView.callHandler("notification", new String[]{"pause"});
        if (jsApi != null) {
            jsApi.setResumed(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTime = SystemClock.elapsedRealtime();
        webView.callHandler("notification", new String[]{"resume"});
        if (jsApi != null) {
            jsApi.setResumed(true);
        }
    }

}
