/*
 * Counts timer emissions for ReviewWalkGoalFragment4. Each call adds one to elapsedSeconds and
 * passes the new total to isLightColor; the emitted value is ignored.
 */
package com.beltevio.module_step;

import io.reactivex.functions.Consumer;

/**
 * GoalFragment4 计时观察者
 */
class GoalFragment4TickObserver implements Consumer<Long> {

    private final ReviewWalkGoalFragment4 fragment;

    GoalFragment4TickObserver(ReviewWalkGoalFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        fragment.elapsedSeconds++;
        fragment.isLightColor(fragment.elapsedSeconds);
    }
}
