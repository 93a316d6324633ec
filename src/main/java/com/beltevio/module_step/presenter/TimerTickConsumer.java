/*
 * Counts one second per interval tick into StepTimerPresenter.elapsedSeconds and pushes the
 * elapsed and stored totals to that presenter's view.
 */
package com.beltevio.module_step.presenter;

import io.reactivex.functions.Consumer;

/** 计时器每秒回调：累加本次秒数并刷新视图 */
class TimerTickConsumer implements Consumer<Long> {
    final StepTimerPresenter presenter;
    TimerTickConsumer(StepTimerPresenter presenter) { this.presenter = presenter; }

    @Override
    public void accept(Long t) throws Exception {
        presenter.elapsedSeconds++;
         presenter.view.onIntPairChanged(presenter.elapsedSeconds, presenter.baseSeconds);
    }
}
