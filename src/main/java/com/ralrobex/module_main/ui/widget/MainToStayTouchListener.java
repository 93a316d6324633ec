/*
 * Ad touch listener bound to the stay activity; it overrides no callback, so every touch event
 * uses the interface defaults.
 */
package com.ralrobex.module_main.ui.widget;

import com.provider.lib_provider.common_ad.listener.AdTouchListener;

/**
 * 触摸监听器
 */
class MainToStayTouchListener implements AdTouchListener {

    final MainToStayDialogActivity activity;

    MainToStayTouchListener(MainToStayDialogActivity activity) {
        this.activity = activity;
    }
}
