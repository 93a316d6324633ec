/*
 * Polls the step service for ReviewWalkGoalFragment5 on each emission. It calls updateStepProgress
 * only when the first value of getStepValues changes.
 */
package com.beltevio.module_step;

import io.reactivex.functions.Consumer;

/**
 * GoalFragment5 步数轮询观察者
 */
class GoalFragment5StepPoller implements Consumer<Long> {

    private final ReviewWalkGoalFragment5 fragment;
    private int lastSteps = 0;

    GoalFragment5StepPoller(ReviewWalkGoalFragment5 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        // Does nothing until the connection callback has set stepService.
        if (fragment.stepService != null) {
            try {
                int[] result = fragment.stepService.getStepValues();
                // lastSteps starts at 0, so a first reading of 0 causes no update. Readings 120,
                // 120, 135 call updateStepProgress twice.
                if (lastSteps != result[0]) {
                    lastSteps = result[0];
                    fragment.updateStepProgress(lastSteps);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
