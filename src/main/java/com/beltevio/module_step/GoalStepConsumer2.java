/*
 * On each timer tick, reads the step array from ReviewWalkGoalFragment2's bound service and passes
 * its first value to updateSteps, but only when that value has changed since the last pass.
 */
package com.beltevio.module_step;

import io.reactivex.functions.Consumer;

class GoalStepConsumer2 implements Consumer<Long> {
    private int lastSteps;
    final ReviewWalkGoalFragment2 fragment;

    GoalStepConsumer2(ReviewWalkGoalFragment2 fragment2) {
        fragment = fragment2;
    }

    @Override
    public void accept(Long times) throws Exception {
        // Until the connection has set the binder, ticks are ignored.
        if (fragment.stepServiceBinder != null) {
            try {
                int[] stepValues = fragment.stepServiceBinder.getStepValues();
                // lastSteps starts at 0, so a first reading of 0 is never forwarded. For example,
                // readings 0, 120, 120 produce one update, with 120.
                if (lastSteps != stepValues[0]) {
                    lastSteps = stepValues[0];
                    fragment.updateSteps(lastSteps);
                }
            } catch (Exception e) {
                // A failed remote call or an empty array is logged, and the tick is skipped.
                e.printStackTrace();
            }
        }
    }
}
