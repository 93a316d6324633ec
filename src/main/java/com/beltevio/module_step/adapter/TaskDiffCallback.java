package com.beltevio.module_step.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import com.ralrobex.beltevio_api.bean.task.WelfareBean;

class TaskDiffCallback extends DiffUtil.ItemCallback<WelfareBean.Task> {

    @Override
    public boolean areItemsTheSame(@NonNull WelfareBean.Task oldItem, @NonNull WelfareBean.Task newItem) {
        // adId identifies a task and must not be null on the old item.
        return oldItem.adId.equals(newItem.adId);
    }

    @Override
    public boolean areContentsTheSame(@NonNull WelfareBean.Task oldItem, @NonNull WelfareBean.Task newItem) {
        // Contents are compared with WelfareBean.Task.equals.
        return oldItem.equals(newItem);
    }

}
