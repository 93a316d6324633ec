/*
 * Polls the step service for ReviewWalkHealthyFragment on each emission. It calls updateStepViews
 * only when the first value of getStepValues changes.
 */
package com.beltevio.module_step;

import io.reactivex.functions.Consumer;

/**
 * 步数轮询观察者
 */
class WalkHealthyStepPoller implements Consumer<Long> {

    private final ReviewWalkHealthyFragment fragment;
    private int lastSteps = 0;

    WalkHealthyStepPoller(ReviewWalkHealthyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        // Does nothing until the connection callback has set stepService.
        if (fragment.stepService != null) {
            try {
                int[] result = fragment.stepService.getStepValues();
                // lastSteps starts at 0, so a first reading of 0 causes no update. Readings 120,
                // 120, 135 call updateStepViews twice.
                if (lastSteps != result[0]) {
                    lastSteps = result[0];
                    fragment.updateStepViews(lastSteps);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
