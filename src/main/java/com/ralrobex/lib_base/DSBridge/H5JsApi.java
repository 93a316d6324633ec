/*
 * Exposes native actions to pages in a DSBridge DWebView: each @JavascriptInterface method takes
 * the page's argument object plus a CompletionHandler, and may answer through it at once or later
 * from a listener. The activity and web view are reached through the inherited activityRef and
 * webViewRef, and most methods skip their work once the activity has been collected. The host
 * view, held weakly, is cleared by dialogClose and receives attached ad layouts, while the host
 * feeds in its lifecycle through setResumed and takes pull-to-refresh changes through a
 * PullRefreshListener. Ad and share outcomes arrive through inner listeners that pass small
 * HashMap results on to the handler.
 */
package com.ralrobex.lib_base.DSBridge;

import android.app.Activity;
import android.support.annotation.Keep;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.ralrobex.lib_base.base.DWebBridge;
import com.ralrobex.lib_common.AppGlobals;
import com.ralrobex.lib_common.R;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.share.SimpleShareListener;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.MainThreadPoster;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.lib_um.share.ShareHelper;
import com.ralrobex.beltevio_api.bean.UpdateBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.provider.lib_provider.common_ad.listener.AdLoadListener;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public class H5JsApi extends DWebBridge {

    /**
     * Per-controller endpoint settings, parsed once in the constructor and looked up by the page's
     * apiController value in getRequest.
     */
    private final Map<String, UpdateBean.ApiConfig> apiConfigs;
    private PullRefreshListener pullRefreshListener;
    /**
     * Held weakly so the bridge does not keep the host view alive; dialogClose empties it and
     * showAd adds ad layouts to it.
     */
    private WeakReference<ViewGroup> container;
    /**
     * Read by getActiveStatus and changed only through setResumed, so the host must call that on
     * its own resume and pause.
     */
    private boolean resumed;

    public H5JsApi(Activity activity, ViewGroup container, DWebView webView) {
        super(activity, webView);
        this.container = new WeakReference<>(container);
        // Read once from SharedPreferences under sp_h5_key_fields; later changes to that stored
        // JSON are not seen by this instance.
        String configString = (String) SpHelper.get(activity, "sp_h5_key_fields", "");
        // The type token carries the generic Map type, so Gson builds UpdateBean.ApiConfig values
        // rather than plain nested maps.
        apiConfigs = new Gson().fromJson(configString, new ApiConfigTypeToken().getType());
    }

    @JavascriptInterface
    @Keep
    public void dialogClose(Object map, CompletionHandler<Object> handle) {
        LogUtil.debug(" ------ dialogClose " + map);
        // View changes run on the main thread; handle is completed only if the container still
        // exists at that point, and otherwise nothing is called on it.
        MainThreadPoster.post(() -> {
            if (this.container != null && this.container.get() != null) {
                this.container.get().removeAllViews();
                handle.complete();
            }
        });
    }

    @JavascriptInterface
    @Keep
    public void getActiveStatus(Object map, CompletionHandler<Object> handle) {
        LogUtil.debug(" ------ getActiveStatus " + map);
        // Once the activity is gone the method returns without calling handle at all.
        if (activityRef != null && activityRef.get() != null) {
            try {
                // Example: after setResumed(false), the string pause is passed to handle.b.
                String activeStatus = resumed ? "resume" : "pause";
                LogUtil.debug(" ------ getActiveStatus " + activeStatus);
                handle.b(activeStatus);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    @Keep
    public void getReportParam(Object map, CompletionHandler<Object> handle) {
        LogUtil.debug(" ------ getReportParam " + map);
        if (activityRef != null && activityRef.get() != null) {
            try {
                // Starts from the sStage4 URL so that, after addCommonParam, the common parameters
                // can be read back as query parameters.
                HttpUrl.Builder builder = HttpUrl.get(AppGlobals.Stage.sStage4).newBuilder();
                ApiHelper.addCommonParam(builder);
                HttpUrl url = builder.build();
                Set<String> names = url.queryParameterNames();
                Map<String, String> params = new HashMap<>();
                // Example: a built query of a=1&b=2 becomes {"a":"1","b":"2"}; for a repeated name
                // queryParameter gives only its first value, so one entry per name remains.
                for (String key : names) {
                    String val = url.queryParameter(key);
                    params.put(key, val);
                }
                // Every value comes from queryParameter, so even numeric parameters appear as JSON
                // strings.
                JSONObject param = new JSONObject(params);
                LogUtil.debug(" ------ getReportParamCallback " + param);
                handle.b(param.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    @Keep
    public void getRequest(Object map, CompletionHandler<Object> handle) {
        try {
            LogUtil.debug(" ------ getRequest " + map);
            // A null argument returns at once, with nothing called on handle.
            if (map == null) {
                return;
            }
            if (activityRef != null && activityRef.get() != null) {
                Map<String, Object> params = parseParams(map);
                String path = (String) params.get("path");
                String apiController = (String) params.get("apiController");
                Map data = (Map) params.get("data");
                // apiController must be a key of apiConfigs; otherwise this throws, the catch only
                // prints it, and handle is not called.
                String c = apiConfigs.get(apiController).c;
                // The address is host + /api.php?c= + c + & + path, so host H, c C and path P give
                // H/api.php?c=C&P; ApiHelper.getUrl also receives the user's nickname through
                // NicknameParams.
                String link = ApiHelper.getUrl(
                        apiConfigs.get(apiController).host + "/api.php?c=" + c + "&" + path,
                        new NicknameParams()
                );
                String text = ApiHelper.getText(data);
                // The URL and the text from ApiHelper.getText(data) go to handle.b together as one
                // JSON string with keys url and text.
                JSONObject object = new JSONObject();
                object.put("url", link);
                object.put("text", text);
                LogUtil.debug(" ------ getRequestCallback " + object);
                handle.b(object.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Keep
    public void getWechatInfo(Object map, CompletionHandler<Object> handle) {
        LogUtil.debug(" ------ getWechatInfo " + map);
        if (activityRef != null && activityRef.get() != null) {
            try {
                // The lookup result is handled by H5AuthListener, which is given this bridge and
                // the page's handler; this method itself passes nothing to handle.
                UMShareAPI.get(activityRef.get()).getPlatformInfo(activityRef.get(), SHARE_MEDIA.WEIXIN, new H5AuthListener(this, handle));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    @Keep
    public void goBack(Object map, CompletionHandler<Object> handle) {
        LogUtil.debug(" ------ goBack " + map);
        if (activityRef != null && activityRef.get() != null) {
            // A secondary activity is finished; on the main activity the RxBus event to_def_page
            // is posted instead. Neither path calls handle.
            if (activityRef.get() != ServiceLocator.getBaseProvider().getMainActivity()) {
                activityRef.get().finish();
            } else {
                RxBus.getDefault().post("to_def_page", null);
            }
        }
    }

    @JavascriptInterface
    @Keep
    public void setPullRefreshEnable(Object map, CompletionHandler<Object> handle) {
        LogUtil.debug(" ------ setRefreshEnable " + map);
        try {
            // Completed before parsing, so the page is released even when enable is missing, no
            // listener is set or the activity is gone.
            handle.complete();
            if (this.pullRefreshListener != null && activityRef != null && activityRef.get() != null) {
                Map<String, Object> params = parseParams(map);
                // A missing enable value throws on unboxing and is only printed.
                boolean enable = (Boolean) params.get("enable");
                this.pullRefreshListener.onEnableChanged(enable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Keep
    public void share(Object map, CompletionHandler<Object> handle) {
        LogUtil.debug(" ------ share " + map);
        if (activityRef != null && activityRef.get() != null) {
            try {
                Map<String, Object> params = parseParams(map);
                String title = (String) params.get("title");
                String content = (String) params.get("desc");
                String target_url = (String) params.get("url");
                String thumb_path = (String) params.get("icon");
                // share_media must match a SHARE_MEDIA constant name exactly, or valueOf throws,
                // no share starts and handle is not called.
                String share_media = (String) params.get("share_media");
                ShareHelper.shareWeb(
                        activityRef.get(),
                        title,
                        content,
                        target_url,
                        thumb_path,
                        SHARE_MEDIA.valueOf(share_media),
                        new ShareListener(handle)
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    @Keep
    public void showAd(Object map, CompletionHandler<Object> handle) {
        LogUtil.debug(" ------ showAd " + map);
        // All ad work runs on the main thread, since the attached path creates and adds views.
        MainThreadPoster.post(() -> {
            try {
                if (activityRef != null && activityRef.get() != null) {
                    Map<String, Object> params = parseParams(map);
                    String sceneId = (String) params.get("sceneId");
                    // Unboxing needs isAttachAd to be present; a missing value throws inside the
                    // posted task and handle is not called.
                    boolean isAttachAd = (boolean) params.get("isAttachAd");
                    if (isAttachAd) {
                        // Attached ads need the host container; without it an
                        // AdAttachFailureResult goes to handle.b at once.
                        if (container == null || container.get() == null) {
                            String failure = toJsonString(new AdAttachFailureResult());
                            LogUtil.debug(" ------ showAdCallback " + failure);
                            handle.b(failure);
                        } else {
                            FrameLayout layout = createAdLayout();
                            container.get().addView(layout);
                            // Deferred with layout.post so the ad provider receives the layout
                            // only after it has been added to the container.
                            layout.post(() -> {
                                AdAttachListener listener = new AdAttachListener(layout, handle);
                                ServiceLocator.getCommonAdProvider().showAdInContainer(sceneId, activityRef.get(), layout, listener);
                            });
                        }
                    } else {
                        // Without attaching, the provider shows the ad itself and AdShowListener
                        // passes the outcome to the handler.
                        ServiceLocator.getCommonAdProvider().showAd(sceneId, activityRef.get(), new AdShowListener(handle));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @JavascriptInterface
    @Keep
    public void showToast(Object map, CompletionHandler<Object> handle) {
        LogUtil.debug(" ------ showToast " + map);
        if (activityRef != null && activityRef.get() != null) {
            Map<String, Object> params = parseParams(map);
            String msg = (String) params.get("msg");
            ToastUtils.showToast(msg);
        }
        // Completed even when the activity is gone, as long as parsing did not throw first.
        handle.complete();
    }

    @JavascriptInterface
    @Keep
    public void test(Object map, CompletionHandler<Object> handle) {
        try {
            LogUtil.debug(" ------------999999999999999  " + map.toString());
            // Echoes the argument: parsed as JSON, passed to the page's testCallback handler, then
            // passed to handle.b as a string.
            JSONObject test = new JSONObject(map.toString());
            webViewRef.get().callHandler("testCallback", new Object[]{test}, null);
            handle.b(test.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Keep
    public void toPage(Object map, CompletionHandler<Object> handle) {
        LogUtil.debug(" ------ toPage " + map);
        if (activityRef != null && activityRef.get() != null) {
            try {
                Map<String, Object> params = parseParams(map);
                // Only path is used, taken out of the parsed map and opened in a web view; any
                // other keys are ignored.
                String url = (String) params.remove("path");
                RouteNavigator.navigateToWebView(url, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Completed whether navigation ran, was skipped or threw.
        handle.complete();
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null turns the refresh
     * updates off.
     */
    public void setPullRefreshListener(PullRefreshListener listener) {
        this.pullRefreshListener = listener;
    }

    public interface PullRefreshListener {

        void onEnableChanged(boolean enable);
    }

    /**
     * Must follow the host lifecycle, since getActiveStatus reports nothing but this flag.
     */
    public void setResumed(boolean resumed) {
        this.resumed = resumed;
    }

    /**
     * Builds a full-width, content-height FrameLayout centred in its parent with the container's
     * context; returns null when the container is gone.
     */
    private FrameLayout createAdLayout() {
        if (container != null && container.get() != null) {
            FrameLayout layout = new FrameLayout(container.get().getContext());
            FrameLayout.LayoutParams layoutParams
                    = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.CENTER;
            layout.setLayoutParams(layoutParams);
            return layout;
        }
        return null;
    }

    /**
     * Serves the attached-ad path: onError passes a failure result at once, onLoaded passes
     * success, possibly delayed by the auto-dismiss setting.
     */
    private class AdAttachListener implements AdLoadListener {

        private final FrameLayout layout;
        private final CompletionHandler<Object> handle;
        private boolean autoDismiss;
        /**
         * Milliseconds for postDelayed; stays 0, with autoDismiss false, unless setAutoDismiss is
         * called before onLoaded.
         */
        private long timeout;

        private AdAttachListener(FrameLayout layout, CompletionHandler<Object> handle) {
            this.layout = layout;
            this.handle = handle;
        }

        @Override
        public void setAutoDismiss(boolean autoDismiss, long timeout) {
            this.autoDismiss = autoDismiss;
            this.timeout = timeout;
        }

        @Override
        public void onError() {
            String failure = toJsonString(new AdLoadedFailureResult());
            LogUtil.debug(" ------ showAdCallback " + failure);
            handle.b(failure);
        }

        @Override
        public void onLoaded() {
            // Success is reported only after the configured delay when auto dismiss is on
            layout.postDelayed(() -> {
                String success = toJsonString(new AdLoadedSuccessResult());
                LogUtil.debug(" ------ showAdCallback " + success);
                handle.b(success);
            }, autoDismiss ? timeout : 0);
        }
    }

    /**
     * Each Ad*Result map holds only a success flag and goes through toJsonString before reaching
     * handle.b.
     */
    private class AdLoadedFailureResult extends HashMap<String, Object> {

        private AdLoadedFailureResult() {
            put("success", false);
        }
    }

    private class AdLoadedSuccessResult extends HashMap<String, Object> {

        private AdLoadedSuccessResult() {
            put("success", true);
        }
    }

    private class AdAttachFailureResult extends HashMap<String, Object> {

        private AdAttachFailureResult() {
            put("success", false);
        }
    }

    private class AdShowFailureResult extends HashMap<String, Object> {

        private AdShowFailureResult() {
            put("success", false);
        }
    }

    private class AdShowSuccessResult extends HashMap<String, Object> {

        private AdShowSuccessResult() {
            put("success", true);
        }
    }

    /**
     * Serves showAd's non-attached path, passing a result to handle.b from onError or onSuccess.
     */
    private class AdShowListener implements AdStatusListener {

        private final CompletionHandler<Object> handle;

        private AdShowListener(CompletionHandler<Object> handle) {
            this.handle = handle;
        }

        @Override
        public void onError() {
            String failure = toJsonString(new AdShowFailureResult());
            LogUtil.debug(" ------ showAdCallback " + failure);
            handle.b(failure);
        }

        /**
         * Showing alone passes nothing on; only onError or onSuccess finish the request.
         */
        @Override
        public void onShow() {

        }

        @Override
        public void onSuccess() {
            String success = toJsonString(new AdShowSuccessResult());
            LogUtil.debug(" ------ showAdCallback " + success);
            handle.b(success);
        }
    }

    /**
     * Share results carry result as cancel, error or success, plus msg, which is empty except for
     * errors.
     */
    private class ShareCancelResult extends HashMap<String, Object> {

        private ShareCancelResult() {
            put("result", "cancel");
            put("msg", "");
        }
    }

    private class ShareErrorResult extends HashMap<String, Object> {

        private ShareErrorResult(Throwable error) {
            put("result", "error");
            // msg joins the share_failure string resource directly with the error's message, with
            // no separator.
            put("msg", AppHolder.getApplication().getString(R.string.share_failure) + error.getMessage());
        }
    }

    /**
     * Each callback first runs the SimpleShareListener behaviour, then passes a JSONObject, not a
     * string, to handle.b.
     */
    private class ShareListener extends SimpleShareListener {

        private final CompletionHandler<Object> handle;

        private ShareListener(CompletionHandler<Object> handle) {
            this.handle = handle;
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
            super.onCancel(media);
            handle.b(new JSONObject(new ShareCancelResult()));
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable error) {
            super.onError(media, error);
            handle.b(new JSONObject(new ShareErrorResult(error)));
        }

        @Override
        public void onResult(SHARE_MEDIA media) {
            super.onResult(media);
            handle.b(new JSONObject(new ShareSuccessResult()));
        }
    }

    private class ShareSuccessResult extends HashMap<String, Object> {

        private ShareSuccessResult() {
            put("result", "success");
            put("msg", "");
        }
    }
}
