/*
 * Publishes the bound step service to WalkFragment2 when the binding connects.
 */
package com.beltevio.module_step;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.beltevio.lib_step.IStep;

// 步数接口的绑定回调
class WalkServiceConnection2 implements ServiceConnection
{
    final WalkFragment2 fragment;
    WalkServiceConnection2(final WalkFragment2 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder iBinder)
    {
        // asInterface wraps the raw binder as an IStep, either a local object or a cross-process
        // proxy, for the fragment to call later.
        fragment.stepService = IStep.Stub.asInterface(iBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {

    }
}
