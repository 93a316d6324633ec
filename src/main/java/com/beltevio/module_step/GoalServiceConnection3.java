/*
 * Receives the StepService binding for ReviewWalkGoalFragment3 and stores it on that fragment's
 * stepServiceBinder field, which GoalStepConsumer3 reads on each tick.
 */
package com.beltevio.module_step;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.beltevio.lib_step.IStep;

class GoalServiceConnection3 implements ServiceConnection {
    final ReviewWalkGoalFragment3 fragment;

    GoalServiceConnection3(ReviewWalkGoalFragment3 fragment3) {
        fragment = fragment3;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // asInterface wraps the raw binder as an IStep, so callers can invoke getStepValues on it.
        fragment.stepServiceBinder = IStep.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) { }
}
