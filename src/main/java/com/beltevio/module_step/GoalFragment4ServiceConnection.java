/*
 * Keeps the step service for ReviewWalkGoalFragment4. On connection, the binder is wrapped as an
 * IStep and written to stepServiceBinder, which GoalFragment4StepPoller reads.
 */
package com.beltevio.module_step;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.beltevio.lib_step.IStep;

/**
 * GoalFragment4 服务连接回调
 */
class GoalFragment4ServiceConnection implements ServiceConnection {

    private final ReviewWalkGoalFragment4 fragment;

    GoalFragment4ServiceConnection(ReviewWalkGoalFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // asInterface returns a proxy for a binder from another process, or the local object when
        // the service runs in the same process.
        fragment.stepServiceBinder = IStep.Stub.asInterface(iBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
