/*
 * Connects the service's StepCounter to StepService: permission readiness re-runs registerSensor,
 * and each update first shows the notification, then stores total and reference steps in
 * stepValues and saves the total as today's steps.
 */
package com.beltevio.lib_step;

import com.ralrobex.lib_common.data.StepDataManager;

class StepServiceListener implements StepCounter.StepListener {
    final StepService service;

    StepServiceListener(StepService service) {
        this.service = service;
    }

    @Override
    public void onPermissionReady() {
        this.service.registerSensor();
    }

    @Override
    public void onStepUpdate(int totalStep, int referStep) {
        service.showStepNotification(totalStep);
        service.stepValues[0] = totalStep;
        service.stepValues[1] = referStep;
        StepDataManager.getInstance().saveTodaySteps(totalStep);
    }
}
