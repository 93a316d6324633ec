package com.beltevio.lib_step;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beltevio.lib_step.util.Logger;

/**
 * 息屏时重新注册计步传感器（部分手机息屏后不再回调计步）
 */
class ScreenOffReceiver extends BroadcastReceiver {

    final StepService service;

    ScreenOffReceiver(StepService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored. On screen off the sensor is registered again so step
        // callbacks keep arriving.
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            Logger.log("---------------- step service screen off");
            service.registerSensor();
        }
    }
}
