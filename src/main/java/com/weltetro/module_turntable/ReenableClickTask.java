/*
 * When resumed2 is false it only makes the start button clickable again. Otherwise it shows the
 * award dialog for the current step and clears pendingStep, leaving the button as it is.
 */
package com.weltetro.module_turntable;

class ReenableClickTask implements Runnable {
    final TurntableFragment fragment;

    ReenableClickTask(TurntableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.resumed2) {
            fragment.startRunButton.setClickable(true);
            return;
        } else {
            fragment.showAwardDialog(fragment.currentStep);
            fragment.pendingStep = false;
            return;
        }
    }
}
