/*
 * A routed fragment that shows today's timed seconds as hours, minutes and seconds plus a total
 * line, runs an endless sideways wave animation and lets a card tap start or stop the timer.
 * StepTimerPresenter, created in createPresenters, drives the screen. initView asks it to load
 * today's data, and it reports back through onIntPairChanged for the counts and onStateChanged for
 * whether timing is running.
 */
package com.beltevio.module_step.adapter;

import android.animation.ObjectAnimator;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.util.DensityUtil;
import com.beltevio.module_step.R;
import com.beltevio.module_step.mvp.contract.ChargeStateContract;
import com.beltevio.module_step.presenter.StepTimerPresenter;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@Route(path = "/step/fragment_review_meditation")
public class ReviewMeditationFragment extends BaseFragment implements ChargeStateContract.View2 {

    private ImageView waveView;
    private TextView hourView;
    private TextView minuteView;
    private TextView secondView;
    private TextView totalDurationView;

    private CardView meditationCard;
    private TextView meditationText;

    /**
     * Assigned only in createPresenters, so that must have run before initView, whose click
     * handler and loadToday call use it.
     */
    private ChargeStateContract.Presenter presenter;

    @Override
    public String getPath() {
        return "review_meditation";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_review_meditation;
    }

    @Override
    protected void initView(View view) {
        waveView = view.findViewById(R.id.iv_wave);
        totalDurationView = view.findViewById(R.id.tv_total_duration);
        hourView = view.findViewById(R.id.tv_hour);
        minuteView = view.findViewById(R.id.tv_minute);
        secondView = view.findViewById(R.id.tv_second);
        meditationCard = view.findViewById(R.id.cv_meditation);
        meditationText = view.findViewById(R.id.tv_meditation);
        meditationCard.setOnClickListener(v -> presenter.toggleTimer());
        // The view lookups come first so that any callback fired from loadToday finds the fields
        // assigned.
        presenter.loadToday();
        startWaveAnimation();
    }

    private void startWaveAnimation() {
        // Negative so the image slides left; 280 dp is converted to pixels for this screen's
        // density.
        int dp280 = -DensityUtil.dpToPx(waveView.getContext(), 280);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(waveView, "translationX", 0F, dp280);
        objectAnimator.setDuration(2000);
        // Each 2000 ms pass moves the image linearly from 0 to that offset. In the default restart
        // mode it then jumps back to 0 and repeats without end.
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    @Override
    public void onIntPairChanged(int todaySeconds, int totalSeconds) {
        // Splits todaySeconds into zero-padded parts. For 3725, 3725/60/60 = 1 hour, 3725/60%60 =
        // 2 minutes and 3725%60 = 5 seconds, shown as 01, 02 and 05. Hours do not wrap at 24, so
        // 360000 shows 100.
        hourView.setText(String.format(Locale.getDefault(), "%02d", todaySeconds / 60 / 60));
        minuteView.setText(String.format(Locale.getDefault(), "%02d", todaySeconds / 60 % 60));
        secondView.setText(String.format(Locale.getDefault(), "%02d", todaySeconds % 60));
        totalDurationView.setText(getString(R.string.module_step_meditate_seconds_today, totalSeconds));
    }

    @Override
    public void onStateChanged(boolean started) {
        // Running shows a translucent card with white text and the end label; stopped restores the
        // colors and the start label from resources.
        if (started) {
            meditationCard.setCardBackgroundColor(0x40FFFFFF);
            meditationText.setTextColor(0xFFFFFFFF);
            meditationText.setText(R.string.module_step_end_meditating);
        } else {
            meditationCard.setCardBackgroundColor(getResources().getColor(R.color.module_step_meditation_btn_bg));
            meditationText.setTextColor(getResources().getColor(R.color.module_step_start_meditating, null));
            meditationText.setText(R.string.module_step_start_meditating);
        }
    }

    @Override
    protected List createPresenters() {
        presenter = new StepTimerPresenter();
        return Collections.singletonList(presenter);
    }

}
