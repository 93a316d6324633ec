/*
 * Diff rules for ScanResult rows in WifiStatusAdapter: rows match by SSID, compared null-safely
 * with TextUtils.equals, and contents match only when both toString() texts are equal, so any
 * change in a printed field rebinds the row.
 */
package com.dalsanex.module_wifi.ui.adapter;

import android.net.wifi.ScanResult;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

//DiffUtil优化列表刷新
class WifiGridDiffCallback extends DiffUtil.ItemCallback<ScanResult> {
    @Override
    public boolean areItemsTheSame(@NonNull ScanResult oldItem, @NonNull ScanResult newItem) {
        return TextUtils.equals(oldItem.SSID, newItem.SSID);
    }

    @Override
    public boolean areContentsTheSame(@NonNull ScanResult oldItem, @NonNull ScanResult newItem) {
        return oldItem.toString().equals(newItem.toString());
    }
}
