/*
 * Runs as a sticky background service that counts steps and shows a step notification. onCreate
 * registers a screen-off receiver and the step counter sensor; StepServiceListener then receives
 * each update, triggers showStepNotification and writes the counts into stepValues, which
 * StepBinder returns to bound clients. onStartCommand may carry a list of guide entries whose
 * images are loaded in order and passed with the step count to showCustomNotification.
 */
package com.beltevio.lib_step;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.ralrobex.lib_common.AppFlags;
import com.ralrobex.lib_common.util.ClickUtils;
import com.ralrobex.lib_common.util.EmptyUtil;
import com.ralrobex.beltevio_api.bean.main.NotificationBean;
import com.beltevio.lib_step.util.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class StepService extends Service {

    private int randomId = new Random().nextInt();

    List<NotificationBean.GuideInfo> guideInfos;
    /**
     * Starts true and is flipped once by compareAndSet, so only the first showStepNotification
     * that gets past its checks calls showCustomNotification directly.
     */
    private AtomicBoolean notifyAllowed = new AtomicBoolean(true);
    private SensorManager sensorManager;
    StepCounter stepCounter;
    /**
     * Index 0 holds the total step count and index 1 the reference step, both written by
     * StepServiceListener.
     */
    final int[] stepValues = new int[2];

    private final IStep.Stub binder = new StepBinder(this);

    private final BroadcastReceiver screenOffReceiver = new ScreenOffReceiver(this);

    private final StepCounter.StepListener stepListener = new StepServiceListener(this);

    private void showNotification(int step, List<NotificationBean.GuideInfo> dataList) {
        if (EmptyUtil.isNotEmpty(dataList)) {
            // concatMap subscribes to one image load at a time on the io scheduler, so the bitmap
            // list keeps the order of dataList; a failed load ends the chain with a printed stack
            // trace and no notification.
            Observable.fromIterable(dataList)
                    .concatMap(new Function<NotificationBean.GuideInfo, ObservableSource<Bitmap>>() {
                        @Override
                        public ObservableSource<Bitmap> apply(NotificationBean.GuideInfo guideInfo) throws Exception {
                            return Observable.just(guideInfo).map(new GuideImageLoader(StepService.this)).subscribeOn(Schedulers.io());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .toList()
                    .subscribe(bitmaps -> showCustomNotification(step, bitmaps), Throwable::printStackTrace);
        } else {
            // With a null or empty list the notification is shown at once without images.
            showCustomNotification(step, null);
        }
    }


    private void showCustomNotification(int step, List<Bitmap> banners) {
        Logger.log(" 显示自定义通知");
        AppFlags.isReviewGlobal();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log("---------------- step service onCreate");
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenOffReceiver, filter1);
        registerSensor();

    }

    /**
     * Callable again, as onPermissionReady does: an existing counter is unregistered before
     * registering, registration is skipped when the device has no step counter sensor, and any
     * exception is printed and swallowed.
     */
    final void registerSensor() {
        try {
            Sensor stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            if (sensorManager == null) {
                sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            }
            if (stepCounter == null) {
                stepCounter = new StepCounter(StepService.this, stepListener);
            } else {
                sensorManager.unregisterListener(stepCounter);
            }
            if (stepCounterSensor != null) {
                Logger.log("---------------- step service 注册传感器事件 " + stepCounterSensor);
                sensorManager.registerListener(stepCounter, stepCounterSensor, SensorManager.SENSOR_DELAY_FASTEST);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        if (sensorManager != null && stepCounter != null) {
            sensorManager.unregisterListener(stepCounter);
        }
        // Leaves foreground state only when AppFlags.isReviewGlobal returns false.
        if (!AppFlags.isReviewGlobal()) {
            stopForeground(true);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart can deliver a null intent, which keeps the guide list from the earlier
        // start.
        if (intent != null) {
            ArrayList<NotificationBean.GuideInfo> dataList = intent.getParcelableArrayListExtra("dataList");
            if (dataList != null) {
                this.guideInfos = dataList;
                // Uses the last stored total, which is 0 before the first sensor update.
                showNotification(stepValues[0], guideInfos);
            }
        }
        Logger.log("---------------- step service onStartCommand " + guideInfos);
        return START_STICKY;
    }

    final void showStepNotification(int step) {
        // Returns early when either ClickUtils.isDoubleClick check returns true, the first keyed
        // by the step value and the second by this service's hash code with 200L.
        if (ClickUtils.isDoubleClick(step)) {
            return;
        }
        if (ClickUtils.isDoubleClick(hashCode(), 200L)) {
            return;
        }
        if (notifyAllowed.compareAndSet(true, false)) {
            showCustomNotification(step, null);
        }
        Logger.log(" ========= 显示通知 " + step);
        // Runs on every call that passes the checks; with no guide list received yet it goes to
        // showCustomNotification with no images.
        showNotification(step, guideInfos);

    }

}
