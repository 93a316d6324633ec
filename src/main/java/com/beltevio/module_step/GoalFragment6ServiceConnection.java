/*
 * Keeps the step service for ReviewWalkGoalFragment6. On connection, the binder is wrapped as an
 * IStep and written to stepService, which GoalFragment6StepPoller reads.
 */
package com.beltevio.module_step;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.beltevio.lib_step.IStep;

/**
 * GoalFragment6 服务连接回调
 */
class GoalFragment6ServiceConnection implements ServiceConnection {

    private final ReviewWalkGoalFragment6 fragment;

    GoalFragment6ServiceConnection(ReviewWalkGoalFragment6 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // asInterface returns a proxy for a binder from another process, or the local object when
        // the service runs in the same process.
        fragment.stepService = IStep.Stub.asInterface(iBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
