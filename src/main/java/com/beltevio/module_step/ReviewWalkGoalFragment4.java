/*
 * Step home screen with weekly and today's totals, the stored goal, a walk ranking, health tips,
 * and a stay timer whose finished sessions are listed as exercise records. applyStatusBarStyle
 * reloads the goal, binds StepService at most once per connection and asks StepHomePresenter for
 * the ranking; initView wires views and adapters, starts a one-second step poll and calls
 * presenter.init. Stopping the timer through reportStayTime measures wall-clock time between the
 * start and stop taps in updateTimerButton and appends a record when at least one whole second
 * passed. Records are held only in this fragment's in-memory records list.
 */
package com.beltevio.module_step;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.util.DateUtil;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.beltevio_api.bean.step.ExerciseRecordBean;
import com.ralrobex.beltevio_api.bean.step.HealthTipsBean;
import com.ralrobex.beltevio_api.bean.step.WalkRankBean;
import com.beltevio.lib_step.IStep;
import com.beltevio.lib_step.StepService;
import com.beltevio.module_step.adapter.ColoredWalkRankAdapter;
import com.beltevio.module_step.adapter.ExerciseRecordAdapter;
import com.beltevio.module_step.adapter.HealthTipsAdapter;
import com.beltevio.module_step.metrics.StepUnitConverter;
import com.beltevio.module_step.mvp.contract.WalkHomeContract;
import com.beltevio.module_step.presenter.StepHomePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@Route(path = "/step/fragment_review_walk_goal4")
public class ReviewWalkGoalFragment4 extends BaseFragment implements WalkHomeContract.View2 {

