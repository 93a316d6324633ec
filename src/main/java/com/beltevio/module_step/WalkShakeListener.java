/*
 * Turns a strong shake into a reward popup on WalkFragment2. Each accelerometer event is checked
 * axis by axis, and a reading above 25 in magnitude reports a WalkShakeTrackParams event and opens
 * FloatBuoyRewardDialogActivity with the fragment's path, the enabled flag and two scene ids from
 * conf. ClickUtils.isDoubleClick on the image view gates repeats.
 */
package com.beltevio.module_step;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.widget.ImageView;

import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.ClickUtils;
import com.ralrobex.beltevio_api.bean.main.GlobalFlatConf;
import com.beltevio.module_step.widget.FloatBuoyRewardDialogActivity;

class WalkShakeListener implements SensorEventListener {
    final WalkFragment2 fragment;
    final ImageView view;

    /**
     * Passed unchanged as the dialog's redPacket argument.
     */
    final boolean enabled;

    final GlobalFlatConf conf;

    WalkShakeListener(WalkFragment2 fragment, ImageView view, boolean enabled, GlobalFlatConf conf) {
        this.fragment = fragment;
        this.view = view;
        this.enabled = enabled;
        this.conf = conf;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only accelerometer events count; any other sensor type delivered here is ignored.
        if (event == null || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        final float[] mGravity = event.values;
        for (float f : mGravity) {
            // Values are in m/s², so 25 is roughly two and a half times gravity; e.g. {-28, 4, 9}
            // passes on the first axis. Each axis over the limit reaches the gate on its own.
            if (Math.abs(f) > 25) {
                if (!ClickUtils.isDoubleClick(view)) {
                    ServiceLocator.getReportServiceProvider().report(new WalkShakeTrackParams(this));
                    Context context = fragment.getContext();
                    String source = fragment.getPath();
                    boolean redPacket = enabled;

                    FloatBuoyRewardDialogActivity.startActivity(context, source, redPacket, conf.sceneIdFloatAlert, conf.sceneId);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) { }
}
