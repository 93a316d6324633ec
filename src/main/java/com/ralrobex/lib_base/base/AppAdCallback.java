/*
 * Ad status listener holding the application that requested a full-screen ad.
 */
package com.ralrobex.lib_base.base;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class AppAdCallback implements AdStatusListener {
    final BaseApplication app;

    AppAdCallback(BaseApplication app) {
        this.app = app;
    }
}