    private TextView tvHour, tvMinute, tvSecond, tvSetGoals, tvStepGoal, tvDistanceGoal, tvCalorieGoal, tvDataDetails;
    private TextView tvStepWeek, tvDistanceWeek, tvCalorieWeek, tvStepStatistics, tvStepToday, tvDistanceToday, tvCalorieToday;
    int elapsedSeconds; // 累加秒数
    /**
     * Wall-clock start of the current timing session in milliseconds, set when timing starts and
     * reset to 0 when it stops.
     */
    private long miliTime;
    private TextView tvMeditation;
    private Disposable mRepeatTimeTask;
    private HealthTipsAdapter mTipsAdapter;  // 健康小贴士
    private ColoredWalkRankAdapter mRankAdapter; // 步行达人榜
    private int stepGoal;
    private boolean timing;
    private WalkHomeContract.Presenter presenter;
    private CardView cvMeditation;
    IStep stepServiceBinder;
    private ExerciseRecordAdapter exerciseRecordAdapter; // 运动记录适配器
    private ServiceConnection serviceConnection;  //服务
    /**
     * Every finished session of this fragment instance in stopping order; after each append a copy
     * goes to the adapter.
     */
    private List<ExerciseRecordBean> records = new ArrayList<>(); // 运动记录

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_review_walk_goal4;
    }

    @Override
    protected List createPresenters() {
        presenter = new StepHomePresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();
        // Goal stored under sp_review_steps_goal, or 6000 when none is saved; a non-Integer value
        // under that key makes the cast throw ClassCastException.
        int stepGoal = (Integer) SpHelper.get(getContext(), "sp_review_steps_goal", 6000);
        applyGoal(stepGoal);
        if (stepServiceBinder == null) {
            bindService();
        }
        presenter.loadWalkRank();
    }

    private void bindService() {
        // Also returns while a connection object exists, so repeated calls do not bind twice; the
        // connection is cleared only in onDestroy.
        if (getActivity() == null || serviceConnection != null) return;
        Intent intent = new Intent(getActivity(), StepService.class);
        serviceConnection = new GoalFragment4ServiceConnection(this);
        getActivity().bindService(
                intent,
                serviceConnection,
                Context.BIND_AUTO_CREATE
        );
    }

    /**
     * 定时服务
     */
    private void startTimer() {
        elapsedSeconds = 0;
        // Shows 00:00:00 right away; the tick observer is given this fragment and fires once per
        // second afterwards.
        isLightColor(elapsedSeconds);
        if (null != mRepeatTimeTask) {
            mRepeatTimeTask.dispose();
        }
        mRepeatTimeTask = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoalFragment4TickObserver(this));
        // Registered with the base fragment's disposables as well as kept in mRepeatTimeTask for
        // stopTimer.
        addDisposable(mRepeatTimeTask);
    }

    private void stopTimer() {
        // 停止了
        if (null != mRepeatTimeTask) {
            mRepeatTimeTask.dispose();
            mRepeatTimeTask = null;
        }
    }

    private void startStepUpdates() {
        // Ticks every second on the computation scheduler and delivers on the main thread to
        // GoalFragment4StepPoller, which is given this fragment.
        Disposable disposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoalFragment4StepPoller(this));
        addDisposable(disposable);
    }

    /**
     * On start, startTimer runs before updateTimerButton(true) stores the start time; on stop, the
     * timer is disposed before updateTimerButton(false) closes the record.
     */
    public void reportStayTime() {
        if (timing) {
            stopTimer();
        } else {
            startTimer();
        }
        timing = !timing;
        updateTimerButton(timing);
    }

    @Override
    protected void initView(View view) {
        tvHour = view.findViewById(R.id.tv_hour);
        tvMinute = view.findViewById(R.id.tv_minute);
        tvSecond = view.findViewById(R.id.tv_second);
        cvMeditation = view.findViewById(R.id.cv_meditation);
        tvMeditation = view.findViewById(R.id.tv_meditation);
        cvMeditation.setOnClickListener(v -> reportStayTime());
        // Despite its name this list shows exercise records; the ranking list is rvWalkRank1
        // further down.
        RecyclerView rvWalkRank = view.findViewById(R.id.rv_exercise_record);
        exerciseRecordAdapter = new ExerciseRecordAdapter();
        rvWalkRank.setAdapter(exerciseRecordAdapter);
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

        RecyclerView rvWalkRank1 = view.findViewById(R.id.rv_walk_rank);
        mRankAdapter = new ColoredWalkRankAdapter();
        rvWalkRank1.setAdapter(mRankAdapter);
        RecyclerView rvHealthTips = view.findViewById(R.id.rv_health_tips);
        mTipsAdapter = new HealthTipsAdapter();
        rvHealthTips.setAdapter(mTipsAdapter);
        startStepUpdates();
        presenter.init();
    }

    public void updateTimerButton(boolean timing) {
        if (timing) {
            LogUtil.debug(" ==== 运动计时 开始计时 " + System.currentTimeMillis());
            tvMeditation.setText(R.string.module_step_stop_timing);
            // Start time that the stop branch subtracts to get the session length.
            miliTime = System.currentTimeMillis();
        } else {
            tvMeditation.setText(R.string.module_step_start_timing);
            long millis = System.currentTimeMillis();
            // Elapsed milliseconds between the start and stop taps, independent of the ticks
            // counted in elapsedSeconds.
            long difference = millis - miliTime;
            LogUtil.debug(" ==== 运动计时 结束计时 " + System.currentTimeMillis() + "  " + difference + "  " + miliTime);
            // Whole seconds, truncated: a session from 10:00:00.000 to 10:01:30.500 gives 90500 ms
            // and a duration of 90; anything under 1000 ms gives 0 and adds no record.
            long second = difference / 1000;
            if (second > 0) {
                ExerciseRecordBean bean = new ExerciseRecordBean();
                bean.date = DateUtil.getTodayDate();
                bean.startTime = DateUtil.formatTime(miliTime, "HH:mm:ss");
                bean.stopTime = DateUtil.formatTime(millis, "HH:mm:ss");
                bean.duration = String.valueOf(second);
                records.add(bean);
                // Submits a fresh copy rather than the records list itself, so the adapter never
                // holds the list that keeps growing.
                exerciseRecordAdapter.submitList(new ArrayList<>(records));
            }
            // Cleared so the next session starts only from the time stored when timing begins
            // again.
            miliTime = 0;
        }
    }

    /**
     * Splits a second count into two-digit hours, minutes and seconds: 3725 gives 01, 02 and 05;
     * hours above 99 keep all their digits.
     */
    public void isLightColor(int totalSecond) {
        // 计算小时、分钟和秒
        int hour = totalSecond / 3600;
        int minute = (totalSecond % 3600) / 60;
        int second = totalSecond % 60;
        // 格式化显示
        tvHour.setText(String.format(Locale.getDefault(), "%02d", hour));
        tvMinute.setText(String.format(Locale.getDefault(), "%02d", minute));
        tvSecond.setText(String.format(Locale.getDefault(), "%02d", second));
    }


    @Override
    public void onWalkHomeValue(int step) {
        // Receives the weekly step total and derives the week's distance and calorie labels from
        // it with StepUnitConverter.
        tvStepWeek.setText(String.valueOf(step));
        tvDistanceWeek.setText(String.valueOf(StepUnitConverter.halve(step)));
        tvCalorieWeek.setText(StepUnitConverter.formatCalories(step));
    }

    /**
     * Writes only today's row and saves the count with the current goal; no counter, tip or
     * progress is drawn here.
     */
    final void updateSteps(int step) {
        tvStepToday.setText(String.valueOf(step));
        tvDistanceToday.setText(String.valueOf(StepUnitConverter.halve(step)));
        tvCalorieToday.setText(StepUnitConverter.formatCalories(step));
        presenter.saveDailyRecord(step, stepGoal);
    }

    /**
     * Stores the goal and fills the goal row; today's figures wait for the next updateSteps call.
     */
    private void applyGoal(int stepGoal) {
        this.stepGoal = stepGoal;
        tvStepGoal.setText(String.valueOf(stepGoal));
        tvDistanceGoal.setText(String.valueOf(StepUnitConverter.halve(stepGoal)));
        tvCalorieGoal.setText(StepUnitConverter.formatCalories(stepGoal));
    }

    @Override
    public void onWalkRankLoaded(WalkRankBean bean) {
        // Copies rank_list into a new list before submitting it; a null rank_list would throw
        // NullPointerException from the ArrayList constructor.
        List rankList = new ArrayList<>(bean.rank_list);
        mRankAdapter.submitList(rankList);
    }

    @Override
    public void onHealthTipsLoaded(List<HealthTipsBean> list) {
        mTipsAdapter.submitList(list);
    }

    @Override
    public String getPath() {
        // Tag passed to the goal, record and statistics screens started from this fragment.
        return "review_walk_goal4";
    }

    @Override
    public void onDestroy() {
        // Unbinds and drops the connection when one exists and the activity is reachable;
        // stepServiceBinder keeps whatever value it had.
        if (serviceConnection != null && getActivity() != null) {
            getActivity().unbindService(serviceConnection);
            serviceConnection = null;
        }
        super.onDestroy();
    }
}
