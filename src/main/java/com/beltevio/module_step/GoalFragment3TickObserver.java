/*
 * Counts timer emissions for ReviewWalkGoalFragment3. Each call adds one to the fragment's
 * elapsedSeconds and passes the new total to isLightColor; the emitted value is ignored.
 */
package com.beltevio.module_step;

import io.reactivex.functions.Consumer;

/**
 * GoalFragment3 计时观察者
 */
class GoalFragment3TickObserver implements Consumer<Long> {

    private final ReviewWalkGoalFragment3 fragment;

    GoalFragment3TickObserver(ReviewWalkGoalFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        fragment.elapsedSeconds++;
        fragment.isLightColor(fragment.elapsedSeconds);
    }
}
