/*
 * DiffUtil callback for StepRecordTable2 rows that never reports two items as the same, so every
 * list update is dispatched as removals and insertions of rows rather than in-place changes.
 */
package com.beltevio.module_step.widget;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

class RecordItemCallback extends DiffUtil.ItemCallback<StepRecordTable2.RecordItem> {
    final StepRecordTable2 table;

    RecordItemCallback( StepRecordTable2 table) {
        super();
        this.table = table;
    }

    @Override
    public boolean areItemsTheSame( @NonNull StepRecordTable2.RecordItem oldItem, @NonNull StepRecordTable2.RecordItem newItem) {
        return false;
    }

    @Override
    public boolean areContentsTheSame( @NonNull StepRecordTable2.RecordItem oldItem, @NonNull StepRecordTable2.RecordItem newItem) {
        return false;
    }
}
