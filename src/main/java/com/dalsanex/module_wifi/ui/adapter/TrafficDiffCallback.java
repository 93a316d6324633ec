/*
 * Diff rules for TrafficBean lists: two rows are the same app when their uid matches, and their
 * contents are equal when compareTo returns 0, which decides whether the row rebinds.
 */
package com.dalsanex.module_wifi.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import com.ralrobex.beltevio_api.bean.wifi.TrafficBean;

class TrafficDiffCallback extends DiffUtil.ItemCallback<TrafficBean> {
    @Override
    public boolean areItemsTheSame(@NonNull TrafficBean oldItem, @NonNull TrafficBean newItem) {
        return oldItem.uid==newItem.uid;
    }

    @Override
    public boolean areContentsTheSame(@NonNull TrafficBean oldItem, @NonNull TrafficBean newItem) {
        return oldItem.compareTo(newItem)==0;
    }
}
