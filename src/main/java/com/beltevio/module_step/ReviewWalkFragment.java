/*
 * Shows live step totals for today and stored totals for a chosen day, with a tips list below.
 * updateSteps saves today's count in AppSourceTracker under a "key_sport_record_" key and fills
 * the today labels. showDate reads a key with the same prefix for the chosen day, falling back to
 * 0. The page first shows yesterday, and the date picker listener switches days through
 * showDateOf. TipsPresenter loads the tips into the adapter, a one-second timer runs from
 * initView, and the step service is bound on applyStatusBarStyle.
 */
package com.beltevio.module_step;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.lib_common.util.DateUtil;
import com.ralrobex.lib_common.util.DensityUtils;
import com.ralrobex.lib_common.widget.recycleview.CommDecoration;
import com.ralrobex.beltevio_api.bean.step.TipsBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.beltevio.lib_step.IStep;
import com.beltevio.lib_step.StepService;
import com.beltevio.module_step.adapter.TipsAdapter;
import com.beltevio.module_step.metrics.StepUnitConverter;
import com.beltevio.module_step.mvp.contract.TipsContract;
import com.beltevio.module_step.presenter.TipsPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/step/fragment_review_walk")
public class ReviewWalkFragment extends BaseFragment
        implements TipsContract.View2 {
    private TextView stepView;
    private TextView stepsView;
    private TextView distanceView;
    private TextView caloriesView;
    private TextView todayStepsView;
    private TextView todayDistanceView;
    private TextView todayCaloriesView;
    private TextView dateView;

    private TipsAdapter tipsAdapter;
    private TipsContract.Presenter presenter;

    // 供日期选择监听器切换显示日期
    static void showDateOf(ReviewWalkFragment fragment, long time) {
        fragment.showDate(time);
    }

    /**
     * The argument is a time in milliseconds, not a difference; it drives both the date label and
     * the key lookup.
     */
    private void showDate(long delta) {
        int steps = readSteps(delta);
        String date = DateUtil.formatTime(
                delta, "yyyy年MM月dd日");
        dateView.setText(date);
        stepsView.setText(String.valueOf(steps));
        distanceView.setText(StepUnitConverter.formatDistance(steps));
        caloriesView.setText(StepUnitConverter.formatCalories(steps));
    }

    private int readSteps(long delta) {
        // The key is the prefix plus the day formatted as yyyy-MM-dd.
        String steps = AppSourceTracker.getInstance()
                .get("key_sport_record_"
                        + DateUtil.formatTime(delta, "yyyy-MM-dd"));
        // Any parse failure, including a null value, yields 0 steps for that day.
        try {
            return Integer.parseInt(steps);
        } catch (Exception e) {
            return 0;
        }
    }

    private void saveSteps(int steps) {
        // Overwrites the value for today's key as a string on every call.
        AppSourceTracker.getInstance().put("key_sport_record_" + DateUtil.getTodayDate(), String.valueOf(steps));
    }

    /**
     * Saves the count before setting the header and the three today labels; needs initView to have
     * run.
     */
    final void updateSteps(int steps) {
        saveSteps(steps);
        stepView.setText(String.valueOf(steps));

        todayStepsView.setText(String.valueOf(steps));
        todayDistanceView.setText(StepUnitConverter.formatDistance(steps));
        todayCaloriesView.setText(StepUnitConverter.formatCalories(steps));
    }

    private void startTimer() {
        addDisposable(Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WalkStepPoller(this)));
    }
    
    private void loadRunningMan() {
        // getView() is only non-null after the view exists, so this is called from initView.
        ImageView imageView = getView().findViewById(R.id.iv_running_man);
        GlideApp.with(this)
                .load(R.drawable.module_step_running_man_blue)
                .dontAnimate()
                .into(imageView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_review_walk;
    }

    @Override
    protected List createPresenters() {
        presenter = new TipsPresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView(View view) {
        stepView = view.findViewById(R.id.tv_step);

        dateView = view.findViewById(R.id.tv_date);
        LinearLayout linearLayout = view.findViewById(R.id.ll_date);

        caloriesView = view.findViewById(R.id.tv_calories);
        stepsView = view.findViewById(R.id.tv_steps);
        distanceView = view.findViewById(R.id.tv_distance);

        todayCaloriesView = view.findViewById(R.id.tv_today_calories);
        todayStepsView = view.findViewById(R.id.tv_today_steps);
        todayDistanceView = view.findViewById(R.id.tv_today_distance);

        View stepAnalysis = view.findViewById(R.id.ll_step_analysis);
        stepAnalysis.setOnClickListener(v -> {
            // Posts a page-switch event with no payload; this fragment does not navigate itself.
            RxBus.getDefault().post("to_review_walk_record_page", null);
        });

        RecyclerView tipsList = view.findViewById(R.id.rv_tips);
        // Leaves a transparent 10 dp gap between tip items.
        CommDecoration decoration = new CommDecoration(view.getContext(), 1);
        decoration.setHeight(DensityUtils.dpToPx(view.getContext(), 10));
        decoration.setDivider(new ColorDrawable(Color.TRANSPARENT));

        tipsAdapter = new TipsAdapter();
        tipsList.setAdapter(tipsAdapter);
        tipsList.addItemDecoration(decoration);

        // The picker listener gets this fragment so it can call showDateOf.
        linearLayout.setOnClickListener(new WalkDatePickerClickListener(this));

        // Starts on yesterday: now minus 24 * 3600 * 1000 = 86,400,000 ms.
        showDate(System.currentTimeMillis() - 24 * 3600 * 1000L);

        loadRunningMan();
        startTimer();
        // Results arrive later through onTipsLoaded or onTipsError.
        presenter.loadTips();
    }

    @Override
    public void onTipsLoaded(List<TipsBean> tipsBeans) {
        // Only submits the list when the adapter has been created.
        if (tipsAdapter != null) {
            tipsAdapter.submitList(tipsBeans);
        }
    }

    @Override
    public void onTipsError(Throwable e) {

    }

    // 计步服务连接

    private ServiceConnection serviceConnection;
    IStep stepService;

    private void bindService() {
        // Binds only with a host activity and only once per connection.
        if (getActivity() == null || serviceConnection != null) {
            return;
        }
        Intent intent = new Intent(getActivity(), StepService.class);
        serviceConnection = new WalkServiceConnection(this);
        getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        // Unbinds only if a connection exists; both fields are cleared either way, so a later bind
        // starts over.
        if (serviceConnection != null && getActivity() != null) {
            getActivity().unbindService(serviceConnection);
        }
        serviceConnection = null;
        stepService = null;
        super.onDestroy();
    }
    
    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();
        // Binds only; unlike the carbon pages, it does not refresh anything here.
        if (stepService == null) {
            bindService();
        }
    }

    @Override
    public String getPath() {
        return "review_walk";
    }
}
