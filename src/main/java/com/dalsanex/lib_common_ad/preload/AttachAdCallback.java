/*
 * Receives the fetched configuration for an attach ad, builds an ad from its first entry and shows
 * it in the given container, reporting to the caller's listener.
 */
package com.dalsanex.lib_common_ad.preload;

import android.app.Activity;
import android.view.ViewGroup;

import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.ad.attach_ad.AttachAd;
import com.dalsanex.lib_common_ad.downloads.AdGroupCallback;
import com.provider.lib_provider.common_ad.listener.AttachAdListener;

/**
 * 贴片加载回调成功后播放广告
 */
class AttachAdCallback implements AdGroupCallback {

    final AdConfigCache cache;
    final boolean attachFlag;
    final AttachAdListener listener;
    final Activity activity;
    final ViewGroup container;

    AttachAdCallback(AdConfigCache preloader, boolean attachFlag,
                     AttachAdListener listener, Activity activity,
                     ViewGroup container) {
        this.cache = preloader;
        this.attachFlag = attachFlag;
        this.listener = listener;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onSuccess(AdGroupBean adGroupBean) {
        // A missing or empty list is reported as onSuccess rather than onError, with nothing
        // shown.
        if (adGroupBean.adGroupList == null || adGroupBean.adGroupList.isEmpty()) {
            LogUtil.debug("广告配置为空");
            listener.onSuccess();
            return;
        }
        // Only the first configuration is used; attachFlag goes to the factory with it.
        AdGroupBean.AdConfig config = adGroupBean.adGroupList.get(0);
        AttachAd attachAd = AdFactory.createAttachAd(attachFlag, config);
        // No ad could be built for this configuration, so the caller gets onError.
        if (attachAd == null) {
            listener.onError();
            return;
        }
        // The listener is set before show so the caller receives the ad's own events.
        attachAd.setListener(listener);
        attachAd.show(activity, container);
    }

    @Override
    public void onError(Throwable t) {
        // The throwable is dropped; the caller only gets onError.
        LogUtil.debug("广告配置获取失败");
        listener.onError();
    }
}
