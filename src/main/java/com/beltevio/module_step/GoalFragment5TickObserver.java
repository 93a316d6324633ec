/*
 * Counts timer emissions for ReviewWalkGoalFragment5. Each call adds one to elapsedSeconds and
 * passes the new total to isLightColor; the emitted value is ignored.
 */
package com.beltevio.module_step;

import io.reactivex.functions.Consumer;

/**
 * GoalFragment5 计时观察者
 */
class GoalFragment5TickObserver implements Consumer<Long> {

    private final ReviewWalkGoalFragment5 fragment;

    GoalFragment5TickObserver(ReviewWalkGoalFragment5 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        fragment.elapsedSeconds++;
        fragment.isLightColor(fragment.elapsedSeconds);
    }
}
