/*
 * Treats two exercise records as the same item when date, start time and stop time all match, and
 * rebinds such a pair only when its duration text differs. A changed start or stop time therefore
 * shows as one row removed and another inserted.
 */
package com.beltevio.module_step.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import com.ralrobex.beltevio_api.bean.step.ExerciseRecordBean;

class ExerciseRecordDiffCallback extends DiffUtil.ItemCallback<ExerciseRecordBean> {

    @Override
    public boolean areItemsTheSame(@NonNull ExerciseRecordBean oldItem, @NonNull ExerciseRecordBean newItem) {
        return oldItem.date.equals(newItem.date)
                && oldItem.startTime.equals(newItem.startTime)
                && oldItem.stopTime.equals(newItem.stopTime);
    }

    @Override
    public boolean areContentsTheSame(@NonNull ExerciseRecordBean oldItem, @NonNull ExerciseRecordBean newItem) {
        return oldItem.duration.equals(newItem.duration);
    }

}
