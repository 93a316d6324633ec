/*
 * Tells ListAdapter how to diff lists of WithdrawProgressBean. Rows match by id, and a matched row
 * is rebound only when the beans differ by equals.
 */
package com.beltevio.module_wallet.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import com.ralrobex.beltevio_api.bean.wallet.WithdrawProgressBean;

class WithdrawDiffCallback extends DiffUtil.ItemCallback<WithdrawProgressBean> {
    @Override
    public boolean areItemsTheSame(@NonNull WithdrawProgressBean oldItem, @NonNull WithdrawProgressBean newItem) {
        // id must be non-null on the old item, or this call throws NullPointerException during the
        // diff.
        return oldItem.id.equals(newItem.id);
    }

    @Override
    public boolean areContentsTheSame(@NonNull WithdrawProgressBean oldItem, @NonNull WithdrawProgressBean newItem) {
        return oldItem.equals(newItem);
    }
}
