package com.beltevio.module_step;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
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
import com.beltevio.module_step.mvp.contract.WalkHomeContract;
import com.beltevio.module_step.presenter.StepHomePresenter;
import com.beltevio.module_step.adapter.ColoredWalkRankAdapter;
import com.beltevio.module_step.adapter.ExerciseRecordAdapter;
import com.beltevio.module_step.adapter.HealthTipsAdapter;
import com.beltevio.module_step.metrics.StepUnitConverter;
import com.beltevio.module_step.widget.StepRecordTable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 运动目标 5
 */
@Route(path = "/step/fragment_review_walk_goal5")
public class ReviewWalkGoalFragment5 extends BaseFragment implements WalkHomeContract.View2 {

    private TextView meditationView, hourView, minuteView, secondView;
    private CardView meditationCard;
    private RadioGroup categoryGroup;
    private StepRecordTable recordTable;
    private TextView stepGoalView, distanceGoalView, calorieGoalView,
            stepStatisticsView, stepTodayView, distanceTodayView, calorieTodayView;
    private TextView setGoalsView, dataDetailsView,
            stepWeekView, distanceWeekView, calorieWeekView;
    private ColoredWalkRankAdapter walkRankAdapter;
    private HealthTipsAdapter healthTipsAdapter;
    private ExerciseRecordAdapter exerciseRecordAdapter;
    private List<ExerciseRecordBean> exerciseRecords = new ArrayList<>();
    private long startTimeMillis;
    private WalkHomeContract.Presenter presenter;
    private Disposable timerDisposable;
    private boolean timing;
    private int stepGoal;
    IStep stepService;
    private ServiceConnection serviceConnection;
    int elapsedSeconds;

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_review_walk_goal5;
    }

    @Override
    protected List createPresenters() {
        return Collections.singletonList(presenter = new StepHomePresenter());
    }

    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();
        // The goal is re-read on each call, so a changed saved goal shows whenever this runs
        // again; 6000 is used when none is stored. initView must have run first, since
        // applyStepGoal writes to its views.
        int defaultGoal = (int) SpHelper.get(getContext(), "sp_review_steps_goal", 6000);
        applyStepGoal(defaultGoal);
        if (stepService == null) {
            bindService();
        }
        presenter.loadWalkRank();
    }

    @Override
    protected void initView(View parent) {
        // RecordStayTimeView
        hourView = parent.findViewById(R.id.tv_hour);
        minuteView = parent.findViewById(R.id.tv_minute);
        secondView = parent.findViewById(R.id.tv_second);
        meditationCard = parent.findViewById(R.id.cv_meditation);
        meditationView = parent.findViewById(R.id.tv_meditation);
        meditationCard.setOnClickListener(v -> reportStayTime());
        RecyclerView rvExerciseRecord = parent.findViewById(R.id.rv_exercise_record);
        exerciseRecordAdapter = new ExerciseRecordAdapter();
        rvExerciseRecord.setAdapter(exerciseRecordAdapter);

        // ModifyGoalView
        setGoalsView = parent.findViewById(R.id.tv_set_goals);
        stepGoalView = parent.findViewById(R.id.tv_step_goal);
        distanceGoalView = parent.findViewById(R.id.tv_distance_goal);
        calorieGoalView = parent.findViewById(R.id.tv_calorie_goal);
        setGoalsView.setOnClickListener(v -> ReviewSetGoalActivity.start(getContext(), getPath()));

        // WalkHomeValueView
        dataDetailsView = parent.findViewById(R.id.tv_data_details);
        stepWeekView = parent.findViewById(R.id.tv_step_week);
        distanceWeekView = parent.findViewById(R.id.tv_distance_week);
        calorieWeekView = parent.findViewById(R.id.tv_calorie_week);
        dataDetailsView.setOnClickListener(v -> ReviewStepsRecordActivity.start(getContext(), getPath()));

        // TodayValueView
        stepStatisticsView = parent.findViewById(R.id.tv_step_statistics);
        stepTodayView = parent.findViewById(R.id.tv_step_today);
        distanceTodayView = parent.findViewById(R.id.tv_distance_today);
        calorieTodayView = parent.findViewById(R.id.tv_calorie_today);
        stepStatisticsView.setOnClickListener(v -> ReviewStepStatisticsActivity.start(getContext(), getPath()));

        // WalkRankView
        RecyclerView rvWalkRanks = parent.findViewById(R.id.rv_walk_rank);
        walkRankAdapter = new ColoredWalkRankAdapter();
        rvWalkRanks.setAdapter(walkRankAdapter);

        // HealthDietTipsView
        RecyclerView rvHealthTips = parent.findViewById(R.id.rv_health_tips);
        healthTipsAdapter = new HealthTipsAdapter();
        rvHealthTips.setAdapter(healthTipsAdapter);

        // StepTableView
        categoryGroup = (RadioGroup) parent.findViewById(R.id.rg_category);
        // The listener is set before check, so the initial selection of rb_step goes through
        // onCategoryChanged and calls switchTab(0).
        categoryGroup.setOnCheckedChangeListener((group, checkedId) -> onCategoryChanged(group, checkedId));
        recordTable = (StepRecordTable) parent.findViewById(R.id.srt_table);
        categoryGroup.check(R.id.rb_step);

        startTicker(); // 更新步数
        presenter.init();
    }

    public void reportStayTime() {
        if (timing) {
            stopTiming();
            //停止计时，更新按钮状态，显示保存记录
        } else {
            startTiming();
        }
        // The ticker is started or stopped first, then timing is flipped and the new state passed
        // on. This way updateTimingButton sees true right after starting and false right after
        // stopping.
        timing = !timing;
        updateTimingButton(timing);

    }

    public void updateTimingButton(boolean timing) {
        if (timing) {
            LogUtil.debug(" ==== 运动计时 开始计时 " + System.currentTimeMillis());
            meditationView.setText(R.string.module_step_stop_timing);
            // The start time is taken just after the ticker was subscribed, and reset to 0 when a
            // run ends.
            startTimeMillis = System.currentTimeMillis();
        } else {
            meditationView.setText(R.string.module_step_start_timing);
            long endTimeMillis = System.currentTimeMillis();
            long duration = endTimeMillis - startTimeMillis;
            LogUtil.debug(" ==== 运动计时 结束计时 " + System.currentTimeMillis() + "  " + duration + "  " + startTimeMillis);
            // A record is kept only when at least one whole second passed. 999 ms adds nothing,
            // and 2500 ms is stored as "2" because the division truncates.
            if ((duration / 1000) > 0) {
                ExerciseRecordBean record = new ExerciseRecordBean();
                record.date = DateUtil.getTodayDate();
                record.startTime = DateUtil.formatTime(startTimeMillis, "HH:mm:ss");
                record.stopTime = DateUtil.formatTime(endTimeMillis, "HH:mm:ss");
                record.duration = String.valueOf(duration / 1000);
                exerciseRecords.add(record);
                // The adapter gets a fresh copy each time, so later adds to exerciseRecords never
                // change a list it already holds.
                exerciseRecordAdapter.submitList(new ArrayList<>(exerciseRecords));
            }
            startTimeMillis = 0;
        }
    }

    private void bindService() {
        // Returns when the fragment has no activity yet or a connection already exists, so
        // repeated applyStatusBarStyle calls bind only once.
        if (getActivity() == null || serviceConnection != null) {
            return;
        }
        Intent service = new Intent(getActivity(), StepService.class);
        serviceConnection = new GoalFragment5ServiceConnection(this);
        getActivity().bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        // The fields are cleared only when the unbind ran.
        if (serviceConnection != null && getActivity() != null) {
            getActivity().unbindService(serviceConnection);
            serviceConnection = null;
            stepService = null;
        }
        super.onDestroy();
    }

    @Override
    public String getPath() {
        return "review_walk_goal5";
    }

    private void startTiming() {
        // Each run starts from zero and shows 00:00:00 at once, since interval waits one second
        // before its first tick.
        elapsedSeconds = 0;
        isLightColor(elapsedSeconds);
        // Any earlier ticker is disposed first so only one ever counts.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoalFragment5TickObserver(this));
        // Registered with addDisposable as well as kept in timerDisposable, so stopTiming can end
        // this ticker on its own.
        addDisposable(timerDisposable);
    }

    private void stopTiming() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * isLightColor shows elapsedSeconds as hours, minutes and seconds, each padded to two digits;
     * 3725 gives 01, 02, 05. Hours are not capped, so 100 hours or more shows three digits.
     */
    public void isLightColor(int elapsedSeconds) {
        int elapsedMinutes = elapsedSeconds / 60;
        hourView.setText(String.format(Locale.getDefault(), "%02d", elapsedMinutes / 60));
        minuteView.setText(String.format(Locale.getDefault(), "%02d", elapsedMinutes % 60));
        secondView.setText(String.format(Locale.getDefault(), "%02d", elapsedSeconds % 60));
    }

    /**
     * Tabs map as step 0, distance 1, calorie 2; any other id is ignored.
     */
    private void onCategoryChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_step) {
            presenter.switchTab(0);
        } else if (checkedId == R.id.rb_distance) {
            presenter.switchTab(1);
        } else if (checkedId == R.id.rb_calorie) {
            presenter.switchTab(2);
        }
    }

    @Override
    public void onColsLoaded(String[] students) {
        recordTable.setCols(students);
    }

    @Override
    public void onRowsLoaded(int[] totalSteps, int avgStepProgress, int[] stepProgress) {
        recordTable.setRows(totalSteps);
        recordTable.setAvgProgress(avgStepProgress);
        recordTable.setProgress(stepProgress);
    }

    private void startTicker() {
        // The first emission comes one second after subscribing; until then today's values keep
        // their layout text.
        addDisposable(Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoalFragment5StepPoller(this)));
    }

    private void applyStepGoal(int goal) {
        stepGoal = goal;
        stepGoalView.setText(String.valueOf(goal));
        // Goal distance and calories use the same StepUnitConverter calls as today's and the
        // week's values, so all three rows agree.
        distanceGoalView.setText(String.valueOf(StepUnitConverter.halve(goal)));
        calorieGoalView.setText(StepUnitConverter.formatCalories(goal));
    }

    final void updateStepProgress(int progressSteps) {
        stepTodayView.setText(String.valueOf(progressSteps));
        distanceTodayView.setText(String.valueOf(StepUnitConverter.halve(progressSteps)));
        calorieTodayView.setText(StepUnitConverter.formatCalories(progressSteps));
        // The daily record is saved with the current stepGoal on every call.
        presenter.saveDailyRecord(progressSteps, stepGoal);
    }

    @Override
    public void onWalkHomeValue(int step) {
        stepWeekView.setText(String.valueOf(step));
        distanceWeekView.setText(String.valueOf(StepUnitConverter.halve(step)));
        calorieWeekView.setText(StepUnitConverter.formatCalories(step));
    }

    @Override
    public void onWalkRankLoaded(WalkRankBean walkRankBean) {
        // rank_list must not be null; the ArrayList copy constructor throws on null.
        List ranks = new ArrayList<>(walkRankBean.rank_list);
        walkRankAdapter.submitList(ranks);
    }

    @Override
    public void onHealthTipsLoaded(List<HealthTipsBean> tips) {
        healthTipsAdapter.submitList(tips);
    }
}
