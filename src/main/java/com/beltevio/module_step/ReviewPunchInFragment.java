/*
 * The punch-in review screen joins four flows: a calendar of this month's punch-ins with totals, a
 * list of today's punch-in slots, live step, distance and calorie figures, and dialogs for
 * punch-in results. A PunchInPresenter feeds the calendar and today lists through the
 * PunchInContract.View2 callbacks. Clicking a slot with status "2" sends its steps back through
 * punchIn. A one-second RxJava interval started in initView drives polling, and updateSteps
 * refreshes the step texts and pushes the total to the presenter. applyStatusBarStyle binds
 * StepService on demand and asks the presenter to refresh, and onDestroy unbinds the service.
 */
package com.beltevio.module_step;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.ralrobex.lib_common.util.DateUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.bean.step.PunchInCalendarBean;
import com.ralrobex.beltevio_api.bean.step.PunchInTodayBean;
import com.beltevio.lib_step.IStep;
import com.beltevio.lib_step.StepService;
import com.beltevio.module_step.mvp.contract.PunchInContract;
import com.beltevio.module_step.presenter.PunchInPresenter;
import com.beltevio.module_step.adapter.PunchInCalendarAdapter;
import com.beltevio.module_step.adapter.PunchInTodayAdapter;
import com.beltevio.module_step.metrics.StepUnitConverter;
import com.beltevio.module_step.widget.PunchInSuccessDialogActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/step/fragment_review_punch_in")
public class ReviewPunchInFragment extends BaseFragment implements PunchInContract.View2 {

    private TextView yearText;
    private TextView monthText;
    private PunchInCalendarAdapter calendarAdapter;
    /**
     * It is set in createPresenters. The click handlers, applyStatusBarStyle and updateSteps all
     * call through it, so it must be set before any of them run.
     */
    private PunchInPresenter presenter;

    private LinearLayout punchInLayout;
    private TextView punchInCountText;

    //累计打卡天数
    private TextView punchInDaysText;

    private TextView continuityCountText;

    private LinearLayout stepLayout;
    private TextView stepsText;
    private TextView distanceText;
    private TextView caloriesText;

    private TextView punchInCountTodayText;

    private PunchInTodayAdapter todayAdapter;

