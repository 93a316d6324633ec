/*
 * Item comparison used by NewcomerAdapter. Both checks return false, so DiffUtil treats every old
 * and new item as different, and each submitted list removes and reinserts all rows.
 */
package com.ralrobex.module_main.ui.newcomer;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

class NewcomerDiffCallback extends DiffUtil.ItemCallback<NewcomerAdapter.NewcomerItem> {
    @Override
    public boolean areItemsTheSame(@NonNull NewcomerAdapter.NewcomerItem oldItem, @NonNull NewcomerAdapter.NewcomerItem newItem) {
        return false;
    }

    @Override
    public boolean areContentsTheSame(@NonNull NewcomerAdapter.NewcomerItem oldItem, @NonNull NewcomerAdapter.NewcomerItem newItem) {
        return false;
    }
}
