package com.dalsanex.lib_common_ad.preload;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtil;

/**
 * 激励视频预加载回调：加载成功放入 AdPreloader.rewardVideoAds
 */
class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    /**
     * adId is also the key the loaded ad is stored under. scene is used only in logs and reports.
     */
    final String adId;
    final String scene;

    RewardVideoLoadListener(String adId, String scene) {
        this.adId = adId;
        this.scene = scene;
    }

    @Override
    public void onError(int code, String message) {
        LogUtil.debug(" ==== App 预加载 激励视频 onRewardVideoLoadFail " + adId + " " + scene + " " + code + "  " + message);
        ServiceLocator.getReportServiceProvider().report(PreloadReport.error(adId, scene, "video", code, message));
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        LogUtil.debug(" ==== App 预加载 激励视频 onRewardVideoAdLoad " + adId + " " + scene);
        ServiceLocator.getReportServiceProvider().report(PreloadReport.success(adId, scene, "video", ad.getMediationManager().getShowEcpm()));
        // The ad is stored only after the success report, which reads its show ecpm from this same
        // ad object.
        AdPreloader.rewardVideoAds.put(adId, ad);
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
    }
}
