package com.ralrobex.module_main.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 息屏时刷新常驻通知
 */
class ScreenOffReceiver extends BroadcastReceiver {

    final NotificationService service;

    ScreenOffReceiver(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && service.notificationBean != null) {
            service.handleNotification(service.notificationBean);
        }
    }
}
