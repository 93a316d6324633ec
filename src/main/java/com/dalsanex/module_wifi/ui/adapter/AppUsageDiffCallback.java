/*
 * Tells ListAdapter how to diff AppUsageBean lists. A row keeps its identity by packageName, and
 * it is rebound only when compareTo on the old and new bean is nonzero.
 */
package com.dalsanex.module_wifi.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import com.ralrobex.beltevio_api.bean.wifi.AppUsageBean;

import java.util.Objects;

class AppUsageDiffCallback extends DiffUtil.ItemCallback<AppUsageBean> {

    @Override
    public boolean areItemsTheSame(@NonNull AppUsageBean oldItem, @NonNull AppUsageBean newItem) {
        // Objects.equals treats two null package names as the same item instead of throwing.
        return Objects.equals(oldItem.packageName, newItem.packageName);
    }

    @Override
    public boolean areContentsTheSame(@NonNull AppUsageBean oldItem, @NonNull AppUsageBean newItem) {
        int result = oldItem.compareTo(newItem);
        return result == 0;
    }
}
