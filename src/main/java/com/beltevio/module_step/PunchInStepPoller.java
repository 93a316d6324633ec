/*
 * On each RxJava tick, reads the bound step service and passes the first step value to
 * ReviewPunchInFragment.updateSteps when it changed.
 */
package com.beltevio.module_step;

import io.reactivex.functions.Consumer;

class PunchInStepPoller implements Consumer<Long> {
    final ReviewPunchInFragment fragment;

    private int lastSteps;

    PunchInStepPoller(ReviewPunchInFragment fragment) {
        this.fragment = fragment;
        // Starting at -1 means the first reading, 0 included, is always passed on.
        this.lastSteps = -1;
    }

    @Override
    public void accept(Long along) throws Exception {
        if (fragment.stepService == null) {
            return;
        }
        try {
            int[] values = fragment.stepService.getStepValues();
            if (lastSteps != values[0]) {
                lastSteps = values[0];
                fragment.updateSteps(lastSteps);
            }
        } catch (Exception e) {
            // Failures are printed and the tick is dropped; lastSteps is unchanged, so the next
            // tick retries.
            e.printStackTrace();
        }
    }
}
