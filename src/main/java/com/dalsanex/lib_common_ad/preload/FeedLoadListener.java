package com.dalsanex.lib_common_ad.preload;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtil;

import java.util.List;

/**
 * 信息流预加载回调：加载成功放入 AdPreloader.feedAds
 */
class FeedLoadListener implements TTAdNative.FeedAdListener {
    final String adId;
    final String scene;

    FeedLoadListener(String adId, String scene) {
        this.adId = adId;
        this.scene = scene;
    }

    @Override
    public void onError(int code, String message) {
        LogUtil.debug(" ==== App预加载 原生广告 onFeedAdLoadFail " + adId + " " + scene + " " + code + "  " + message);
        ServiceLocator.getReportServiceProvider().report(PreloadReport.error(adId, scene, "flow", code, message));
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        // An empty or null result goes through the same error report, with code -1.
        if (ads == null || ads.isEmpty()) {
            onError(-1, "加载失败");
            return;
        }
        // Only the first ad is pooled, under adId. Success is reported before the ad is stored.
        TTFeedAd ad = ads.get(0);
        LogUtil.debug(" ==== App预加载 原生广告 onFeedAdLoad " + adId + " " + scene);
        ServiceLocator.getReportServiceProvider().report(PreloadReport.success(adId, scene, "flow", ad.getMediationManager().getShowEcpm()));
        AdPreloader.feedAds.put(adId, ad);
    }
}
