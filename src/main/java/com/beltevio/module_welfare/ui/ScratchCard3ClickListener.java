/*
 * Handles the scratch tap in ScratchCardActivity3. Once a scratch record exists, the first tap
 * loads the card record with its id and hash, reports a scratch event and notifies the activity.
 */
package com.beltevio.module_welfare.ui;

import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

class ScratchCard3ClickListener implements View.OnClickListener {
    final ScratchCardActivity3 activity;
    AtomicBoolean clicked;

    ScratchCard3ClickListener(ScratchCardActivity3 activity) {
        this.activity = activity;
        clicked = new AtomicBoolean(true);
    }

    @Override
    public void onClick(View v) {
        // Taps made before scratchRecord is set return here without using up the single allowed
        // tap.
        if (activity.scratchRecord == null) {
            return;
        }
        // Only the first click is handled
        if (clicked.compareAndSet(true, false)) {
            activity.presenter.loadCardRecord(activity.cardId, activity.scratchRecord.recordId, activity.scratchRecord.recordHash, "0");
            activity.reportProvider.report(new ScratchCard3ScratchParams(this));
            activity.onScratchClicked();
        }
    }
}
