package com.beltevio.module_step;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.beltevio_api.bean.step.HealthTipsBean;
import com.ralrobex.beltevio_api.bean.step.WalkRankBean;
import com.beltevio.lib_step.IStep;
import com.beltevio.lib_step.StepService;
import com.beltevio.module_step.mvp.contract.WalkHomeContract;
import com.beltevio.module_step.presenter.StepHomePresenter;
import com.beltevio.module_step.metrics.StepUnitConverter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 运动目标 6
 */
@Route(path = "/step/fragment_review_walk_goal6")
public class ReviewWalkGoalFragment6 extends BaseFragment implements WalkHomeContract.View2 {

    private TextView setGoalsView, stepGoalView, distanceGoalView, calorieGoalView,
            statisticsView, stepTodayView, distanceTodayView, calorieTodayView;
    private WalkHomeContract.Presenter presenter;
    IStep stepService;
    private ServiceConnection serviceConnection;
    private int stepGoal;

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_review_walk_goal6;
    }

    @Override
    protected List createPresenters() {
        return Collections.singletonList(presenter = new StepHomePresenter());
    }

    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();
        // The goal is re-read on each call with 6000 as the fallback. initView must have run
        // first, since applyStepGoal writes to its views.
        int defaultGoal = (int) SpHelper.get(getContext(), "sp_review_steps_goal", 6000);
        applyStepGoal(defaultGoal);
        if (stepService == null) {
            bindService();
        }
        presenter.loadWalkRank();
    }

    @Override
    protected void initView(View parent) {
        // ModifyGoalView
        setGoalsView = parent.findViewById(R.id.tv_set_goals);
        stepGoalView = parent.findViewById(R.id.tv_step_goal);
        distanceGoalView = parent.findViewById(R.id.tv_distance_goal);
        calorieGoalView = parent.findViewById(R.id.tv_calorie_goal);
        setGoalsView.setOnClickListener(v -> ReviewSetGoalActivity.start(getContext(), getPath()));

        // TodayValueView
        statisticsView = parent.findViewById(R.id.tv_step_statistics);
        stepTodayView = parent.findViewById(R.id.tv_step_today);
        distanceTodayView = parent.findViewById(R.id.tv_distance_today);
        calorieTodayView = parent.findViewById(R.id.tv_calorie_today);
        statisticsView.setOnClickListener(v -> ReviewStepStatisticsActivity.start(getContext(), getPath()));

        startTicker(); // 更新步数
        presenter.init();
    }

    private void bindService() {
        // Returns when the fragment has no activity or a connection already exists, so repeated
        // applyStatusBarStyle calls bind only once.
        if (getActivity() == null || serviceConnection != null) {
            return;
        }
        Intent service = new Intent(getActivity(), StepService.class);
        serviceConnection = new GoalFragment6ServiceConnection(this);
        getActivity().bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        if (serviceConnection != null && getActivity() != null) {
            getActivity().unbindService(serviceConnection);
        }
        // These are cleared even when no unbind ran, so a stale connection never blocks a later
        // bindService.
        serviceConnection = null;
        stepService = null;
        super.onDestroy();
    }

    @Override
    public String getPath() {
        return "review_walk_goal6";
    }

    private void startTicker() {
        // The first emission comes one second after subscribing.
        addDisposable(Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoalFragment6StepPoller(this)));
    }

    private void applyStepGoal(int goal) {
        stepGoal = goal;
        // stepGoal is set first so the rerun of updateStepProgress saves today's steps with the
        // new goal. Parsing fails whenever stepTodayView holds no plain integer, and the rerun is
        // then skipped.
        try {
            int progress = Integer.parseInt(stepTodayView.getText().toString());
            updateStepProgress(progress);
        } catch (Exception e) {
            e.printStackTrace();
        }
        stepGoalView.setText(String.valueOf(goal));
        distanceGoalView.setText(String.valueOf(StepUnitConverter.halve(goal)));
        calorieGoalView.setText(StepUnitConverter.formatCalories(goal));
    }

    final void updateStepProgress(int progressSteps) {
        stepTodayView.setText(String.valueOf(progressSteps));
        distanceTodayView.setText(String.valueOf(StepUnitConverter.halve(progressSteps)));
        calorieTodayView.setText(StepUnitConverter.formatCalories(progressSteps));
        presenter.saveDailyRecord(progressSteps, stepGoal);
    }

    /**
     * Left empty: this layout binds no weekly, rank or tips views.
     */
    @Override
    public void onWalkHomeValue(int step) {

    }

    @Override
    public void onWalkRankLoaded(WalkRankBean walkRankBean) {

    }

    @Override
    public void onHealthTipsLoaded(List<HealthTipsBean> tips) {

    }
}
