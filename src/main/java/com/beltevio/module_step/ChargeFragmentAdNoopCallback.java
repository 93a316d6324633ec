/*
 * Ad status listener for ChargeFragment that overrides no callbacks and only keeps the fragment
 * reference.
 */
package com.beltevio.module_step;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

/**
 * 广告状态回调空实现
 */
class ChargeFragmentAdNoopCallback implements AdStatusListener {

    private final ChargeFragment fragment;

    ChargeFragmentAdNoopCallback(ChargeFragment fragment) {
        this.fragment = fragment;
    }
}
