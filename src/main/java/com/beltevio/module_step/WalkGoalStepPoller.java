/*
 * On each RxJava tick, reads the bound step service and passes the first step value to
 * ReviewWalkGoalFragment.updateProgress when it changed.
 */
package com.beltevio.module_step;

import io.reactivex.functions.Consumer;

class WalkGoalStepPoller implements Consumer<Long> {
    final ReviewWalkGoalFragment fragment;

    /**
     * Starts at 0, so a first reading of 0 does not update the progress.
     */
    private int lastSteps;

    WalkGoalStepPoller(ReviewWalkGoalFragment fragment) {
        this.fragment = fragment;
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
                fragment.updateProgress(lastSteps);
            }
        } catch (Exception e) {
            // Failures are printed and the tick is skipped; the next tick retries.
            e.printStackTrace();
        }
    }
}
