package com.beltevio.module_step.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import com.ralrobex.beltevio_api.bean.step.StepStatisticsBean;

class StepStatisticsDiffCallback extends DiffUtil.ItemCallback<StepStatisticsBean> {

    @Override
    public boolean areItemsTheSame(@NonNull StepStatisticsBean oldBean, @NonNull StepStatisticsBean newBean) {
        // The date identifies a row, so one entry per date is expected, and the old item's date
        // must not be null.
        return oldBean.date.equals(newBean.date);
    }

    @Override
    public boolean areContentsTheSame(@NonNull StepStatisticsBean oldBean, @NonNull StepStatisticsBean newBean) {
        // Any difference seen by StepStatisticsBean.equals rebinds the row.
        return oldBean.equals(newBean);
    }

}
