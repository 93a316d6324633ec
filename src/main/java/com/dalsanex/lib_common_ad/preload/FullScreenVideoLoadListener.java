package com.dalsanex.lib_common_ad.preload;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtil;

/**
 * 全屏视频预加载回调：加载成功放入 AdPreloader.fullScreenVideoAds
 */
class FullScreenVideoLoadListener implements TTAdNative.FullScreenVideoAdListener {
    final String adId;
    final String scene;

    FullScreenVideoLoadListener(String adId, String scene) {
        this.adId = adId;
        this.scene = scene;
    }

    @Override
    public void onError(int code, String message) {
        LogUtil.debug(" ==== App 预加载 全屏视频 onFullVideoLoadFail " + adId + " " + scene + " " + code + "  " + message);
        ServiceLocator.getReportServiceProvider().report(PreloadReport.error(adId, scene, "full", code, message));
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        LogUtil.debug(" ==== App 预加载 全屏视频 onFullVideoAdLoad " + adId + " " + scene);
        ServiceLocator.getReportServiceProvider().report(PreloadReport.success(adId, scene, "full", ad.getMediationManager().getShowEcpm()));
        // The ad is pooled as soon as it loads, before its video is cached. The two cached
        // callbacks below do nothing.
        AdPreloader.fullScreenVideoAds.put(adId, ad);
    }

    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
    }
}