    /**
     * This field is package-visible and only cleared in this class. applyStatusBarStyle calls
     * bindService only while it is null.
     */
    IStep stepService;
    private ServiceConnection serviceConnection;

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_review_punch_in;
    }

    @Override
    protected void initView(View view) {
        monthText = view.findViewById(R.id.tv_month);
        yearText = view.findViewById(R.id.tv_year);
        RecyclerView punchInCalendarView = view.findViewById(R.id.rv_punch_in_calendar);
        calendarAdapter = new PunchInCalendarAdapter();
        punchInCalendarView.setAdapter(calendarAdapter);
        calendarAdapter.setOnDateClickListener(item -> {
            // The date needs at least three dash-separated parts, and parts one and two fill the
            // toast. A shorter string throws ArrayIndexOutOfBoundsException.
            String[] date = item.date.split("-");
            ToastUtils.showToast(String.format(getString(R.string.module_step_punch_in_detail_tips), date[1], date[2], String.valueOf(item.punchInCount)));
        });

        punchInLayout = view.findViewById(R.id.ll_punch_in);
        punchInCountText = view.findViewById(R.id.tv_punch_in_count);
        punchInDaysText = view.findViewById(R.id.tv_punch_in_days);
        continuityCountText = view.findViewById(R.id.tv_continuity_count);
        punchInLayout.setOnClickListener(v -> {
            // findViewById gives null when the layout has no such view, so the toast falls back to
            // a two-value format without the streak count.
            if (continuityCountText == null) {
                ToastUtils.showToast(String.format(getString(R.string.module_step_punch_in_month1), punchInCountText.getText(), punchInDaysText.getText()));
            } else {
                ToastUtils.showToast(String.format(getString(R.string.module_step_punch_in_month2), punchInCountText.getText(), punchInDaysText.getText(), continuityCountText.getText()));
            }
        });

        stepLayout = view.findViewById(R.id.ll_step);
        stepsText = view.findViewById(R.id.tv_step);
        distanceText = view.findViewById(R.id.tv_distance);
        caloriesText = view.findViewById(R.id.tv_calories);
        stepLayout.setOnClickListener(v -> {
            int steps = 0;
            try {
                // If the text is not a whole number, the exception is printed and steps stays 0,
                // so the dialog still opens with zero figures.
                steps = Integer.parseInt(stepsText.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ConfirmDialog.create(v.getContext())
                    .setDialogTitle(getString(R.string.module_step_today_steps))
                    .setContent(String.format(getString(R.string.module_step_step_tips), String.valueOf(steps), String.valueOf(StepUnitConverter.halve(steps)), StepUnitConverter.formatCalories(steps)))
                    .setConfirmButtonText(getString(R.string.module_step_ok)).show();
        });

        punchInCountTodayText = view.findViewById(R.id.tv_punch_in_count_today);
        RecyclerView punchInTodayView = view.findViewById(R.id.rv_punch_in_today);
        todayAdapter = new PunchInTodayAdapter();
        punchInTodayView.setAdapter(todayAdapter);

        todayAdapter.setOnItemClickListener((bean) -> {
            String steps = "";
            // Zero or negative steps show the login string instead of a number, in both the repeat
            // toast and the failure texts.
            if (bean.steps <= 0) {
                steps = getString(R.string.module_step_login);
            } else {
                steps = String.valueOf(bean.steps);
            }

            // "2": can punch in, "1": already punched in, otherwise failed
            if ("2".equals(bean.punchInStatus)) {
                presenter.punchIn(bean.steps);
            } else if ("1".equals(bean.punchInStatus)) {
                ToastUtils.showToast(String.format(getString(R.string.module_step_repeat_punch_in_tips), steps));
            } else {
                // getPath passes this screen's path, review_punch_in, to the dialog activity.
                PunchInSuccessDialogActivity.start(getContext(), getString(R.string.module_step_punch_in_fail_title, steps), getString(R.string.module_step_punch_in_fail_tips, steps), getPath());
            }

        });
        // The timer starts once per initView, and addDisposable hands the subscription to the base
        // class.
        startTimer();
    }

    @Override
    protected List createPresenters() {
        presenter = new PunchInPresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    public void onPunchInCalendarLoaded(final List<PunchInCalendarBean> data) {
        // The year and month come from the clock, not from the data, so the header shows the
        // current month whatever the list holds.
        yearText.setText(DateUtil.formatNow("yyyy"));
        monthText.setText(DateUtil.formatNow("MM"));

        //统计本月的
        int punchInMonthCount = 0;
        int daysCount = 0;

        // Only current-month entries with at least one punch-in count. For example, entries of 2,
        // 0 and 3 this month plus 4 from last month give a total of 5 over 2 days.
        for (PunchInCalendarBean bean : data) {
            if (bean.isCurrentMonth && bean.punchInCount > 0) {
                punchInMonthCount += bean.punchInCount;
                daysCount++;
            }
        }

        punchInCountText.setText(String.valueOf(punchInMonthCount));
        punchInDaysText.setText(String.valueOf(daysCount));

        // The full list, including entries from other months, still goes to the calendar.
        calendarAdapter.submitList(data);
    }

    @Override
    public void onPunchInStatus(int punchInStatus) {
        // The same null guard as in the click handler, for layouts without the streak view.
        if (continuityCountText != null) {
            continuityCountText.setText(String.valueOf(punchInStatus));
        }
    }

    @Override
    public void onPunchInTodayLoaded(final int punchInCountToday, final List<PunchInTodayBean> content) {
        todayAdapter.submitList(content);
        punchInCountTodayText.setText(String.valueOf(punchInCountToday));
    }

    @Override
    public void onPunchInProgress(final int punchInCount, final int steps, final int continuityCount) {

        String stepsString = "";
        // Unlike the click handler's text, a positive count here gets the steps unit appended.
        if (steps <= 0) {
            stepsString = getString(R.string.module_step_login);
        } else {
            stepsString = String.valueOf(steps) + getString(R.string.module_step_steps_unit);
        }

        PunchInSuccessDialogActivity.start(getContext(), getString(R.string.module_step_punch_in_success_title, stepsString), getString(R.string.module_step_punch_in_success_tips, punchInCount, continuityCount), getPath());
    }


    @Override
    public String getPath() {
        return "review_punch_in";
    }

    private void bindService() {
        // serviceConnection is set before bindService is called, so later calls skip binding while
        // a connection object exists, even if stepService is still null.
        if (getActivity() == null || serviceConnection != null) return;

        Intent mIntent = new Intent(getActivity(), StepService.class);

        serviceConnection = new PunchInServiceConnection(this);
        getActivity().bindService(mIntent, serviceConnection, Service.BIND_AUTO_CREATE);

    }

    @Override
    public void onDestroy() {
        // Unbinding needs the activity, so when the activity is already gone the connection fields
        // are left as they were.
        if (serviceConnection != null && getActivity() != null) {
            getActivity().unbindService(serviceConnection);
            serviceConnection = null;
            stepService = null;
        }
        super.onDestroy();
    }

    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();

        // Each call binds only when no service is held, but the presenter is refreshed every time.
        if (stepService == null) {
            bindService();
        }

        presenter.refresh();
    }

    // Polls the step count once a second on the main thread
    private void startTimer() {

        addDisposable(Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PunchInStepPoller(ReviewPunchInFragment.this)));
    }


    final void  updateSteps(int totalSteps) {
        stepsText.setText(String.valueOf(totalSteps));
        // The distance text is StepUnitConverter.halve of the total, the same figure the step
        // dialog computes from the parsed text.
        distanceText.setText(String.valueOf(StepUnitConverter.halve(totalSteps)));
        // This is guarded because the layout may lack a calories view. The step and distance views
        // are not guarded.
        if (caloriesText != null) {
            caloriesText.setText(StepUnitConverter.formatCalories(totalSteps));
        }

        // This is pushed on every call, so the presenter receives the latest total each time the
        // texts change.
        presenter.setSteps(totalSteps);
    }
}
