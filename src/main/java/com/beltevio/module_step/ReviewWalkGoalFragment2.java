/*
 * Shows today's step count against a daily goal, this week's totals and a chart table fed by a
 * StepChartPresenter. The goal is read from SpHelper each time applyStatusBarStyle runs and pushed
 * through applyGoal, which re-renders today's figures from the step number already on screen; the
 * same call binds StepService while no binder is held. initView wires the views, starts a
 * one-second poll whose consumer is given this fragment, and then calls presenter.init. The
 * presenter answers through onWalkHomeValue, onCounterNames and onCounterArrays, while updateSteps
 * writes today's labels and passes each count with the goal to presenter.saveRecord.
 */
package com.beltevio.module_step;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.util.SpHelper;
import com.beltevio.lib_step.IStep;
import com.beltevio.lib_step.StepService;
import com.beltevio.module_step.metrics.StepUnitConverter;
import com.beltevio.module_step.mvp.contract.StepCounterContract;
import com.beltevio.module_step.presenter.StepChartPresenter;
import com.beltevio.module_step.widget.StepRecordTable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/step/fragment_review_walk_goal2")
public class ReviewWalkGoalFragment2 extends BaseFragment implements StepCounterContract.View2 {
    /**
     * Daily step goal, set only by applyGoal and read by updateSteps both for the remaining-steps
     * tip and for the value saved with each record.
     */
    private int stepGoal;
    private TextView tvStep, tvTips, tvSetGoals, tvStepGoal, tvDistanceGoal, tvCalorieGoal, tvDataDetails, tvStepWeek, tvDistanceWeek, tvCalorieWeek, tvStepStatistics, tvStepToday, tvDistanceToday, tvCalorieToday;
    private RadioGroup rgCategory;
    private StepRecordTable stepRecordTable;
    /**
     * Package-visible binder field; applyStatusBarStyle binds the service only while it is null,
     * and onDestroy resets it to null.
     */
    IStep stepServiceBinder;
    private ServiceConnection serviceConnection;
    private StepCounterContract.Presenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_review_walk_goal2;
    }

    @Override
    protected List createPresenters() {
        presenter = new StepChartPresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();
        // Goal stored under the key sp_review_steps_goal, or 6000 steps when none is saved; the
        // cast throws ClassCastException if a non-Integer value sits under that key.
        int stepGoal = (Integer) SpHelper.get(getContext(), "sp_review_steps_goal", 6000);
        applyGoal(stepGoal);
        if (stepServiceBinder == null) {
            bindService();
        }
    }

    /**
     * Binds with BIND_AUTO_CREATE so the service is created if it is not running, and does nothing
     * when the fragment has no activity; the connection object is given this fragment.
     */
    private void bindService() {
        if (getActivity() == null) return;
        Intent intent = new Intent(getActivity(), StepService.class);
        serviceConnection = new GoalServiceConnection2(this);
        getActivity().bindService(
                intent,
                serviceConnection,
                Context.BIND_AUTO_CREATE
        );
    }

    @Override
    public void onDestroy() {
        // Unbinds only when a connection was made and the activity is still reachable, then clears
        // both fields so a later applyStatusBarStyle binds afresh.
        if (serviceConnection != null && getActivity() != null) {
            getActivity().unbindService(serviceConnection);
            serviceConnection = null;
            stepServiceBinder = null;
        }
        super.onDestroy();
    }

    /**
     * Stores the goal, re-renders today's numbers against it from the count already shown in
     * tvStep, then fills the goal row with the goal in steps, its distance and its calorie figure.
     */
    private void applyGoal(int goal) {
        stepGoal = goal;
        // tvStep may not hold an integer, for example before any count is shown; the parse failure
        // is only printed and the goal labels below are still set.
        try {
            updateSteps(Integer.parseInt(tvStep.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvStepGoal.setText(String.valueOf(stepGoal));
        tvDistanceGoal.setText(String.valueOf(StepUnitConverter.halve(stepGoal)));
        tvCalorieGoal.setText(StepUnitConverter.formatCalories(stepGoal));
    }

    /**
     * Package-visible and final; each call refreshes the big counter, the tip and today's row, and
     * saves a record.
     */
    final void updateSteps(int step) {
        tvStep.setText(String.valueOf(step));
        // Remaining steps: with goal 6000 and step 4500 the target is 1500 and the tip shows it;
        // at 6000 or more steps the target is zero or negative and the completion tip is shown
        // instead.
        int target = stepGoal - step;
        if (target > 0) {
            tvTips.setText(getString(R.string.module_step_target_tips, target));
        } else {
            tvTips.setText(getString(R.string.module_step_target_complete_tips));
        }
        tvStepToday.setText(String.valueOf(step));
        tvDistanceToday.setText(String.valueOf(StepUnitConverter.halve(step)));
        tvCalorieToday.setText(StepUnitConverter.formatCalories(step));
        // Runs on every call, including the one made from applyGoal, so the presenter receives the
        // count together with the goal in force at that moment.
        presenter.saveRecord(step, stepGoal);
    }

    /**
     * Ticks once per second on the computation scheduler and delivers each tick on the main thread
     * to GoalStepConsumer2, which is given this fragment; the subscription is handed to the base
     * fragment through addDisposable.
     */
    private void startStepUpdates() {
        Disposable disposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoalStepConsumer2(this));
        addDisposable(disposable);
    }

    @Override
    protected void initView(View view) {
        tvStep = view.findViewById(R.id.tv_step);
        tvTips = view.findViewById(R.id.tv_tips);
        tvSetGoals = view.findViewById(R.id.tv_set_goals);
        tvStepGoal = view.findViewById(R.id.tv_step_goal);
        tvDistanceGoal = view.findViewById(R.id.tv_distance_goal);
        tvCalorieGoal = view.findViewById(R.id.tv_calorie_goal);
        tvSetGoals.setOnClickListener(v -> ReviewSetGoalActivity.start(getContext(), getPath()));
        tvDataDetails = view.findViewById(R.id.tv_data_details);
        tvStepWeek = view.findViewById(R.id.tv_step_week);
        tvDistanceWeek = view.findViewById(R.id.tv_distance_week);
        tvCalorieWeek = view.findViewById(R.id.tv_calorie_week);
        tvDataDetails.setOnClickListener(v -> ReviewStepsRecordActivity.start(getContext(), getPath()));
        tvStepStatistics = view.findViewById(R.id.tv_step_statistics);
        tvStepToday = view.findViewById(R.id.tv_step_today);
        tvDistanceToday = view.findViewById(R.id.tv_distance_today);
        tvCalorieToday = view.findViewById(R.id.tv_calorie_today);
        tvStepStatistics.setOnClickListener(v -> ReviewStepStatisticsActivity.start(getContext(), getPath()));

        // The title array must hold at least four entries; each tip row passes its title together
        // with the matching index 0 to 3.
        String[] healthyTitle = BaseApplication.getInstance().getResources().getStringArray(R.array.healthy_tips_title);
        view.findViewById(R.id.ll_healthy_tips1).setOnClickListener(v -> RouteNavigator.navigateToHealthTips(healthyTitle[0], 0, ""));
        view.findViewById(R.id.ll_healthy_tips2).setOnClickListener(v -> RouteNavigator.navigateToHealthTips(healthyTitle[1], 1, ""));
        view.findViewById(R.id.ll_healthy_tips3).setOnClickListener(v -> RouteNavigator.navigateToHealthTips(healthyTitle[2], 2, ""));
        view.findViewById(R.id.ll_healthy_tips4).setOnClickListener(v -> RouteNavigator.navigateToHealthTips(healthyTitle[3], 3, ""));
        rgCategory = view.findViewById(R.id.rg_category);
        // Maps the checked button to chart type 0 for steps, 1 for distance and 2 for calories;
        // any other id is ignored.
        rgCategory.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_step) {
                presenter.switchChartType(0);
            } else if (checkedId == R.id.rb_distance) {
                presenter.switchChartType(1);
            } else if (checkedId == R.id.rb_calorie) {
                presenter.switchChartType(2);
            }
        });
        stepRecordTable = view.findViewById(R.id.srt_table);
        // Runs after the listener is attached so that, when this changes the checked button, the
        // presenter is switched to the step chart.
        rgCategory.check(R.id.rb_step);
        startStepUpdates();
        // Called after every view is assigned, because the View2 callbacks write straight into
        // these views.
        presenter.init();
    }

    /**
     * Receives the weekly step total and derives the week's distance and calorie labels from it
     * with StepUnitConverter.
     */
    @Override
    public void onWalkHomeValue(int step) {
        tvStepWeek.setText(String.valueOf(step));
        tvDistanceWeek.setText(String.valueOf(StepUnitConverter.halve(step)));
        tvCalorieWeek.setText(StepUnitConverter.formatCalories(step));
    }

    @Override
    public void onCounterNames(String[] names) {
        stepRecordTable.setCols(names);
    }

    /**
     * Hands the row values, the average progress and the per-row progress to the table in that
     * order.
     */
    @Override
    public void onCounterArrays(int[] rows, int avgProgress, int[] progress) {
        stepRecordTable.setRows(rows);
        stepRecordTable.setAvgProgress(avgProgress);
        stepRecordTable.setProgress(progress);
    }

    /**
     * Tag passed to the goal, record and statistics screens started from this fragment.
     */
    @Override
    public String getPath() {
        return "review_walk_goal2";
    }
}
