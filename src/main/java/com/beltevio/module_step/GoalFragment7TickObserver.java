/*
 * Counts timer emissions for ReviewWalkGoalFragment7. Each call adds one to elapsedSeconds and
 * passes the new total to isLightColor; the emitted value is ignored.
 */
package com.beltevio.module_step;

import io.reactivex.functions.Consumer;

/**
 * GoalFragment7 计时观察者
 */
class GoalFragment7TickObserver implements Consumer<Long> {

    private final ReviewWalkGoalFragment7 fragment;

    GoalFragment7TickObserver(ReviewWalkGoalFragment7 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        fragment.elapsedSeconds++;
        fragment.isLightColor(fragment.elapsedSeconds);
    }
}
