/*
 * Runs a start/stop timer whose seconds add to a daily total kept in the step record table under
 * today's date, with the seconds stored in the row's steps field. loadToday must run first,
 * because it sets today and reads the stored total into baseSeconds. Each toggle either starts a
 * one-second interval, whose ticks TimerTickConsumer counts, or stops it, folds the elapsed
 * seconds into the total and saves.
 */
package com.beltevio.module_step.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.lib_common.db.DBHelper.StepRecord;
import com.ralrobex.lib_common.util.DateUtil;
import com.beltevio.module_step.mvp.contract.ChargeStateContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class StepTimerPresenter extends BasePresenter<ChargeStateContract.View2> implements ChargeStateContract.Presenter {

    private boolean running;

    /**
     * Package-private so TimerTickConsumer can increment it and read baseSeconds.
     */
    int elapsedSeconds;    // 本次秒表的累计秒数（未归零前）
     int baseSeconds;       // 今日已存的总秒数（从 DB 读取）
    private String today;

    private Disposable timerSubscription;

    private void saveAndStop() {
        if (timerSubscription != null) {
            timerSubscription.dispose();
            timerSubscription = null;
        }
        // Elapsed seconds join the total only on stop. The next start resets elapsedSeconds to 0,
        // so no second is counted twice.
        baseSeconds += elapsedSeconds;
        view.onIntPairChanged(elapsedSeconds, baseSeconds);
        AppSourceTracker.stepRecords().save(new StepRecord.StepRecordRow(today, baseSeconds));
    }

    private void startTimer() {
        elapsedSeconds = 0;
        view.onIntPairChanged(elapsedSeconds, baseSeconds);

        // Disposing any previous subscription keeps a single interval ticking.
        if (timerSubscription != null) {
            timerSubscription.dispose();
        }
        // Ticks are produced on the computation scheduler but delivered on the main thread, where
        // the counter and the view updates run.
        timerSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimerTickConsumer(this));
        addDisposable(timerSubscription);
    }

    @Override
    public void toggleTimer() {
        if (running) {
            saveAndStop();
        } else {
            startTimer();
        }
        // The flag flips after the branch, so the branch sees the state from before the toggle.
        running = !running;
        view.onStateChanged(running);
    }

    @Override
    public void loadToday() {
        today = DateUtil.getTodayDate();
        StepRecord.StepRecordRow existing = AppSourceTracker.stepRecords().queryByDate(today);
        if (existing != null) {
            // With no row for today, baseSeconds keeps whatever value it already had.
            baseSeconds = existing.steps;
        }
        view.onStateChanged(running);
        view.onIntPairChanged(0, baseSeconds);
    }
}
