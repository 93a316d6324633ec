/*
 * Opens a date picker for ReviewWalkFragment that starts on the last chosen date and allows dates
 * up to yesterday; WalkDateSetListener writes the pick back into the shared calendar.
 */
package com.beltevio.module_step;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class WalkDatePickerClickListener implements View.OnClickListener {
    final ReviewWalkFragment fragment;

    /**
     * Created on the first click and kept, so later dialogs open on the date WalkDateSetListener
     * last set.
     */
    Calendar calendar;

    WalkDatePickerClickListener(ReviewWalkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        DatePickerDialog dialog = new DatePickerDialog(
                v.getContext(),
                new WalkDateSetListener(this),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        // 3600 * 24 * 1000 is 86,400,000 ms, one day, and fits in an int, so yesterday is the
        // latest day that can be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 3600 * 24 * 1000);
        dialog.show();
    }
}
