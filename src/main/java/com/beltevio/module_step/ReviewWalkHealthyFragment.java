/*
 * Routed health page that shows today's step count, the distance and calories derived from it, and
 * the last saved BMI and BMR results. initView binds the views, wires the calculate cards to RxBus
 * events and starts a one-second WalkHealthyStepPoller. Each applyStatusBarStyle call binds
 * StepService through WalkHealthyServiceConnection while stepService is null, then reloads the
 * saved measurements. On review-global builds for a few manufacturers it also swaps the step
 * header for a permission prompt until activity recognition is granted. onDestroy unbinds through
 * the host activity.
 */
package com.beltevio.module_step;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.ralrobex.lib_common.AppFlags;
import com.ralrobex.lib_common.device.AppInfo;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.EasyPermission;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.beltevio_api.bean.step.HealthTipsBean;
import com.ralrobex.beltevio_api.bean.step.WalkRankBean;
import com.beltevio.lib_step.IStep;
import com.beltevio.lib_step.StepService;
import com.beltevio.module_step.mvp.contract.WalkDataContract;
import com.beltevio.module_step.mvp.contract.WalkHomeContract;
import com.beltevio.module_step.metrics.StepUnitConverter;
import com.beltevio.module_step.presenter.BmiPresenter;
import com.beltevio.module_step.presenter.StepHomePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/step/fragment_review_walk_healthy")
public class ReviewWalkHealthyFragment extends BaseFragment implements WalkHomeContract.View2 {

    private TextView stepTodayText;
    private TextView distanceTodayText;
    private TextView calorieTodayText;
    private ServiceConnection serviceConnection;
    /**
     * Within this class the field is only ever cleared. While it is null, every
     * applyStatusBarStyle call runs bindService again.
     */
    IStep stepService;
    private WalkHomeContract.Presenter homePresenter;
    /**
     * Not part of the list from createPresenters; it is only called directly for the BMI tip text.
     */
    private WalkDataContract.Presenter bmiPresenter;
    private TextView stepTopText;
    private CardView bmiCalculationCard;
    private LinearLayout bmiResultLayout;
    private TextView bmiText;
    private TextView bmiTipsText;
    private CardView bmrCalculationCard;
    private LinearLayout bmrResultLayout;
    private TextView bmrText;
    private LinearLayout stepTopLayout;
    private LinearLayout requestPermissionLayout;

    /**
     * 检测权限
     */
    private void requestActivityPermission() {
        // contains is case-sensitive, so the manufacturer string must hold one of these lowercase
        // names exactly. The same check gates the header swap in applyStatusBarStyle.
        String manufacturer = AppInfo.getManufacturer();
        if (AppFlags.isReviewGlobal() && (manufacturer.contains("huawei") || manufacturer.contains("rongyao")
                || manufacturer.contains("vivo"))) {
            Activity activity = BaseApplication.getInstance().getActivity();
            if (!EasyPermission.hasPermissions(activity,
                    new String[]{"android.permission.ACTIVITY_RECOGNITION"})) {
                // The flag is written before the dialog opens, so it is set even if the user then
                // cancels.
                SpHelper.put(activity, "sp_permissions_requested_activity_recognition", "1");
                ConfirmDialog.create(activity)
                        .setDialogTitle("温馨提示")
                        .setContent("获取健身运动权限\n使计步功能正常使用")
                        .setCancelButtonText("取消")
                        .setConfirmButtonText("去授权")
                        .setConfirmClickListener(v -> EasyPermission.requestPermissions(activity,
                                9009, "android.permission.ACTIVITY_RECOGNITION"))
                        .show();
            }
        }
    }


    /**
     * 绑定步数服务
     */
    private void bindService() {
        // Without a host activity there is no context to bind with.
        if (getActivity() == null) return;

        Intent intent = new Intent(getActivity(), StepService.class);
        serviceConnection = new WalkHealthyServiceConnection(this);
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not running. The
        // binding belongs to the activity, which is why onDestroy unbinds through getActivity().
        getActivity().bindService(intent, serviceConnection, 1);
    }

