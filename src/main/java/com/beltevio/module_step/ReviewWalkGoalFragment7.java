package com.beltevio.module_step;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.device.AppInfo;
import com.ralrobex.lib_common.util.EasyPermission;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.beltevio_api.bean.step.HealthTipsBean;
import com.ralrobex.beltevio_api.bean.step.WalkRankBean;
import com.beltevio.lib_step.IStep;
import com.beltevio.lib_step.StepService;
import com.beltevio.module_step.mvp.contract.WalkHomeContract;
import com.beltevio.module_step.presenter.StepHomePresenter;
import com.beltevio.module_step.adapter.ColoredWalkRankAdapter;
import com.beltevio.module_step.adapter.HealthTipsAdapter;
import com.beltevio.module_step.metrics.StepUnitConverter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 运动目标 7
 */
@Route(path = "/step/fragment_review_walk_goal7")
public class ReviewWalkGoalFragment7 extends BaseFragment implements WalkHomeContract.View2 {

    private TextView hourView, minuteView, secondView,
            stepGoalView, stepTodayView, distanceTodayView, calorieTodayView;
    private TextView pausedView;
    private ImageView playButton;
    private LinearLayout setGoalsLayout;
    private ColoredWalkRankAdapter walkRankAdapter;
    private HealthTipsAdapter healthTipsAdapter;
    private WalkHomeContract.Presenter presenter;
    private Disposable timerDisposable;
    private boolean timing;
    private int stepGoal;
    IStep stepService;
    private ServiceConnection serviceConnection;
    int elapsedSeconds;

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_review_walk_goal7;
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
        // RecordStayTimeView
        hourView = parent.findViewById(R.id.tv_hour);
        minuteView = parent.findViewById(R.id.tv_minute);
        secondView = parent.findViewById(R.id.tv_second);
        pausedView = parent.findViewById(R.id.tv_paused);
        playButton = parent.findViewById(R.id.iv_btn_timer);
        playButton.setOnClickListener(v -> reportStayTime());

        // ModifyGoalView
        setGoalsLayout = parent.findViewById(R.id.ll_set_goals);
        stepGoalView = parent.findViewById(R.id.tv_step_goal);
        setGoalsLayout.setOnClickListener(v -> ReviewSetGoalActivity.start(getContext(), getPath()));

        // TodayValueView
        stepTodayView = parent.findViewById(R.id.tv_step_today);
        distanceTodayView = parent.findViewById(R.id.tv_distance_today);
        calorieTodayView = parent.findViewById(R.id.tv_calorie_today);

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
        // on, so the button shows pause while counting and start while stopped.
        timing = !timing;
        updateTimingButton(timing);

    }

    public void updateTimingButton(boolean timing) {
        if (timing) {
            // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
            // when timing starts.
            pausedView.setVisibility(View.INVISIBLE);
            playButton.setImageResource(R.mipmap.module_step_ic_review_walk_goal7_pause);
        } else {
            pausedView.setVisibility(View.VISIBLE);
            playButton.setImageResource(R.mipmap.module_step_ic_review_walk_goal7_start);
        }
    }

    private void bindService() {
        if (getActivity() == null) {
            return;
        }
        Intent service = new Intent(getActivity(), StepService.class);
        serviceConnection = new GoalFragment7ServiceConnection(this);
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
        return "review_walk_goal7";
    }

    private void startTiming() {
        // elapsedSeconds is not reset here, so starting again continues the count from where it
        // stopped.
        isLightColor(elapsedSeconds);
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoalFragment7TickObserver(this));
        addDisposable(timerDisposable);
    }

    private void stopTiming() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * Each field is padded to two digits; 3725 seconds gives 01, 02, 05, and hours above 99 show
     * three digits.
     */
    public void isLightColor(int elapsedSeconds) {
        int elapsedMinutes = elapsedSeconds / 60;
        hourView.setText(String.format(Locale.getDefault(), "%02d", elapsedMinutes / 60));
        minuteView.setText(String.format(Locale.getDefault(), "%02d", elapsedMinutes % 60));
        secondView.setText(String.format(Locale.getDefault(), "%02d", elapsedSeconds % 60));
    }

    private void startTicker() {
        addDisposable(Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoalFragment7StepPoller(this)));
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
        // Only the step goal is shown here; no distance or calorie goal views are bound.
        stepGoalView.setText("目标：" + goal);
    }

    final void updateStepProgress(int progressSteps) {
        stepTodayView.setText(String.valueOf(progressSteps));
        distanceTodayView.setText(String.valueOf(StepUnitConverter.halve(progressSteps)));
        calorieTodayView.setText(StepUnitConverter.formatCalories(progressSteps));
        presenter.saveDailyRecord(progressSteps, stepGoal);
        // This runs on every updateStepProgress call. contains is case sensitive, so only channel
        // names holding lowercase "huawei" trigger the check.
        if (AppInfo.getChannel().contains("huawei")) {
            // activity recognition permission for huawei
            EasyPermission.checkPermissions((Context) getActivity(), new String[]{"android.permission.ACTIVITY_RECOGNITION"});
        }
    }

    /**
     * Left empty: no weekly, rank or tips views are bound here.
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
