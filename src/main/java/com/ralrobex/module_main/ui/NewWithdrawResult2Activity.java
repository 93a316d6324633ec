/*
 * Shows a withdrawal result page that closes itself after a five-second countdown or when the
 * confirm button is tapped, and either way opens the next result page. startCountdown drives the
 * label through onCountdownTick, and both that path and the button end in finishPage. The
 * isFinished flag makes sure the navigation runs only once.
 */
package com.ralrobex.module_main.ui;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.module_main.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/main/new_withdraw_result_activity2")
public class NewWithdrawResult2Activity extends BaseActivity {

    private TextView countdownView;
    private LottieAnimationView handLottieView;
    /**
     * Guards finishPage, since the button and the last countdown tick can both reach it.
     */
    private boolean isFinished = false;
    private Disposable countdownDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_activity_new_withdraw_result2;
    }

    @Override
    protected void initView() {
        countdownView = findViewById(R.id.tv_countdown);
        handLottieView = findViewById(R.id.hand_lottie_view);
        findViewById(R.id.tv_confirm).setOnClickListener((View v) ->
                finishPage()
        );
        startCountdown();
    }

    @Override
    protected List initPresenter() {
        return Collections.emptyList();
    }

    @Override
    public void onBackPressed() {
    }

    private void startCountdown() {
        // Emits 0 through 5, the first at once and then one per second, delivered on the main
        // thread so the label can be updated.
        countdownDisposable = Observable.intervalRange(0, 6, 0, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(countdown -> onCountdownTick(countdown));
    }

    private void onCountdownTick(Long countdown) throws Exception {
        // Ticks 0..4 show 5..1 seconds left; tick 5 gives 0, about 5 s after the start, and closes
        // the page.
        long newCountdown = 5 - countdown;
        LogUtil.log(" ======= 正在倒计时 " + countdown + " " + newCountdown);
        if (newCountdown > 0) {
            countdownView.setText(String.format("%ss后关闭", newCountdown));
        } else if (newCountdown == 0) {
            finishPage();
        }
    }

    private void finishPage() {
        if (isFinished) {
            return;
        }
        isFinished = true;
        countdownView.setVisibility(View.INVISIBLE);
        // Disposing stops any remaining ticks once the page is closing, for example after an early
        // button tap.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        RouteNavigator.toWithdrawResult(getPath());
        finish();
    }
}
