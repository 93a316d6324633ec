/*
 * Keeps the step service for ReviewWalkHealthyFragment. On connection, the binder is wrapped as an
 * IStep and written to stepService, which WalkHealthyStepPoller reads.
 */
package com.beltevio.module_step;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.beltevio.lib_step.IStep;

/**
 * 服务连接回调
 */
class WalkHealthyServiceConnection implements ServiceConnection {

    private final ReviewWalkHealthyFragment fragment;

    WalkHealthyServiceConnection(ReviewWalkHealthyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // asInterface returns a proxy for a binder from another process, or the local object in
        // the same process.
        fragment.stepService = IStep.Stub.asInterface(iBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
