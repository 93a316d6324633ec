/*
 * Opens the float buoy reward dialog when the accelerometer reports a strong shake, reporting each
 * opening first. The fragment supplies the path and the context, and conf supplies both scene ids.
 */
package com.dalsanex.module_luck_draw.ui;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.widget.ImageView;

import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.ClickUtils;
import com.ralrobex.beltevio_api.bean.main.GlobalFlatConf;

class ShakeSensorListener implements SensorEventListener {
    final ImageView view;
    final boolean autoClick;
    final GlobalFlatConf conf;

    ShakeSensorListener(LuckDrawFragment fragment, ImageView view, boolean autoClick, GlobalFlatConf conf) {
        this.fragment = fragment;
        this.view = view;
        this.autoClick = autoClick;
        this.conf = conf;
    }
    final LuckDrawFragment fragment;

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event == null) {
            return;
        }
        // Only accelerometer events count; readings are in m/s², so the limit of 25 is well above
        // gravity alone.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Each axis is checked on its own: for values (3, 27, 9) only the second passes, and
            // every axis over the limit goes through the same double-click check on the view.
            for (float value : event.values) {
                if (Math.abs(value) > 25) {
                    if (!ClickUtils.isDoubleClick(view)) {
                        ServiceLocator.getReportServiceProvider().report(new ShakeBuoyParams(this));
                        Context context = fragment.getContext();
                        // conf.sceneIdFloatAlert becomes the flow ad scene and conf.sceneId the
                        // reward video scene.
                        FloatBuoyRewardDialogActivity.startActivity(context, fragment.getPath(),
                                autoClick, conf.sceneIdFloatAlert, conf.sceneId);
                    }
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
