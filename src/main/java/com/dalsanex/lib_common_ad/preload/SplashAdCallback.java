/*
 * Receives the fetched configuration for a splash ad, builds an ad from its first entry and shows
 * it in the container with the extra view, routing its events to the caller's lifecycle listener.
 */
package com.dalsanex.lib_common_ad.preload;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.ad.splash_ad.SplashAd;
import com.dalsanex.lib_common_ad.downloads.AdGroupCallback;
import com.provider.lib_provider.common_ad.listener.AdLifecycleListener;

/**
 * 开屏加载回调成功后播放广告
 */
class SplashAdCallback implements AdGroupCallback {

    final AdConfigCache cache;
    final AdLifecycleListener listener;
    final Activity activity;
    final ViewGroup container;
    final View view;

    SplashAdCallback(AdConfigCache preloader, AdLifecycleListener listener,
                     Activity activity, ViewGroup container, View view) {
        this.cache = preloader;
        this.listener = listener;
        this.activity = activity;
        this.container = container;
        this.view = view;
    }

    @Override
    public void onSuccess(AdGroupBean adGroupBean) {
        // With no configuration, the caller gets onSuccess and then onDismissed while nothing is
        // shown.
        if (adGroupBean.adGroupList == null || adGroupBean.adGroupList.isEmpty()) {
            LogUtil.debug("广告配置为空");
            listener.onSuccess();
            listener.onDismissed();
            return;
        }
        // Only the first configuration is used.
        SplashAd splashAd = AdFactory.createSplashAd(adGroupBean.adGroupList.get(0));
        if (splashAd == null) {
            // A configuration that yields no splash ad is reported as onError, without
            // onDismissed.
            listener.onError();
            return;
        }
        // Set before show so the ad's events reach the caller.
        splashAd.setListener(listener);
        splashAd.show(activity, container, view);
    }

    @Override
    public void onError(Throwable t) {
        LogUtil.debug("广告配置获取失败");
        // The throwable is dropped; the caller only gets onError.
        listener.onError();
    }
}
