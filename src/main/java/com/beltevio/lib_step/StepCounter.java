package com.beltevio.lib_step;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.ralrobex.lib_common.AppFlags;
import com.ralrobex.lib_common.device.AppInfo;
import com.ralrobex.lib_common.util.EasyPermission;
import com.ralrobex.lib_common.util.MainThreadPoster;
import com.ralrobex.lib_common.util.SpHelper;
import com.beltevio.lib_step.util.DateUtil;
import com.beltevio.lib_step.util.Logger;
import com.beltevio.lib_step.util.StepPrefs;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class StepCounter implements SensorEventListener {

    Context context;
    StepListener listener;
    private int reportedSteps;//已上报的步数
    private final int maxSteps = 20000;
    private Disposable subscription;

    private boolean rebooted;
    private boolean firstStep;
    private String stepDate;
    private int stepOffset;
    int currentStep;

    StepCounter(Context context, StepListener listener) {
        this.context = context;
        this.listener = listener;
        reportedSteps = StepPrefs.getReportStep(context);
        stepDate = StepPrefs.getStepToday(context);
        stepOffset = StepPrefs.getStepOffset(context);
        firstStep = isFirstStep();
        rebooted = isRebooted();
        currentStep = StepPrefs.getCurrStep(context);
        Logger.log(" ------ init " + stepDate + "  " + reportedSteps + "  " + currentStep + "  " + stepOffset + "  " + firstStep + " " + rebooted);
        listener.onStepUpdate(DateUtil.formatDate("yyyy-MM-dd").equals(stepDate) ? currentStep : 0, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startStepTracking();
        }
    }

    /**
     * 开始计步，计算所有必要的数据
     */
    private void startStepTracking() {
        //如果权限没有被允许，先弹框授权
        if (!EasyPermission.hasPermission(context, Manifest.permission.ACTIVITY_RECOGNITION)) {
            String model = AppInfo.getBrand();
            if (AppFlags.isReviewGlobal() && (model.contains("huawei") || model.contains("rongyao") || model.contains("vivo"))) {
                notifyStepReady();
                Activity activity = BaseApplication.getInstance().getActivity();
                if (!EasyPermission.hasPermissions(activity, new String[]{Manifest.permission.ACTIVITY_RECOGNITION}) && !"1".equals(SpHelper.getString(activity, "sp_permissions_requested_activity_recognition", ""))) {
                    SpHelper.putString(activity, "sp_permissions_requested_activity_recognition", "1");
                    ConfirmDialog.create(activity).setDialogTitle("温馨提示").setContent("获取健身运动权限\n使计步功能正常使用").setCancelButtonText("取消").setConfirmButtonText("去授权").setConfirmClickListener(v -> {
                        EasyPermission.requestPermissions(activity, 9009, Manifest.permission.ACTIVITY_RECOGNITION);
                    }).show();
                }
            } else {
                if (AppFlags.isReviewGlobal()) {
                    int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    if (model.contains("vivo") && TextUtils.isEmpty(StepPrefs.getFirstRecordDay(context))) {
                        StepPrefs.setFirstRecordDay(context, DateUtil.formatDate("yyyy-MM-dd"));
                        StepPrefs.setFirstRecordHour(context, Math.max(0, hour - 8));
                        Logger.log("记录偏移时间 " + hour + "  " + Math.max(0, hour - 8));
                    }
                    int firstRecordHour = StepPrefs.getFirstRecordHour(context);
                    Logger.log("记录偏移时间 2222 " + firstRecordHour);
                    currentStep = Math.min(13, Math.max(0, hour - 8 - firstRecordHour)) * 1024;
                    StepPrefs.setCurrStep(context, currentStep);
                    if (listener != null) {
                        listener.onStepUpdate(currentStep, 0);
                    }
                    subscription = Observable.interval(15, TimeUnit.SECONDS).subscribe(aLong -> {
                        currentStep = Math.min(13, Math.max(0, Calendar.getInstance().get(Calendar.HOUR_OF_DAY) - 8 - firstRecordHour)) * 1024;
                        StepPrefs.setCurrStep(context, currentStep);
                        if (listener != null) {
                            listener.onStepUpdate(currentStep, 0);
                        }
                    });
                } else {
                    if (!isSameDay()) {
                        onFirstInstall(0);
                    }
                    if (listener != null) {
                        listener.onStepUpdate(currentStep, 0);
                    }
                    Random random = new Random();
                    subscription = Observable.interval(15, TimeUnit.SECONDS).subscribe(new StepUpdateConsumer(this, random));
                }
            }
        }
    }

    private void resetBaseline(int offset) {
        rebooted = false;
        currentStep = 0;
        stepOffset = offset;
        stepDate = DateUtil.formatDate("yyyy-MM-dd");
        StepPrefs.setStepToday(context, stepDate);
        StepPrefs.setStepOffset(context, stepOffset);
    }

    /**
     * 等待权限被允许，通知界面计步权限已被允许
     */
    private void notifyStepReady() {
        if (EasyPermission.hasPermission(context, Manifest.permission.ACTIVITY_RECOGNITION)) {
            //通知页面可以使用
            if (listener != null) {
                listener.onPermissionReady();
            }
        } else {
            MainThreadPoster.postDelayed(this::notifyStepReady, 1000L);
        }
    }

    /**
     * 返回当前手机是否重启
     *
     * @return boolean 是否重启
     */
    private boolean isRebooted() {
        boolean isRebooted = StepPrefs.getElapsedRealtime(context) > SystemClock.elapsedRealtime();
        Logger.log("系统是否重启" + isRebooted);
        return isRebooted;
    }

    /**
     * 返回当前是否是第一次计步，当用户安装后第一次启动计步
     *
     * @return boolean 是否是第一次计步
     */
    private boolean isFirstStep() {
        boolean isFirstStep = StepPrefs.getElapsedRealtime(context) == 0;
        Logger.log("是否第一次计步" + isFirstStep);
        return isFirstStep;
    }

    /**
     * 返回当前时间是否是同一天
     */
    private boolean isSameDay() {
        String nowDate = DateUtil.formatDate("yyyy-MM-dd");
        boolean sameDate = nowDate.equals(stepDate);
        Logger.log(" ----- 是否是同一天 ------- " + sameDate);
        if (!sameDate) {
            Logger.log("当前日期与计步日期不是同一天" + nowDate + " " + stepDate);
            stepDate = nowDate;
            StepPrefs.setStepToday(context, nowDate);
            reportedSteps = 0;
            StepPrefs.setReportStep(context, 0);
        }
        return sameDate;
    }

    /**
     * 增加步数
     *
     * @param steps 增加步数
     */
    public void addSteps(int steps) {
        reportedSteps += steps;
        StepPrefs.setReportStep(context, reportedSteps);
        if (listener != null) {
            listener.onStepUpdate(currentStep, currentStep - reportedSteps);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_STEP_COUNTER) {
            return;
        }

        int process = (int) event.values[0];//当前传感器加载后开始统计，加载的总步数
        if (rebooted) {
            onReboot(process);
        } else if (firstStep) {
            onFirstInstall(process);
        }
        if (!isSameDay()) {
            onNewDay(process);
        }
        currentStep = process - stepOffset;
        if (currentStep < 0) {
            resetBaseline(process);
        }
        Logger.log(" ----- 当前传感器步数" + process + " " + currentStep + " " + stepOffset);
        StepPrefs.setCurrStep(context, currentStep);
        StepPrefs.setElapsedRealtime(context, SystemClock.elapsedRealtime());
        StepPrefs.setLastSensorTime(context, process);
        if (listener != null) {
            listener.onStepUpdate(currentStep, currentStep - reportedSteps >= maxSteps - reportedSteps ? maxSteps - reportedSteps : currentStep - reportedSteps);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * 初始化数据，刚安装App时或App数据被清除
     *
     * @param steps 传感器统计的当前步数
     */
    private void onFirstInstall(int steps) {
        firstStep = false;
        currentStep = new Random().nextInt(1000) + 1500;
        String model = AppInfo.getBrand();
        if ((AppFlags.isReviewGlobal() && model.contains("huawei")) || model.contains("rongyao") || model.contains("vivo")) {
            currentStep = 0;
        }
        stepOffset = steps - currentStep;
        stepDate = DateUtil.formatDate("yyyy-MM-dd");
        Logger.log(" --- 第一次安装" + stepDate + " " + currentStep + "  " + stepOffset);
        StepPrefs.setStepToday(context, stepDate);
        StepPrefs.setStepOffset(context, stepOffset);
    }

    /**
     * 重置数据，用户重新启动手机后
     *
     * @param steps 传感器统计的当前步数
     */
    private void onReboot(int steps) {
        rebooted = false;
        currentStep = StepPrefs.getCurrStep(context) + steps;
        stepOffset = steps - currentStep;
        StepPrefs.setStepToday(context, stepDate);
        StepPrefs.setStepOffset(context, stepOffset);
    }

    /**
     * 重置数据，新的一天开始计步
     */
    private void onNewDay(int steps) {
        long realTime = SystemClock.elapsedRealtime() - StepPrefs.getElapsedRealtime(context);
        int lastTime = StepPrefs.getLastSensorTime(context);
        if (realTime < 0) {
            realTime = SystemClock.elapsedRealtime();
            lastTime = 0;
        }
        int hour = (int) ((realTime / 1000) / 60 / 60) + 1;
        int baseStep = (steps - lastTime) / hour;
        currentStep = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) * baseStep;
        Logger.log(" ----- 新的一天 步数 " + currentStep + "  " + baseStep + "  " + hour + "  " + steps + "  " + realTime + "  " + StepPrefs.getLastSensorTime(context));
        stepOffset = steps - currentStep;
        StepPrefs.setStepOffset(context, stepOffset);
    }

    /**
     * 计步监听回调数据，更新步数显示
     */
    public interface StepListener {
        /**
         * 计步权限已被允许，传感器可以使用
         */
        void onPermissionReady();

        /**
         * 更新步数和上次上报后的步数
         *
         * @param steps  统计的步数
         * @param report 本次可上报的步数，不超过20000减去已上报的步数
         */
        void onStepUpdate(int steps, int report);
    }
}
