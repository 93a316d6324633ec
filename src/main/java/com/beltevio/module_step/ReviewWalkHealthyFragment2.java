/*
 * Routed health page that shows today's steps, derived distance and calories, the last saved BMI
 * with its weight and height, and the last saved BFR with its gender, age, weight and height.
 * initView binds the views, wires both calculate cards to RxBus events and starts a one-second
 * WalkHealthy2StepPoller. Each applyStatusBarStyle call binds StepService through
 * WalkHealthy2ServiceConnection while stepService is null, then reloads the saved measurements.
 * onDestroy unbinds when possible and always clears the connection and the proxy.
 */
package com.beltevio.module_step;

import android.content.Intent;
import android.content.ServiceConnection;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.beltevio_api.bean.step.HealthTipsBean;
import com.ralrobex.beltevio_api.bean.step.WalkRankBean;
import com.beltevio.lib_step.IStep;
import com.beltevio.lib_step.StepService;
import com.beltevio.module_step.mvp.contract.WalkDataContract;
import com.beltevio.module_step.mvp.contract.WalkHomeContract;
import com.beltevio.module_step.presenter.BmiPresenter;
import com.beltevio.module_step.presenter.StepHomePresenter;
import com.beltevio.module_step.metrics.StepUnitConverter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/step/fragment_review_walk_healthy2")
public class ReviewWalkHealthyFragment2 extends BaseFragment implements WalkHomeContract.View2 {

    private TextView stepTodayText;
    private TextView distanceTodayText;
    private TextView calorieTodayText;
    private ServiceConnection serviceConnection;
    /**
     * Within this class the field is only ever cleared. The serviceConnection guard in bindService
     * keeps repeat calls from binding twice while it is null.
     */
    IStep stepService;
    private WalkHomeContract.Presenter homePresenter;
    /**
     * Used directly for the BMI and BFR tip text; it is not in the list returned by
     * createPresenters.
     */
    private WalkDataContract.Presenter bmiPresenter;
    private TextView stepTopText;
    private CardView bmiCalculationCard;
    private LinearLayout bmiResultLayout;
    private TextView bmiText;
    private TextView bmiTipsText;
    private LinearLayout bmiCalculationLayout;
    private TextView bmiWeightText;
    private TextView bmiHeightText;
    private LinearLayout bfrCalculationLayout;
    private LinearLayout bfrResultLayout;
    private TextView bfrText;
    private TextView bfrTipsText;
    private TextView bfrGenderText;
    private TextView bfrWeightText;
    private TextView bfrHeightText;
    private TextView bfrAgeText;

    /**
     * 绑定步数服务
     */
    private void bindService() {
        // Returns early without an activity, or when a connection already exists. Repeated
        // applyStatusBarStyle calls therefore bind at most once until onDestroy clears
        // serviceConnection.
        if (getActivity() == null || serviceConnection != null) return;

        Intent intent = new Intent(getActivity(), StepService.class);
        serviceConnection = new WalkHealthy2ServiceConnection(this);
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if needed. The binding
        // belongs to the host activity.
        getActivity().bindService(intent, serviceConnection, 1);
    }

