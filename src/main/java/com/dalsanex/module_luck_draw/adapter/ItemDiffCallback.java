/*
 * Decides, for a DiffUtil-backed list, how two ItemTurntableEditBean values relate: the same row
 * when model ids match, and unchanged content when question, options and the checked flag all
 * match.
 */
package com.dalsanex.module_luck_draw.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import com.ralrobex.beltevio_api.bean.luck_draw.ItemTurntableEditBean;

class ItemDiffCallback extends DiffUtil.ItemCallback<ItemTurntableEditBean> {

    @Override
    public boolean areItemsTheSame(@NonNull ItemTurntableEditBean oldItem, @NonNull ItemTurntableEditBean newItem) {
        return oldItem.model.id == newItem.model.id;
    }

    @Override
    public boolean areContentsTheSame(@NonNull ItemTurntableEditBean oldItem, @NonNull ItemTurntableEditBean newItem) {
        // The old item's question and options must be non-null, since equals is called on them; a
        // change to checked alone still counts as new content.
        return oldItem.model.question.equals(newItem.model.question)
                && oldItem.model.options.equals(newItem.model.options)
                && oldItem.checked == newItem.checked;
    }
}
