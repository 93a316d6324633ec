/*
 * Receives the ad-config result when a reward ad must play now for a placement. Ads are built with
 * the caller's AdStatusListener and passed straight to AdConfigCache.playAds together with the
 * group's completeType, instead of being cached. Both the empty-config path and the error path
 * call the listener directly from this class.
 */
package com.dalsanex.lib_common_ad.preload;

import android.app.Activity;

import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.downloads.AdGroupCallback;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;

import java.util.List;

class RewardConfigCallback implements AdGroupCallback {
    final AdConfigCache preloader;
    final Activity activity;
    final AdStatusListener callback;
    final String placement;

    RewardConfigCallback(
            AdConfigCache preloader, Activity activity,
            AdStatusListener callback,
            String placement) {
        this.preloader = preloader;
        this.activity = activity;
        this.callback = callback;
        this.placement = placement;
    }

    @Override
    public void onSuccess(AdGroupBean adGroupBean) {
        // An empty config is treated as a completed view: the listener gets onRewardVerify(true)
        // and then onSuccess, in that order, and nothing is built or played.
        if (adGroupBean.adGroupList == null || adGroupBean.adGroupList.isEmpty()) {
            LogUtil.debug("广告配置为空");
            callback.onRewardVerify(true);
            callback.onSuccess();
            return;
        }

        List configList =
                preloader.createAds(adGroupBean, activity, callback);

        preloader.playAds(placement, adGroupBean.completeType,
                configList,
                activity,
                callback);
    }

    @Override
    public void onError(Throwable error) {
        LogUtil.debug("广告配置获取失败");
        // Unlike the preload callback, the failure is passed on, so the caller is told through
        // onError instead of getting no answer.
        callback.onError();
    }
}
