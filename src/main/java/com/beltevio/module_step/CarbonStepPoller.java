/*
 * On each RxJava tick, reads the bound step service and passes the first step value to
 * ReviewWalkCarbonFragment.setSteps only when it changed.
 */
package com.beltevio.module_step;

import io.reactivex.functions.Consumer;

class CarbonStepPoller implements Consumer<Long> {
    final ReviewWalkCarbonFragment fragment;

    /**
     * Starts at 0, so a first reading of 0 is not passed on.
     */
    private int lastSteps;

    CarbonStepPoller(ReviewWalkCarbonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        if (fragment.stepService == null) {
            return;
        }
        try {
            int[] values = fragment.stepService.getStepValues();
            if (lastSteps != values[0]) {
                lastSteps = values[0];
                fragment.setSteps(lastSteps);
            }
        } catch (Exception e) {
            // Failures are printed and the tick is dropped; the next tick retries with lastSteps
            // unchanged.
            e.printStackTrace();
        }
    }
}
