/*
 * A routed fragment that shows today's timed seconds as hours, minutes and seconds plus a minute
 * count, with a text tap that starts or stops the timer. StepTimerPresenter is built in
 * createPresenters and asked from initView to load today's data. It reports back through
 * onIntPairChanged and onStateChanged.
 */
package com.beltevio.module_step.adapter;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.beltevio.module_step.R;
import com.beltevio.module_step.mvp.contract.ChargeStateContract;
import com.beltevio.module_step.presenter.StepTimerPresenter;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@Route(path = "/step/fragment_review_meditation2")
public class ReviewMeditationFragment2 extends BaseFragment implements ChargeStateContract.View2 {

    private TextView hourView;
    private TextView minuteView;
    private TextView secondView;
    private TextView totalDurationView;

    private TextView meditationText;

    /**
     * Set only in createPresenters, which must therefore run before initView uses it.
     */
    private ChargeStateContract.Presenter presenter;

    @Override
    public String getPath() {
        return "review_meditation2";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_review_meditation2;
    }

    @Override
    protected void initView(View view) {
        totalDurationView = view.findViewById(R.id.tv_total_duration);
        hourView = view.findViewById(R.id.tv_hour);
        minuteView = view.findViewById(R.id.tv_minute);
        secondView = view.findViewById(R.id.tv_second);
        meditationText = view.findViewById(R.id.tv_meditation);
        meditationText.setOnClickListener(v -> presenter.toggleTimer());
        presenter.loadToday();
    }

    @Override
    public void onIntPairChanged(int todaySeconds, int totalSeconds) {
        hourView.setText(String.format(Locale.getDefault(), "%02d", todaySeconds / 60 / 60));
        minuteView.setText(String.format(Locale.getDefault(), "%02d", todaySeconds / 60 % 60));
        secondView.setText(String.format(Locale.getDefault(), "%02d", todaySeconds % 60));
        // Shows today's time in whole minutes: 3725 seconds gives 62.
        totalDurationView.setText(String.valueOf(todaySeconds / 60));
    }

    @Override
    public void onStateChanged(boolean started) {
        // The button text flips between the end and start labels as the timer state changes.
        if (started) {
            meditationText.setText("结束计时");
        } else {
            meditationText.setText("开始计时");
        }
    }

    @Override
    protected List createPresenters() {
        presenter = new StepTimerPresenter();
        return Collections.singletonList(presenter);
    }

}
