/*
 * Matches editable options by id and compares their content by text alone; every appended add
 * entry has id -1, so it matches the previous list's add entry.
 */
package com.dalsanex.module_luck_draw.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

class SlotOptionDiffCallback extends DiffUtil.ItemCallback<OptionAdapter.EditableOption> {
    @Override
    public boolean areContentsTheSame(@NonNull OptionAdapter.EditableOption oldItem, @NonNull OptionAdapter.EditableOption newItem) {
        return oldItem.text.equals( newItem.text);
    }

    @Override
    public boolean areItemsTheSame(@NonNull OptionAdapter.EditableOption oldItem, @NonNull OptionAdapter.EditableOption newItem) {
        return oldItem.id == newItem.id;
    }
}
