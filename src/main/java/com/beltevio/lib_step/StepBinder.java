/*
 * Serves IStep for a StepService: notifySteps passes the count to the service's stepCounter, and
 * getStepValues returns the service's stepValues array itself.
 */
package com.beltevio.lib_step;

import android.os.RemoteException;

class StepBinder extends IStep.Stub {
    final StepService service;

    StepBinder(StepService service) {
        this.service = service;
    }

    @Override
    public void notifySteps(int step) throws RemoteException {
        service.stepCounter.addSteps(step);
    }

    @Override
    public int[] getStepValues() throws RemoteException {
        return service.stepValues;
    }
}
