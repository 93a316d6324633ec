/*
 * Status listener for the tab-switch alert ad; it keeps the page listener but overrides no
 * callbacks.
 */
package com.ralrobex.module_main.ui;

import com.provider.lib_provider.common_ad.listener.AdStatusListener;

class SwitchHomeAlertListener implements AdStatusListener {

    final MainPageChangeListener pageListener;

    SwitchHomeAlertListener(MainPageChangeListener pageListener) {this.pageListener = pageListener;}
}
