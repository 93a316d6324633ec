/*
 * Click listener for AwardBoxStepDialog0 that dismisses the dialog first, then reports a
 * CloseReportParams built from this listener.
 */
package com.weltetro.module_turntable.widget;

import android.view.View;

class BoxStepCloseClickListener implements View.OnClickListener {

    final AwardBoxStepDialog0 owner;

    BoxStepCloseClickListener(AwardBoxStepDialog0 dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
        // The dialog is already dismissed by the time the report is built, since the dismiss call
        // comes first.
        owner.reportService.report(new CloseReportParams(this));
    }
}
