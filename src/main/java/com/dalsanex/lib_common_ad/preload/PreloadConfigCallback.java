/*
 * Receives the ad-config result of a preload request for one placement. On success it builds ad
 * objects through AdConfigCache.createAds with no status listener, and stores them together with
 * the group's completeType under that placement. Errors and empty groups are only logged and leave
 * nothing cached, so a later request for the placement can still fill it.
 */
package com.dalsanex.lib_common_ad.preload;

import android.app.Activity;

import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.downloads.AdGroupCallback;

import java.util.List;

class PreloadConfigCallback implements AdGroupCallback {
    final AdConfigCache preloader;
    final String placement;
    final Activity activity;

    PreloadConfigCallback(AdConfigCache preloader,
                          String placement,
                          Activity activity
    ) {
        this.preloader = preloader;
        this.placement = placement;
        this.activity = activity;
    }

    @Override
    public void onSuccess(AdGroupBean adGroupBean) {
        // The first result for a placement wins; later responses return before anything is built,
        // so cached ads are never replaced.
        if (preloader.cachedAds.containsKey(placement)) {
            return;
        }
        LogUtil.debug("report param  预加载的场景Id 返回 " + placement);
        if (adGroupBean.adGroupList == null || adGroupBean.adGroupList.isEmpty()) {
            LogUtil.debug("广告配置为空");
            return;
        }
        List configs = preloader.createAds(adGroupBean, activity, null);
        // cachedAds and rules are written under the same key, and the placement check above reads
        // only cachedAds.
        preloader.cachedAds.put(placement, configs);
        preloader.rules.put(placement, adGroupBean.completeType);
    }

    @Override
    public void onError(Throwable error) {
        LogUtil.debug("广告配置获取失败");
    }
}
