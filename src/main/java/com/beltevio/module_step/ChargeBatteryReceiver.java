/*
 * Turns each battery broadcast into two calls on the ChargeFragment: charging on or off, then a
 * percentage capped at 100.
 */
package com.beltevio.module_step;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ChargeBatteryReceiver extends BroadcastReceiver
{
    final ChargeFragment fragment;
    ChargeBatteryReceiver(final ChargeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // plugged 大于 0 表示已接入电源
        int state = intent.getIntExtra("plugged", 0);
        fragment.setCharging(state>0);
        // 获取当前电量
        int level = intent.getIntExtra("level", 0);
        // 获取电量的最大值，通常为100
        int scale = intent.getIntExtra("scale", 1);
        // Integer division truncates: level 45 with scale 50 gives 90. A missing scale defaults to
        // 1, so the division never divides by zero.
        level = level*100/scale;
        if(level>100)
        {
            level = 100;
        }
        fragment.setBatteryLevel(level);
    }
}
