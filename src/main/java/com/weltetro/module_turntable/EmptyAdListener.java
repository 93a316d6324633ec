/*
 * Serves as the callback for the bottom express ad that showRoundInfo loads into adContainer;
 * every callback is empty, so ad success, load errors and dismissals leave the fragment unchanged.
 */
package com.weltetro.module_turntable;

import com.provider.lib_provider.common_ad.listener.ExpressAdListener;

class EmptyAdListener implements ExpressAdListener {
    final TurntableFragment fragment;

    EmptyAdListener(TurntableFragment turntableFragment) {
        this.fragment = turntableFragment;
    }

    @Override // com.provider.lib_provider.common_ad.listener.ExpressAdListener
    public void onSuccess() {
    }

    @Override // com.provider.lib_provider.common_ad.listener.ExpressAdListener
    public void onError() {
    }

    @Override // com.provider.lib_provider.common_ad.listener.ExpressAdListener
    public void onDislike() {
    }
}
