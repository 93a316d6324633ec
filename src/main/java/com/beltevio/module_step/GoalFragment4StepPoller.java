/*
 * Polls the step service for ReviewWalkGoalFragment4 on each emission. It calls updateSteps only
 * when the first value of getStepValues changes.
 */
package com.beltevio.module_step;

import io.reactivex.functions.Consumer;

/**
 * GoalFragment4 步数轮询观察者
 */
class GoalFragment4StepPoller implements Consumer<Long> {

    private final ReviewWalkGoalFragment4 fragment;
    private int lastSteps = 0;

    GoalFragment4StepPoller(ReviewWalkGoalFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        // Does nothing until the connection callback has set stepServiceBinder.
        if (fragment.stepServiceBinder != null) {
            try {
                int[] result = fragment.stepServiceBinder.getStepValues();
                // lastSteps starts at 0, so a first reading of 0 causes no update. Readings 120,
                // 120, 135 call updateSteps twice.
                if (lastSteps != result[0]) {
                    lastSteps = result[0];
                    fragment.updateSteps(lastSteps);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
