/*
 * Binds the step service for ReviewWalkCarbonCheckInFragment: on connect, the raw binder is
 * wrapped as an IStep proxy and stored in the fragment's stepService field, where
 * CarbonCheckInStepPoller reads it.
 */
package com.beltevio.module_step;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.beltevio.lib_step.IStep;

class CarbonCheckInServiceConnection implements ServiceConnection {
    final ReviewWalkCarbonCheckInFragment fragment;

    CarbonCheckInServiceConnection(ReviewWalkCarbonCheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        fragment.stepService = IStep.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) { }
}
