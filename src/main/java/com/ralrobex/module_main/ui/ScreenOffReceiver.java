package com.ralrobex.module_main.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralrobex.lib_common.util.LogUtil;

/**
 * 首页的息屏监听：只记录息屏，首页没有息屏时要做的事
 */
class ScreenOffReceiver extends BroadcastReceiver {

    final MainActivity activity;

    ScreenOffReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.debug(" ---- screen off " + activity.getLocalClassName());
    }
}