    /**
     * 轮询监听服务步数 启动定时器
     */
    private void subscribeSteps() {
        // Ticks every 1000 ms on the computation scheduler and delivers them on the main thread so
        // the poller may update views.
        addDisposable(Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WalkHealthy2StepPoller(this))
        );
    }


    private void showLastMeasurements() {
        // -1 marks "no saved BMI". When a value exists, the calculate layout is hidden, and the
        // weight and height it was computed from are shown. Each defaults to 0 if missing.
        float bmi = (float) SpHelper.get(getContext(), "sp_healthy_last_bmi", -1f);

        if (bmi != -1) {
            bmiCalculationLayout.setVisibility(View.GONE);
            bmiResultLayout.setVisibility(View.VISIBLE);
            bmiText.setText("BMI=" + String.valueOf(bmi));
            bmiTipsText.setText(bmiPresenter.getBmiTips(bmi));

            int last_bmi_weight = (int) SpHelper.get(getContext(), "sp_healthy_last_bmi_weight", 0);
            int last_bmi_height = (int) SpHelper.get(getContext(), "sp_healthy_last_bmi_height", 0);
            bmiWeightText.setText(String.valueOf(last_bmi_weight));
            bmiHeightText.setText(String.valueOf(last_bmi_height));
        }

        // -1 marks "no saved BFR". The stored inputs are read first because getBfrTips needs
        // gender and age besides the ratio.
        float bfr = (float) SpHelper.get(getContext(), "sp_healthy_last_bfr", -1f);

        if (bfr != -1) {
            int last_bfr_gander = (int) SpHelper.get(getContext(), "sp_healthy_last_bfr_gander", 0);
            int last_bfr_ages = (int) SpHelper.get(getContext(), "sp_healthy_last_bfr_age", 0);
            int last_bfr_weight = (int) SpHelper.get(getContext(), "sp_healthy_last_bfr_weight", 0);
            int last_bfr_height = (int) SpHelper.get(getContext(), "sp_healthy_last_bfr_height", 0);

            bfrCalculationLayout.setVisibility(View.GONE);
            bfrResultLayout.setVisibility(View.VISIBLE);
            bfrText.setText("BFR=" + String.valueOf(bfr));
            bfrTipsText.setText(bmiPresenter.getBfrTips(last_bfr_gander, last_bfr_ages, bfr));
            // Stored gender 1 shows 男. Any other value, including the default 0 when nothing was
            // saved, shows 女.
            bfrGenderText.setText(last_bfr_gander == 1 ? "男":"女");
            bfrWeightText.setText(String.valueOf(last_bfr_weight));
            bfrHeightText.setText(String.valueOf(last_bfr_height));
            bfrAgeText.setText(String.valueOf(last_bfr_ages));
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
        return R.layout.module_step_fragment_review_walk_healthy2;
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
        // Runs on every call, so BMI or BFR results saved on other pages show up when the page is
        // styled again.
        if (stepService == null) {
            bindService();
        }

        showLastMeasurements();

    }

    /**
     * Both step labels show the raw count. Distance and calories come from StepUnitConverter.halve
     * and formatCalories applied to the same count.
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
        bmiCalculationLayout = root.findViewById(R.id.ll_calculation_bmi);
        bmiResultLayout = root.findViewById(R.id.ll_bmi_result);
        bmiText = root.findViewById(R.id.tv_bmi);
        bmiTipsText = root.findViewById(R.id.tv_bmi_tips);
        bmiWeightText = root.findViewById(R.id.tv_bmi_weight);
        bmiHeightText = root.findViewById(R.id.tv_bmi_height);
        bmiCalculationCard = root.findViewById(R.id.cv_calculation_bmi);
        // The BMI card posts to_review_healthy3_page and the BFR card posts
        // to_review_healthy_bfr_page. Both send a null payload on the default RxBus.
        bmiCalculationCard.setOnClickListener(v -> RxBus.getDefault().post("to_review_healthy3_page", null));
        bfrCalculationLayout = root.findViewById(R.id.ll_calculation_bfr);
        bfrResultLayout = root.findViewById(R.id.ll_bfr_result);
        bfrText = root.findViewById(R.id.tv_bfr);
        bfrTipsText = root.findViewById(R.id.tv_bfr_tips);
        bfrGenderText = root.findViewById(R.id.tv_bfr_gander);
        bfrWeightText = root.findViewById(R.id.tv_bfr_weight);
        bfrHeightText = root.findViewById(R.id.tv_bfr_height);
        bfrAgeText = root.findViewById(R.id.tv_bfr_age);
        CardView cv_calculation_bfr = root.findViewById(R.id.cv_calculation_bfr);
        cv_calculation_bfr.setOnClickListener(v -> RxBus.getDefault().post("to_review_healthy_bfr_page", null));

        // The polling timer starts once, here, after every view it may update has been bound.
        subscribeSteps();
        homePresenter.init();
    }

    @Override
    public void onDestroy() {
        // Unbinding needs the activity that owns the binding.
        if (serviceConnection != null && getActivity() != null) {
            getActivity().unbindService(serviceConnection);
        }
        // Cleared even when unbinding was skipped, so a later bindService call is not blocked by
        // its guard.
        serviceConnection = null;
        stepService = null;
        super.onDestroy();
    }

    @Override
    public String getPath() {
        return "review_walk_healthy2";
    }
}
