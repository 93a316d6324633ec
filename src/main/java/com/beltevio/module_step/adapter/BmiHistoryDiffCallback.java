/*
 * Tells ListAdapter how to match and compare health record rows: rows with the same id are one
 * item, and such a pair is rebound only when its date, height or weight differs.
 */
package com.beltevio.module_step.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import com.ralrobex.lib_common.db.DBHelper.HealthRecord;

class BmiHistoryDiffCallback extends DiffUtil.ItemCallback<HealthRecord.HealthRecordRow> {

    @Override
    public boolean areItemsTheSame(@NonNull HealthRecord.HealthRecordRow oldRow, @NonNull HealthRecord.HealthRecordRow newRow) {
        return oldRow.id == newRow.id;
    }

    @Override
    public boolean areContentsTheSame(@NonNull HealthRecord.HealthRecordRow oldRow, @NonNull HealthRecord.HealthRecordRow newRow) {
        return oldRow.date.equals(newRow.date)
                && oldRow.height == newRow.height
                && oldRow.weight == newRow.weight;
    }

}
