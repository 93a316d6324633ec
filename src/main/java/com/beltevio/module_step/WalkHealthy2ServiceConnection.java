/*
 * Keeps the step service for ReviewWalkHealthyFragment2. On connection, the binder is wrapped as
 * an IStep and written to stepService, which WalkHealthy2StepPoller reads.
 */
package com.beltevio.module_step;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.beltevio.lib_step.IStep;

/**
 * 服务连接回调
 */
class WalkHealthy2ServiceConnection implements ServiceConnection {

    private final ReviewWalkHealthyFragment2 fragment;

    WalkHealthy2ServiceConnection(ReviewWalkHealthyFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder service) {
        // asInterface returns a proxy for a binder from another process, or the local object in
        // the same process.
        fragment.stepService = IStep.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
