/*
 * Tracks the day's steps against a goal and shows weekly totals, a walking rank and health tips.
 * The goal is read from SpHelper on every applyStatusBarStyle and passed to setGoal, which
 * re-derives progress from the number already shown in the step label. updateProgress sets the
 * progress ring, remaining steps and today's figures, then has StepHomePresenter save the daily
 * record. The presenter reports back through onWalkHomeValue, onWalkRankLoaded and
 * onHealthTipsLoaded. A one-second timer runs from initView, and the step service is bound while
 * no service reference is held.
 */
package com.beltevio.module_step;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.widget.CircularProgressView;
import com.ralrobex.beltevio_api.bean.step.HealthTipsBean;
import com.ralrobex.beltevio_api.bean.step.WalkRankBean;
import com.beltevio.lib_step.IStep;
import com.beltevio.lib_step.StepService;
import com.beltevio.module_step.adapter.HealthTipsAdapter;
import com.beltevio.module_step.adapter.WalkRankAdapter;
import com.beltevio.module_step.metrics.StepUnitConverter;
import com.beltevio.module_step.mvp.contract.WalkHomeContract;
import com.beltevio.module_step.presenter.StepHomePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/step/fragment_review_walk_goal")
public class ReviewWalkGoalFragment extends BaseFragment
        implements WalkHomeContract.View2 {
    private CircularProgressView progressView;

    private TextView stepWeekView;
    private TextView todayStepView;

    private TextView distanceWeekView;
    private TextView todayDistanceView;

    private TextView calorieWeekView;
    private TextView todayCalorieView;

    private TextView stepView;
    private TextView tipsView;

    private TextView setGoalsView;
    private TextView stepGoalView;
    private TextView distanceGoalView;
    private TextView calorieGoalView;
    private TextView dataDetailsView;
    private TextView statisticsView;

    /**
     * Three podium labels each for steps and nicknames; index 0 is first place.
     */
    private TextView[] stepNoViews;
    private TextView[] nickNoViews;

    private WalkRankAdapter walkRankAdapter;
    private HealthTipsAdapter healthTipsAdapter;

    /**
     * Step goal; stays 0 until setGoal runs, and updateProgress divides by it.
     */
    private int goal;

    private WalkHomeContract.Presenter presenter;

    // 计步服务连接
    private ServiceConnection serviceConnection;

    IStep stepService;

    /**
     * Checks only for an activity: each call creates a new connection, binds it and replaces the
     * stored one. applyStatusBarStyle calls it only while stepService is null.
     */
    private void bindService() {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), StepService.class);
        serviceConnection = new WalkGoalServiceConnection(this);
        getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        if (serviceConnection != null && getActivity() != null) {
            getActivity().unbindService(serviceConnection);
            serviceConnection = null;
        }
        super.onDestroy();
    }

    private void startTimer() {
        addDisposable(Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WalkGoalStepPoller(this)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_review_walk2;
    }

    @Override
    protected List createPresenters() {
        presenter = new StepHomePresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView(View view) {
        progressView = view.findViewById(R.id.cpv_step);
        stepView = view.findViewById(R.id.tv_step);
        tipsView = view.findViewById(R.id.tv_tips);
        setGoalsView = view.findViewById(R.id.tv_set_goals);

        stepGoalView = view.findViewById(R.id.tv_step_goal);
        distanceGoalView = view.findViewById(R.id.tv_distance_goal);
        calorieGoalView = view.findViewById(R.id.tv_calorie_goal);

        // Each of the three detail screens receives this page's path as its source.
        setGoalsView.setOnClickListener(v -> ReviewSetGoalActivity.start(getContext(), getPath()));

        dataDetailsView = view.findViewById(R.id.tv_data_details);
        stepWeekView = view.findViewById(R.id.tv_step_week);
        distanceWeekView = view.findViewById(R.id.tv_distance_week);
        calorieWeekView = view.findViewById(R.id.tv_calorie_week);

        dataDetailsView.setOnClickListener(v -> ReviewStepsRecordActivity.start(getContext(), getPath()));

        statisticsView = view.findViewById(R.id.tv_step_statistics);
        todayStepView = view.findViewById(R.id.tv_step_today);
        todayDistanceView = view.findViewById(R.id.tv_distance_today);
        todayCalorieView = view.findViewById(R.id.tv_calorie_today);

        statisticsView.setOnClickListener(v -> ReviewStepStatisticsActivity.start(getContext(), getPath()));

        stepNoViews = new TextView[3];
        stepNoViews[0] = view.findViewById(R.id.tv_step_no1);
        stepNoViews[1] = view.findViewById(R.id.tv_step_no2);
        stepNoViews[2] = view.findViewById(R.id.tv_step_no3);

        nickNoViews = new TextView[3];
        nickNoViews[0] = view.findViewById(R.id.tv_nick_no1);
        nickNoViews[1] = view.findViewById(R.id.tv_nick_no2);
        nickNoViews[2] = view.findViewById(R.id.tv_nick_no3);

        RecyclerView walkRankList = view.findViewById(R.id.rv_walk_rank);
        walkRankAdapter = new WalkRankAdapter();
        walkRankList.setAdapter(walkRankAdapter);

        RecyclerView healthTipsList = view.findViewById(R.id.rv_health_tips);
        healthTipsAdapter = new HealthTipsAdapter();
        healthTipsList.setAdapter(healthTipsAdapter);

        // Timer starts after all views are assigned; presenter.init comes last.
        startTimer();
        presenter.init();
    }

    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();
        // Default goal is 6000 when none is saved; reading it on every call picks up a newly saved
        // goal.
        int steps_goal = (int) SpHelper.get(
                getContext(), "sp_review_steps_goal", 6000);
        setGoal(steps_goal);
        if (stepService == null) {
            bindService();
        }
        // The rank is requested again each time this runs.
        presenter.loadWalkRank();
    }

    final void updateProgress(int steps) {
        // Example: 4500 steps with goal 6000 gives 450000 / 6000 = 75; 7000 steps gives 116,
        // capped at 100. A goal of 0 throws ArithmeticException.
        int p = Math.min(steps * 100 / goal, 100);
        progressView.setProgress(p);

        stepView.setText(String.valueOf(steps));

        int delta = goal - steps;
        // Positive remainder shows the steps still needed, e.g. 1500; zero or above the goal shows
        // the completion text.
        if (delta > 0) {
            tipsView.setText(getString(
                    R.string.module_step_target_tips, delta));
        } else {
            tipsView.setText(getString(
                    R.string.module_step_target_complete_tips));
        }

        todayStepView.setText(String.valueOf(steps));
        todayDistanceView.setText(
                String.valueOf(StepUnitConverter.halve(steps)));
        todayCalorieView.setText(
                StepUnitConverter.formatCalories(steps));

        // Saves the record on every progress update, with the goal that is in effect.
        presenter.saveDailyRecord(steps, goal);
    }

    private void setGoal(int goal) {
        this.goal = goal;
        try {
            // Reuses the number already shown; before any step update the label holds layout text,
            // parsing fails and only the stack trace is printed, leaving progress unchanged.
            int steps = Integer.parseInt(stepView.getText().toString());
            updateProgress(steps);
        } catch (Exception e) {
            e.printStackTrace();
        }

        stepGoalView.setText(String.valueOf(goal));
        distanceGoalView.setText(String.valueOf(
                StepUnitConverter.halve(goal)));
        calorieGoalView.setText(
                StepUnitConverter.formatCalories(goal));
    }

    @Override
    public void onWalkHomeValue(int steps) {
        stepWeekView.setText(String.valueOf(steps));
        distanceWeekView.setText(String.valueOf(
                StepUnitConverter.halve(steps)));
        calorieWeekView.setText(
                StepUnitConverter.formatCalories(steps));
    }

    @Override
    public void onWalkRankLoaded(WalkRankBean walkRankBean) {
        // A copy is used so removing entries leaves the bean's list unchanged; the first up to
        // three go to the podium labels and the rest to the list.
        List<WalkRankBean.Item> tops = new ArrayList<>(walkRankBean.rank_list);
        // Example: 5 entries fill three labels and leave 2 for the adapter; with 2 entries the
        // third label keeps its old text and the adapter gets an empty list.
        for (int i = 0; i < 3 && !tops.isEmpty(); i++) {
            WalkRankBean.Item item = tops.remove(0);
            nickNoViews[i].setText(item.nickname);
            stepNoViews[i].setText(item.walk);
        }
        walkRankAdapter.submitList(tops);
    }

    @Override
    public void onHealthTipsLoaded(List<HealthTipsBean> healthTipsBeans) {
        // Tips go straight to the adapter without filtering.
        healthTipsAdapter.submitList(healthTipsBeans);
    }

    @Override
    public String getPath() {
        return "review_walk_goal";
    }
}
