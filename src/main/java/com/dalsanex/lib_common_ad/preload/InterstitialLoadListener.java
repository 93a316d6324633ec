/*
 * Handles load results for one preloaded interstitial ad, which arrive through the SDK's
 * full-screen video listener. Errors are only logged and reported, and a loaded ad is reported and
 * stored in AdPreloader.interstitialAds under adId. With no callback or done flag, no caller is
 * told of either outcome.
 */
package com.dalsanex.lib_common_ad.preload;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtil;

/**
 * 插屏广告回调
 */
class InterstitialLoadListener implements TTAdNative.FullScreenVideoAdListener {
    final String adId;
    final String scene;

    InterstitialLoadListener(String adId, String scene) {
        this.adId = adId;
        this.scene = scene;
    }

    @Override
    public void onError(int code, String message) {
        LogUtil.debug(" ==== App 预加载 插屏 onInterstitialLoadFail " + adId + " " + scene + " " + code + "  " + message);
        ServiceLocator.getReportServiceProvider().report(new InterstitialErrorReport(this, code, message));
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        LogUtil.debug(" ==== App 预加载 插屏 onInterstitialLoad " + adId + " " + scene);
        ServiceLocator.getReportServiceProvider().report(new InterstitialSuccessReport(this, ad));
        // Stored under adId after the success report is sent.
        AdPreloader.interstitialAds.put(adId, ad);
    }

    /**
     * Caching events are ignored.
     */
    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
    }


}
