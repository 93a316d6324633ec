/*
 * Takes the date picked in the dialog, stores it in the owner's calendar and has
 * ReviewWalkFragment show that day.
 */
package com.beltevio.module_step;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class WalkDateSetListener implements DatePickerDialog.OnDateSetListener {
    final WalkDatePickerClickListener owner;

    WalkDateSetListener(WalkDatePickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month is zero-based as in Calendar, and time-of-day fields keep their old values;
        // calendar is never null here because onClick creates it before opening the dialog.
        owner.calendar.set(year, month, dayOfMonth);
        ReviewWalkFragment.showDateOf(owner.fragment, owner.calendar.getTimeInMillis());
    }
}
