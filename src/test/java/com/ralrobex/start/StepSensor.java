package com.ralrobex.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.IBinder;

import com.beltevio.lib_step.IStep;
import com.beltevio.lib_step.StepService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * The phone's step-counter sensor (Robolectric's ShadowSensorManager delivers its events) with the
 * activity-recognition permission granted, and StepService run as the system runs it: created, and
 * its binder handed to whoever binds (Robolectric does not start bound services by itself).
 */
public final class StepSensor {

    /**
     * The same Application the app under test runs in, so the permission granted here and the
     * binder registered here are the ones the app sees.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
    private ServiceController<StepService> service;

    /**
     * Construct before startService, so StepService already finds the permission and the sensor
     * when it is created.
     */
    public StepSensor() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        // walkTo sends its events with this same Sensor object, so listeners registered for it
        // receive them.
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(sensor);
    }

    /** Creates StepService and makes the app's bindService calls reach it; returns its interface. */
    public IStep startService() {
        service = Robolectric.buildService(StepService.class).create();
        // onBind is called directly with an explicit intent. The binder is then registered for the
        // component, so the app's own bindService calls receive this same binder.
        IBinder binder = service.get().onBind(new Intent(app, StepService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class), binder);
        // The binder lives in this process, so asInterface returns the stub itself rather than a
        // proxy.
        return IStep.Stub.asInterface(binder);
    }

    /**
     * Call only after startService; before it, service is null.
     */
    public void stopService() {
        service.destroy();
    }

    /** The sensor reports this many steps since the phone started. */
    public void walkTo(int sensorTotal) {
        // The value is the cumulative total, not an increment: walkTo(100) and then walkTo(150)
        // means 50 more steps.
        shadowOf(app.getSystemService(SensorManager.class)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{sensorTotal})
                        .setTimestamp(System.nanoTime()).build());
    }
}
