/*
 * Keeps one process-wide step counter sensor registration for in-app subscribers. The first
 * addListener call after a reset creates a StepCounter wired to StepCallbackBridge and registers
 * it with the system sensor manager; updates then reach subscribers through that bridge. Removing
 * the last subscriber unregisters the counter and resets the list and flag, so the next
 * addListener registers again.
 */
package com.beltevio.lib_step;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.ralrobex.lib_common.util.AppHolder;
import com.beltevio.lib_step.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class StepManager {

    public interface StepCallback {
        void onStepChanged(int totalStep, int recentStep);
    }

    // 传感器管理
    private static StepCounter stepCounter;
    /**
     * getAndSet in addListener lets only the first subscriber after a reset register the sensor.
     */
    private static AtomicBoolean registered = new AtomicBoolean(false);

    private final static StepCounter.StepListener sensorListener = new StepCallbackBridge();

    // 订阅计步回调
    static List<StepCallback> listeners;
    static void start() {
        registerSensor();
    }

    private static void registerSensor() {
        Context context = AppHolder.getApplication();
        SensorManager sensorManager = context.getSystemService(SensorManager.class);
        Sensor stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (stepCounter == null) {
            stepCounter = new StepCounter(context, sensorListener);
        } else {
             // An existing counter is unregistered before registering again so start, called on
             // permission readiness, does not leave it registered twice.
             sensorManager.unregisterListener(stepCounter);
        }
        Logger.log("---------------- step service 注册传感器事件 " + stepCounterSensor);
        sensorManager.registerListener(stepCounter, stepCounterSensor, SensorManager.SENSOR_DELAY_FASTEST);
    }

    private static void unregisterSensor() {
        Context context = AppHolder.getApplication();
        SensorManager sensorManager = context.getSystemService(SensorManager.class);
        if (stepCounter != null) {
            sensorManager.unregisterListener(stepCounter);
            // Clearing it makes the next registration build a fresh StepCounter.
            stepCounter = null;
        }
    }

    /**
     * 订阅步数变化
     **/
    public static void addListener(StepCallback listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }

        listeners.add(listener);
        if (!registered.getAndSet(true)) {
            registerSensor();
        }
    }

    public static void removeListener(StepCallback listener) {
        if (listeners != null) {
            listeners.remove(listener);

            if (listeners.isEmpty()) {
                unregisterSensor();
                listeners = null;
                registered.set(false);
            }
        }
    }

    /**
     * Ignored until a counter exists, that is before the first addListener or after the last
     * removeListener.
     */
    public static void notifyStep(int step) {
        if (stepCounter != null) {
            stepCounter.addSteps(step);
        }
    }

}
