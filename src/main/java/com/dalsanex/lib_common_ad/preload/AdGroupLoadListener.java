/*
 * Wraps a caller's status listener for a group of loading ads, so that only the group's first load
 * event reaches the caller, together with the group's ad type.
 */
package com.dalsanex.lib_common_ad.preload;

import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载接口覆盖
 */
class AdGroupLoadListener implements AdStatusListener {

    final AdConfigCache cache;
    final AdStatusListener listener;
    final AdGroupBean group;
    private final AtomicBoolean loaded;

    AdGroupLoadListener(AdConfigCache preloader, AdStatusListener listener, AdGroupBean group) {
        cache = preloader;
        this.listener = listener;
        this.group = group;
        loaded = new AtomicBoolean(true);
    }

    @Override
    public void onLoaded() {
        // The flag starts true; the first onLoaded flips it, and every later call from other ads
        // in the group does nothing.
        if (loaded.compareAndSet(true, false)) {
            if (listener != null) {
                listener.onLoaded();
                // The type comes from the group's first config, whichever ad actually loaded.
                listener.setAdType(group.adGroupList.get(0).adType);
            }
        }
    }
}
