/*
 * Advances a CountdownPresenter's count by one on each emission, capped at its maxCount, and
 * pushes the new value through updateCount; the emitted Long itself is not read.
 */
package com.dalsanex.module_wifi.presenter;

import io.reactivex.functions.Consumer;

class CountdownTick implements Consumer<Long> {
    final CountdownPresenter presenter;

    CountdownTick(CountdownPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Long tick) throws Exception {
        // 每次计时加一, 不超过上限
        presenter.count = Math.min(presenter.maxCount, presenter.count + 1);
        // This runs even when the cap left the count unchanged, so with maxCount 10 and count 10
        // each tick calls updateCount(10) again.
        presenter.updateCount(presenter.count);
    }
}
