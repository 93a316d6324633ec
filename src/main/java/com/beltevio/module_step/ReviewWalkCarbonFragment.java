/*
 * Shows today's steps, distance, calories and a combined carbon figure, then converts that figure
 * into trees and electricity. setSteps fills the step labels and calls refreshCarbon.
 * refreshCarbon adds the check-in sum that ReviewWalkCarbonCheckInFragment saves under
 * "sp_review_carbon" to the carbon from the step count. A one-second timer is started in initView,
 * and the step service is bound on applyStatusBarStyle and unbound in onDestroy.
 */
package com.beltevio.module_step;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.util.FormatUtils;
import com.ralrobex.lib_common.util.SpHelper;
import com.beltevio.lib_step.IStep;
import com.beltevio.lib_step.StepService;
import com.beltevio.module_step.metrics.StepUnitConverter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/step/fragment_review_walk_carbon")
public class ReviewWalkCarbonFragment extends BaseFragment {
    private TextView carbonView;
    private TextView stepView;
    private TextView stepTodayView;
    private TextView distanceView;
    private TextView calorieView;
    private TextView treeView;
    private TextView electricityView;

    /**
     * Latest count from setSteps; refreshCarbon reads it, so the carbon figure follows the last
     * update.
     */
    private int steps;

    /**
     * Writes the same count to both step labels; needs initView to have run.
     */
    final void setSteps(int steps) {
        this.steps = steps;
        stepView.setText(String.valueOf(steps));
        stepTodayView.setText(String.valueOf(steps));
        distanceView.setText(FormatUtils.formatWithOneDecimal(
                StepUnitConverter.toDistance(steps)));
        // The converter's calorie value is divided by 1000 before it is formatted to one decimal.
        calorieView.setText(FormatUtils.formatWithOneDecimal(
                StepUnitConverter.toCalories(steps) / 1000f));

        refreshCarbon();
    }

    private void startTimer() {
        addDisposable(Observable.interval(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CarbonStepPoller(this)));
    }

    private void refreshCarbon() {
        // The 0f default is a Float, so the cast holds before the check-in page has saved
        // anything.
        float sum = (float) SpHelper.get(getContext(), "sp_review_carbon", 0f);
        // 加上步数折算的减碳量
        sum += steps / 100f * 2.6f;
        String carbon = FormatUtils.formatWithOneDecimal(sum);
        carbonView.setText("今日低碳值：" + carbon + "g");
        // 折算为树木数量与节约电量
        sum /= 2.6f;
        String treeCount = FormatUtils.formatWithTwoDecimals(0.237f * sum);
        treeView.setText(treeCount);
        String electricity = FormatUtils.formatWithTwoDecimals(0.0026f * sum);
        electricityView.setText(electricity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_review_walk_carbon;
    }

    @Override
    protected List createPresenters() {
        return Collections.emptyList();
    }

    @Override
    protected void initView(View view) {
        stepView = view.findViewById(R.id.tv_step);
        stepTodayView = view.findViewById(R.id.tv_step_today);
        distanceView = view.findViewById(R.id.tv_distance_today);
        calorieView = view.findViewById(R.id.tv_calorie_today);

        carbonView = view.findViewById(R.id.tv_carbon);

        treeView = view.findViewById(R.id.tv_tree);
        electricityView = view.findViewById(R.id.tv_electricity);

        // Timer starts once every view field is assigned.
        startTimer();
    }

    // 计步服务连接
    private ServiceConnection serviceConnection;
    IStep stepService;

    private void bindService() {
        if (getActivity() == null) {
            return;
        }
        // Skips binding when a connection already exists, so repeated calls make only one.
        if (serviceConnection != null) {
            return;
        }
        Intent intent = new Intent(getActivity(), StepService.class);
        serviceConnection = new CarbonServiceConnection(this);
        getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();
        if (stepService == null) {
            bindService();
        }
        // Refreshes on every call so a check-in sum saved on the other page is shown here.
        refreshCarbon();
    }

    @Override
    public String getPath() {
        return "review_walk_carbon";
    }

    @Override
    public void onDestroy() {
        // Only the connection field is cleared here; stepService keeps whatever value it had.
        if (serviceConnection != null && getActivity() != null) {
            getActivity().unbindService(serviceConnection);
            serviceConnection = null;
        }
        super.onDestroy();
    }
}
