/*
 * Reports each toggle of the fragment's auto-spin switch through the fragment's report service,
 * building the event map with AutoWheelParams from the new checked state.
 */
package com.weltetro.module_turntable;

import android.widget.CompoundButton;

class AutoSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final TurntableFragment fragment;

    AutoSwitchListener(TurntableFragment turntableFragment) {
        this.fragment = turntableFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.fragment.reportService.report(new AutoWheelParams(this, isChecked));
    }
}
