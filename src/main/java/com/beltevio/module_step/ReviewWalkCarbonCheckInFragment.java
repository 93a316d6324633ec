/*
 * Counts today's low-carbon check-ins for seven activities and shows the carbon they save,
 * together with carbon worked out from the live step count. Each tap raises a per-day, per-tag
 * counter in SpHelper, shows a toast and calls refreshCarbon. refreshCarbon weights every counter,
 * saves the check-in sum under "sp_review_carbon" for the overview page, and displays that sum
 * plus the step carbon. initView must run before setSteps or refreshCarbon, because both write to
 * the view fields it assigns; a one-second timer and the step service binding are started from the
 * fragment's lifecycle calls.
 */
package com.beltevio.module_step;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.util.DateUtil;
import com.ralrobex.lib_common.util.FormatUtils;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.ToastUtils;
import com.beltevio.lib_step.IStep;
import com.beltevio.lib_step.StepService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Lets the router create this fragment by path instead of by class reference.
 */
@Route(path = "/step/fragment_review_walk_carbon_check_in")
public class ReviewWalkCarbonCheckInFragment extends BaseFragment {
    private TextView carbonView;
    private TextView stepCountView;
    private TextView cyclingCount;
    private TextView busCount;
    private TextView householdCount;
    private TextView dressCount;
    private TextView foodCount;
    private TextView cleanCount;
    private TextView payCount;

    private ImageView cyclingCheckIn;
    private ImageView busCheckIn;
    private ImageView householdCheckIn;
    private ImageView dressCheckIn;
    private ImageView foodCheckIn;
    private ImageView cleanCheckIn;
    private ImageView payCheckIn;

    /**
     * Last count passed to setSteps; refreshCarbon turns it into carbon for display but never adds
     * it to the saved check-in sum.
     */
    private int steps;

    /**
     * 步数发生变更时，计算步数碳减排量，并调用{@link #refreshCarbon()}刷新界面上的总碳减排量
     */
    final void setSteps(int steps) {
        // The view fields are written through refreshCarbon, so this may only be called after
        // initView.
        this.steps = steps;
        refreshCarbon();
    }

    /**
     * 打卡减碳
     *
     * @param tag 打卡标签
     * @param msg 打卡toast
     */
    private void checkIn(String tag, String msg) {
        // Read, add one, write back on today's key: the first tap of a day reads the default 0 and
        // stores 1, and the toast format gets the new count, so a third tap shows "已打卡3次".
        int count = (int) SpHelper.get(getContext(), spKey(tag), 0) + 1;
        SpHelper.put(getContext(), spKey(tag), count);
        ToastUtils.showToast(String.format(msg, count));
        // Recomputes so the tag's label, the saved sum and the total all show the new count.
        refreshCarbon();
    }

    /**
     * 获取打卡次数数据
     *
     * @param tag 打卡标签
     */
    private int getCheckInCount(String tag) {
        return (int) SpHelper.get(getContext(), spKey(tag), 0);
    }

    private String spKey(String tag) {
        // Today's date is part of the key, so every counter starts again from 0 on a new day; the
        // keys of earlier days stay in storage.
        return "sp_review_carbon_check_in_" + DateUtil.getTodayDate() + "_" + tag;
    }

