/*
 * Matches ranking entries by rank alone and rebinds a matched pair when its step text or nickname
 * changes, so when two people swap places each rank slot counts as the same item with new contents
 * rather than as a move.
 */
package com.beltevio.module_step.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import com.ralrobex.beltevio_api.bean.step.WalkRankBean;

class ColoredWalkRankDiffCallback extends DiffUtil.ItemCallback<WalkRankBean.Item> {

    @Override
    public boolean areItemsTheSame(@NonNull WalkRankBean.Item oldItem, @NonNull WalkRankBean.Item newItem) {
        return oldItem.rank == newItem.rank;
    }

    @Override
    public boolean areContentsTheSame(@NonNull WalkRankBean.Item oldItem, @NonNull WalkRankBean.Item newItem) {
        return oldItem.walk.equals(newItem.walk) && oldItem.nickname.equals(newItem.nickname);
    }

}
