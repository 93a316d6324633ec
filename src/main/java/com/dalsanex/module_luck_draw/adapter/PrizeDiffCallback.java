package com.dalsanex.module_luck_draw.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import com.ralrobex.beltevio_api.bean.luck_draw.PrizeCenterBean;

/**
 * Rows are matched by id. Content changes are detected through the bean's equals.
 */
class PrizeDiffCallback extends DiffUtil.ItemCallback<PrizeCenterBean.Item> {
    @Override
    public boolean areContentsTheSame(@NonNull PrizeCenterBean.Item oldItem, @NonNull PrizeCenterBean.Item newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(@NonNull PrizeCenterBean.Item oldItem, @NonNull PrizeCenterBean.Item newItem) {
        // Identity is the id field, not item_id as in the other callbacks.
        return oldItem.id == newItem.id;
    }
}
