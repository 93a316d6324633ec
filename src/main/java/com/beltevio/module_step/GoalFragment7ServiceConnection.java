/*
 * Keeps the step service for ReviewWalkGoalFragment7. On connection, the binder is wrapped as an
 * IStep and written to stepService, which GoalFragment7StepPoller reads.
 */
package com.beltevio.module_step;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.beltevio.lib_step.IStep;

/**
 * GoalFragment7 服务连接回调
 */
class GoalFragment7ServiceConnection implements ServiceConnection {

    private final ReviewWalkGoalFragment7 fragment;

    GoalFragment7ServiceConnection(ReviewWalkGoalFragment7 fragment) {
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
