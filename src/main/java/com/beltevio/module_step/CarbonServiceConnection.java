/*
 * Binds the step service for ReviewWalkCarbonFragment: on connect, the binder is wrapped as an
 * IStep proxy and stored in the fragment's stepService field, which CarbonStepPoller reads.
 */
package com.beltevio.module_step;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.beltevio.lib_step.IStep;

class CarbonServiceConnection implements ServiceConnection {
    final ReviewWalkCarbonFragment fragment;

    CarbonServiceConnection(ReviewWalkCarbonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        fragment.stepService = IStep.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
