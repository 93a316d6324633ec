/*
 * Handles load results for one preloaded full-screen ad. Every load and error is reported, and
 * loaded ads are stored in AdPreloader.fullScreenAds under their adId. The caller's callback hears
 * at most one outcome. When several listeners share the same done flag and id lists, the first
 * error fails the whole batch, and success is sent only once loadedIds has as many entries as
 * requiredIds.
 */
package com.dalsanex.lib_common_ad.preload;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtil;
import com.provider.lib_provider.common_ad.listener.AdLoadCallback;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

class FullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {

    final String adId;
    final String scene;
    /**
     * Starts true; whichever callback flips it first decides the single outcome sent to callback.
     */
    final AtomicBoolean done;
    final AdLoadCallback callback;
    final List loadedIds;
    final List requiredIds;

    FullScreenLoadListener(String adId, String scene, AtomicBoolean done, AdLoadCallback callback, List loadedIds, List requiredIds) {
        this.adId = adId;
        this.scene = scene;
        this.done = done;
        this.callback = callback;
        this.loadedIds = loadedIds;
        this.requiredIds = requiredIds;
    }

    @Override
    public void onError(int code, String message) {
        LogUtil.debug(" ==== App 预加载 插全屏 onInterstitialFullLoadFail " + adId + " " + scene + " " + code + "  " + message);
        ServiceLocator.getReportServiceProvider().report(new FullScreenErrorReport(this, code, message));
        // Every error is reported above, but once done has flipped, neither a failure nor a
        // success reaches the callback again.
        if (done.compareAndSet(true, false)) {
            if (callback != null) {
                callback.onLoadFailed();
            }
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        LogUtil.debug(" ==== App 预加载 插全屏 onInterstitialFullAdLoad " + adId + " " + scene);
        ServiceLocator.getReportServiceProvider().report(new FullScreenSuccessReport(this, ad));
        AdPreloader.fullScreenAds.put(adId, ad);
        loadedIds.add(adId);
        // With three required ids, the third load brings loadedIds to size 3 and sends success; if
        // any load errored earlier, done is already false and nothing is sent.
        if (loadedIds.size() == requiredIds.size()) {
            // 所有的广告加载完成以后，再返回成功
            if (done.compareAndSet(true, false)) {
                if (callback != null) {
                    callback.onLoadSuccess();
                }
            }
        }
    }

    /**
     * Caching events are ignored; the ad is stored and counted in onFullScreenVideoAdLoad.
     */
    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
    }
}
