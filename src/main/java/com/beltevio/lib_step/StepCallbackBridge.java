/*
 * Forwards StepCounter events to StepManager: permission readiness restarts sensor registration
 * through StepManager.start, and each step update goes to every registered StepCallback in list
 * order, or nowhere when the list is null.
 */
package com.beltevio.lib_step;

// 传感器回调的步数, 再分发至 StepCallback
class StepCallbackBridge implements StepCounter.StepListener {
    @Override
    public void onPermissionReady() {
        StepManager.start();
    }

    @Override
    public void onStepUpdate(int totalStep, int recentStep) {
        if (StepManager.listeners != null) {
            for (StepManager.StepCallback listener : StepManager.listeners) {
                listener.onStepChanged(totalStep, recentStep);
            }
        }
    }
}
