/*
 * Lets RewardAdapter's differ match bonus beans by item_id and skip rebinding a row when the
 * bean's equals reports the old and new values as equal.
 */
package com.dalsanex.module_luck_draw.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import com.ralrobex.beltevio_api.bean.luck_draw.PatchBonusBean;

class PatchBonusDiffCallback extends DiffUtil.ItemCallback<PatchBonusBean> {
    @Override
    public boolean areContentsTheSame(@NonNull PatchBonusBean oldItem, @NonNull PatchBonusBean newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(@NonNull PatchBonusBean oldItem, @NonNull PatchBonusBean newItem) {
        return oldItem.item_id == newItem.item_id;
    }
}
