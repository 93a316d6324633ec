/*
 * Adds a random number of steps to a StepCounter on each timer tick unless the app state is 3: it
 * raises currentStep, saves it through StepPrefs and reports it to the counter's listener with 0
 * recent steps.
 */
package com.beltevio.lib_step;

import com.ralrobex.lib_base.base.BaseApplication;
import com.beltevio.lib_step.util.Logger;
import com.beltevio.lib_step.util.StepPrefs;

import io.reactivex.functions.Consumer;

import java.util.Random;

class StepUpdateConsumer implements Consumer<Long> {
    final StepCounter counter;
    final Random random;

    StepUpdateConsumer(StepCounter stepCounter, Random random) {
        counter = stepCounter;
        this.random = random;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        if (BaseApplication.getInstance().getAppState() == 3) {
            Logger.log(" ==== 15秒钟更新步数 不需要更新" + aLong);
            return;
        }
        // nextInt(4) gives 0 to 3, so each tick adds 7 to 10; a currentStep of 100 with a roll of
        // 2 becomes 109.
        int step = random.nextInt(4) + 7;
        counter.currentStep = counter.currentStep + step;
        Logger.log(" ==== 15秒钟更新步数" + aLong + "  " + step + " " + counter.currentStep);
        StepPrefs.setCurrStep(counter.context, counter.currentStep);
        if (counter.listener != null) {
            counter.listener.onStepUpdate(counter.currentStep, 0);
        }
    }
}
