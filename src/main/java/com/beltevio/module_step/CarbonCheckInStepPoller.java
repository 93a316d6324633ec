/*
 * On each RxJava tick, reads the bound step service and passes the first step value to
 * ReviewWalkCarbonCheckInFragment.setSteps, but only when it differs from the last value passed.
 */
package com.beltevio.module_step;

import io.reactivex.functions.Consumer;

class CarbonCheckInStepPoller implements Consumer<Long> {
    final ReviewWalkCarbonCheckInFragment fragment;

    /**
     * Starts at 0, so a first reading of 0 is not passed on.
     */
    private int lastSteps;

    CarbonCheckInStepPoller(ReviewWalkCarbonCheckInFragment fragment) {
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
            // A failed remote call or an empty array is printed and that tick is skipped;
            // lastSteps is unchanged, so the next tick tries again.
            e.printStackTrace();
        }
    }
}