    /**
     * 轮询监听服务步数 启动定时器
     */
    private void subscribeSteps() {
        // Ticks every 1000 ms on the computation scheduler and delivers them on the main thread,
        // so the poller may touch views. The subscription is handed to addDisposable.
        addDisposable(Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WalkHealthyStepPoller(this))
        );
    }


    private void showLastMeasurements() {
        // -1 marks "no saved BMI". Any other value hides the calculate card and shows the result
        // with its tip. The cast assumes the stored value is a float.
        float bmi = (float) SpHelper.get(getContext(), "sp_healthy_last_bmi", -1f);

        if (bmi != -1) {
            bmiCalculationCard.setVisibility(View.GONE);
            bmiResultLayout.setVisibility(View.VISIBLE);
            bmiText.setText("BMI=" + String.valueOf(bmi));
            bmiTipsText.setText(bmiPresenter.getBmiTips(bmi));
        }

        // Same sentinel rule for BMR: -1 keeps the calculate card visible.
        float bmr = (float) SpHelper.get(getContext(), "sp_healthy_last_bmr", -1f);

        if (bmr != -1){
            bmrCalculationCard.setVisibility(View.GONE);
            bmrResultLayout.setVisibility(View.VISIBLE);
            bmrText.setText(String.valueOf(bmr));
        }
    }

    @Override
    public void onWalkHomeValue(int value) {
    }

    @Override
    public void onWalkRankLoaded(WalkRankBean bean) {
    }

    @Override
    public void onHealthTipsLoaded(List<HealthTipsBean> list) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_review_walk_healthy;
    }

    @Override
    protected List createPresenters() {
        // Both presenters are created here, but only homePresenter is returned in the list.
        homePresenter = new StepHomePresenter();
        bmiPresenter = new BmiPresenter();

        return Collections.singletonList(homePresenter);
    }

    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();
        // Runs on every call, so saved results written by other pages appear when the page is
        // styled again.
        if (stepService == null) {
            bindService();
        }

        showLastMeasurements();

        String manufacturer = AppInfo.getManufacturer();
        if (AppFlags.isReviewGlobal() && (manufacturer.contains("huawei") || manufacturer.contains("rongyao")
                || manufacturer.contains("vivo"))) {
            // Outside the review-global and manufacturer case, neither view's visibility is
            // touched here, and the layout defaults apply.
            if (EasyPermission.hasPermissions(getContext(), "android.permission.ACTIVITY_RECOGNITION")) {
                stepTopLayout.setVisibility(View.VISIBLE);
                requestPermissionLayout.setVisibility(View.GONE);
            } else {
                stepTopLayout.setVisibility(View.GONE);
                requestPermissionLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Both step labels show the raw count. The distance and calorie labels come from
     * StepUnitConverter.halve and formatCalories applied to the same count.
     */
    final void updateStepViews(int steps) {
        stepTopText.setText(String.valueOf(steps));
        stepTodayText.setText(String.valueOf(steps));
        distanceTodayText.setText(String.valueOf(StepUnitConverter.halve(steps)));
        calorieTodayText.setText(StepUnitConverter.formatCalories(steps));
    }

    @Override
    protected void initView(View root) {
        stepTopText = root.findViewById(R.id.tv_step_top);
        stepTodayText = root.findViewById(R.id.tv_step_today);
        distanceTodayText = root.findViewById(R.id.tv_distance_today);
        calorieTodayText = root.findViewById(R.id.tv_calorie_today);
        stepTopLayout = root.findViewById(R.id.ll_step_top);
        requestPermissionLayout = root.findViewById(R.id.ll_request_permission);

        // Tapping the prompt repeats the manufacturer and permission checks before showing the
        // dialog.
        requestPermissionLayout.setOnClickListener(v -> {
            requestActivityPermission();
        });

        bmiCalculationCard = root.findViewById(R.id.cv_calculation_bmi);
        bmiResultLayout = root.findViewById(R.id.ll_bmi_result);
        bmiText = root.findViewById(R.id.tv_bmi);
        bmiTipsText = root.findViewById(R.id.tv_bmi_tips);
        // The cards do not navigate by themselves; they post an event name on the default RxBus
        // with a null payload.
        bmiCalculationCard.setOnClickListener(v -> RxBus.getDefault().post("to_review_healthy2_page", null));
        bmrCalculationCard = root.findViewById(R.id.cv_calculation_bmr);
        bmrResultLayout = root.findViewById(R.id.ll_bmr_result);
        bmrText = root.findViewById(R.id.tv_bmr);
        bmrCalculationCard.setOnClickListener(v -> RxBus.getDefault().post("to_review_healthy_bmr_page", null));

        // The polling timer starts once, with the views, so step updates never arrive before the
        // text views are bound.
        subscribeSteps();
        homePresenter.init();
    }

    @Override
    public void onDestroy() {
        // If either reference is missing, unbinding is skipped and both fields keep their values.
        if (serviceConnection != null && getActivity() != null) {
            getActivity().unbindService(serviceConnection);
            serviceConnection = null;
            stepService = null;
        }
        super.onDestroy();
    }

    @Override
    public String getPath() {
        return "review_walk_healthy";
    }
}
