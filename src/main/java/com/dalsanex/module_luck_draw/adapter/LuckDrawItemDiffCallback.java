/*
 * Tells the list differ how to match lottery items: two items are the same entry when their
 * item_id values are equal, and unchanged when the bean's equals returns true.
 */
package com.dalsanex.module_luck_draw.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import com.ralrobex.beltevio_api.bean.luck_draw.LuckDrawIndexBean;

class LuckDrawItemDiffCallback extends DiffUtil.ItemCallback<LuckDrawIndexBean.Item> {
    @Override
    public boolean areContentsTheSame(@NonNull LuckDrawIndexBean.Item oldItem, @NonNull LuckDrawIndexBean.Item newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(@NonNull LuckDrawIndexBean.Item oldItem, @NonNull LuckDrawIndexBean.Item newItem) {
        return oldItem.item_id == newItem.item_id;
    }
}