    private void startTimer() {
        // Emits every 1000 ms on the computation scheduler and delivers on the main thread, so the
        // subscriber may touch views; the subscription is registered through addDisposable.
        addDisposable(Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CarbonCheckInStepPoller(this)));
    }

    private void refreshCarbon() {
        // Total of the check-in carbon only; each block adds count times a fixed weight and
        // refreshes that tag's label.
        float sum = 0f;
        int times;
        // 步数折算的减碳量，不计入保存的打卡减碳值
        float stepCarbon = steps / 100f * 2.6f;

        // 骑行1000米打卡
        times = getCheckInCount("cycling");
        // Example: 2 cycling check-ins add 2 * 7.95 = 15.9; with 1 bus check-in the sum becomes
        // 95.9.
        sum += times * 7.95f;
        cyclingCount.setText(String.format("打卡%s次", times));

        // 坐公交/地铁打卡
        times = getCheckInCount("bus");
        sum += times * 80f;
        busCount.setText(String.format("打卡%s次", times));

        // 用节能家电打卡
        times = getCheckInCount("household");
        sum += times * 300f;
        householdCount.setText(String.format("打卡%s次", times));

        // 买环保服饰打卡
        times = getCheckInCount("dress");
        sum += times * 20f;
        dressCount.setText(String.format("打卡%s次", times));

        // 吃绿色食品打卡
        times = getCheckInCount("food");
        sum += times * 1000f;
        foodCount.setText(String.format("打卡%s次", times));

        // 光盘行动打卡
        times = getCheckInCount("clean");
        sum += times * 8.8f;
        cleanCount.setText(String.format("打卡%s次", times));

        // 扫码支付打卡
        times = getCheckInCount("pay");
        sum += times * 5f;
        payCount.setText(String.format("打卡%s次", times));

        // Saves the sum as a float without step carbon; ReviewWalkCarbonFragment reads this key
        // and adds its own step carbon on top.
        SpHelper.put(getContext(), "sp_review_carbon", sum);
        // Integer division counts one walking check-in per full 1000 steps, so 2999 steps shows 2.
        stepCountView.setText(String.format("打卡%s次", steps / 1000));
        // Shown total is check-ins plus steps, e.g. 95.9 + 78.0 = 173.9, shown as "减碳173.9g".
        String carbon = FormatUtils.formatWithOneDecimal(sum + stepCarbon);
        carbonView.setText(String.format("减碳%sg", carbon));
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_review_walk_carbon_check_in;
    }

    @Override
    protected List createPresenters() {
        return Collections.emptyList();
    }

    @Override
    protected void initView(View view) {
        carbonView = view.findViewById(R.id.tv_carbon);
        stepCountView = view.findViewById(R.id.tv_step_count);

        cyclingCount = view.findViewById(R.id.tv_cycling_count);
        cyclingCheckIn = view.findViewById(R.id.iv_cycling_check_in);
        // The tag passed here must equal the one read in refreshCarbon, or taps are stored under a
        // key that is never shown.
        cyclingCheckIn.setOnClickListener(v ->
                checkIn("cycling", "骑行1000米打卡成功，已打卡%s次"));

        busCount = view.findViewById(R.id.tv_bus_count);
        busCheckIn = view.findViewById(R.id.iv_bus_check_in);
        busCheckIn.setOnClickListener(v ->
                checkIn("bus", "坐公交/地铁打卡成功，已打卡%s次"));

        householdCount = view.findViewById(R.id.tv_household_count);
        householdCheckIn = view.findViewById(R.id.iv_household_check_in);
        householdCheckIn.setOnClickListener(v ->
                checkIn("household", "用节能家电打卡成功，已打卡%s次"));

        dressCount = view.findViewById(R.id.tv_dress_count);
        dressCheckIn = view.findViewById(R.id.iv_dress_check_in);
        dressCheckIn.setOnClickListener(v ->
                checkIn("dress", "买环保服饰打卡成功，已打卡%s次"));

        foodCount = view.findViewById(R.id.tv_food_count);
        foodCheckIn = view.findViewById(R.id.iv_food_check_in);
        foodCheckIn.setOnClickListener(v ->
                checkIn("food", "吃绿色食品打卡成功，已打卡%s次"));

        cleanCount = view.findViewById(R.id.tv_clean_count);
        cleanCheckIn = view.findViewById(R.id.iv_clean_check_in);
        cleanCheckIn.setOnClickListener(v ->
                checkIn("clean", "光盘行动打卡成功，已打卡%s次"));

        payCount = view.findViewById(R.id.tv_pay_count);
        payCheckIn = view.findViewById(R.id.iv_pay_check_in);
        payCheckIn.setOnClickListener(v ->
                checkIn("pay", "扫码支付打卡成功，已打卡%s次"));

        // Started only after every view field is assigned, so no tick finds an unset view.
        startTimer();
    }

    // 计步服务连接
    private ServiceConnection serviceConnection;
    /**
     * Package-visible and assigned outside this class; while it is null, applyStatusBarStyle tries
     * to bind.
     */
    IStep stepService;

    private void bindService() {
        // Binding needs the host activity as context; without one, nothing happens.
        if (getActivity() == null) {
            return;
        }
        // A connection already exists, so binding again would create a second one.
        if (serviceConnection != null) {
            return;
        }
        Intent intent = new Intent(getActivity(), StepService.class);
        serviceConnection = new CarbonCheckInServiceConnection(this);
        // BIND_AUTO_CREATE starts the service if it is not already running.
        getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();
        // Binds only while no service reference is held, then refreshes every time so counts and
        // the day's key are current when the page is shown again.
        if (stepService == null) {
            bindService();
        }
        refreshCarbon();
    }

    @Override
    public void onDestroy() {
        // Unbinds only when a connection was made and the activity is still reachable; clearing
        // both fields lets a later bindService start over.
        if (serviceConnection != null && getActivity() != null) {
            getActivity().unbindService(serviceConnection);
            serviceConnection = null;
            stepService = null;
        }
        super.onDestroy();
    }

    @Override
    public String getPath() {
        return "review_walk_carbon_check_in";
    }
}
