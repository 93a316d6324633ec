/*
 * Handles load results for one preloaded splash ad. A loaded ad is reported, stored in
 * AdPreloader.splashAds under adId and then announced to the callback. A failure is logged,
 * reported and announced as onLoadFailed. No flag guards the callback, so each load event reaches
 * it.
 */
package com.dalsanex.lib_common_ad.preload;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtil;
import com.provider.lib_provider.common_ad.listener.AdLoadCallback;

class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
    final String adId;
    final String scene;
    final AdLoadCallback callback;

    SplashLoadListener(String adId, String scene, AdLoadCallback callback) {
        this.adId = adId;
        this.scene = scene;
        this.callback = callback;
    }

    /**
     * Render results are ignored; only load results are acted on.
     */
    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
        LogUtil.debug(" ==== App预加载 开屏 onSplashAdLoadSuccess " + adId + " " + scene);
        ServiceLocator.getReportServiceProvider().report(new SplashSuccessReport(this, ad));
        // Stored before the callback runs, so the ad is already in splashAds when onLoadSuccess
        // arrives.
        AdPreloader.splashAds.put(adId, ad);
        // A null callback is allowed; the ad is still stored and reported.
        if (callback != null) {
            callback.onLoadSuccess();
        }
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        LogUtil.debug(" ==== App预加载 开屏 onSplashAdLoadFail " + adId + " " + scene + " " + error.getCode() + "  " + error.getMsg() + " ");
        ServiceLocator.getReportServiceProvider().report(new SplashErrorReport(this, error));
        if (callback != null) {
            callback.onLoadFailed();
        }
    }
}
