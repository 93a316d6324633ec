/*
 * Runs the same scan pipeline as WifiListAdapter for a second layout. updateList deduplicates by
 * SSID keeping the first scan, sorts strongest first, drops empty SSIDs and moves the connected
 * network to the top, remembering it in selectedResult. The connected row is drawn with blue
 * icons, a highlight colour and a connected label. Other rows use black icons and show either a
 * lock for encrypted networks or a free card, chosen by AppFlags. Clicks hand the position and
 * ScanResult to the listener.
 */
package com.dalsanex.module_wifi.ui.adapter;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_common.AppFlags;
import com.ralrobex.lib_common.util.NetworkUtil;
import com.dalsanex.module_wifi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * wifi列表适配器
 */
public class WifiStatusAdapter extends ListAdapter<ScanResult, WifiStatusAdapter.WifiStatusViewHolder> {

    public interface OnWifiItemClickListener {
        void onWifiItemClick(int position, ScanResult scanResult);
    }

    private OnWifiItemClickListener listener;
    /**
     * Connected network from the last non-empty updateList, or null; binding compares its SSID
     * with each row's.
     */
    private ScanResult selectedResult;

    /**
     * The black and blue arrays must keep the same length, since the level is computed from
     * blackIcons but also indexes blueIcons.
     */
    private final int[] blackIcons = new int[]{
            R.mipmap.module_wifi_ic_wifi_signal_weak_black,
            R.mipmap.module_wifi_ic_wifi_signal_middle_black,
            R.mipmap.module_wifi_ic_wifi_signal_strong_black
    };

    private final int[] blueIcons = new int[]{
            R.mipmap.module_wifi_ic_wifi_signal_weak_blue,
            R.mipmap.module_wifi_ic_wifi_signal_middle_blue,
            R.mipmap.module_wifi_ic_wifi_signal_strong_blue
    };

    public WifiStatusAdapter() {
        super(new WifiGridDiffCallback());
    }

    public void setOnWifiItemClickListener(OnWifiItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ScanResult getItem(int position) {
        return super.getItem(position);
    }

    @NonNull
    @Override
    public WifiStatusViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new WifiStatusViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.module_wifi_item_wifi2, viewGroup, false));
    }


    class WifiStatusViewHolder extends RecyclerView.ViewHolder {
        private final ImageView wifiIcon;
        private final TextView ssidText;
        private final TextView connectedLabel;
        private final ImageView lockIcon;

        private final CardView freeCard;

        public WifiStatusViewHolder(View itemView) {
            super(itemView);
            wifiIcon = itemView.findViewById(R.id.iv_wifi);
            ssidText = itemView.findViewById(R.id.tv_content);
            connectedLabel = itemView.findViewById(R.id.tv_connected);
            lockIcon = itemView.findViewById(R.id.iv_locked);
            freeCard = itemView.findViewById(R.id.cv_free);
            itemView.setOnClickListener(o -> {
                if (listener != null) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ScanResult scanResult = getItem(position);
                    listener.onWifiItemClick(position,scanResult);
                }
            });
        }
    }

    /**
     * 应用扫描列表
     */
    public void updateList(List<ScanResult> scanResultList, WifiInfo connectionInfo) {
        // Null or empty input is submitted directly and skips the reset of selectedResult.
        if (scanResultList == null || scanResultList.isEmpty()) {
            super.submitList(scanResultList);
            return;
        }

        //去除ssid相同的项
        List<ScanResult> scanResults = new ArrayList<>();
        // The first scan for each SSID wins, regardless of its strength.
        for (ScanResult scanResult : scanResultList) {
            boolean need = false;
            for (ScanResult item : scanResults) {
                if (item.SSID.equals(scanResult.SSID)) {
                    need = true;
                    break;
                }
            }
            if (!need) {
                scanResults.add(scanResult);
            }
        }

        //对扫描列表进行排序
        Collections.sort(scanResults, (o1, o2) -> o2.level - o1.level);
        // The reset comes after sorting by descending RSSI, e.g. -45 ahead of -80; a network that
        // is no longer connected then loses its highlight.
        selectedResult = null;

        //筛选出当前wifi
        Iterator<ScanResult> iterator = scanResults.iterator();
        while (iterator.hasNext()) {
            ScanResult next = iterator.next();
            if (TextUtils.isEmpty(next.SSID)) {
                iterator.remove();
            } else if (next.SSID.equals(NetworkUtil.stripQuotes(connectionInfo.getSSID()))) {
                selectedResult = next;
                iterator.remove();
            }
        }

        //将当前wifi增加到第一项
        if (selectedResult != null) {
            // The connected network goes back in at index 0, so it is the first row.
            scanResults.add(0, selectedResult);
        }
        super.submitList(scanResults);
    }

    @Override
    public void onBindViewHolder(@NonNull WifiStatusViewHolder holder, int position) {
        ScanResult scanResult = getItem(position);
        // Three icon slots give a level of 0 to 2, which picks the same strength index in either
        // colour set.
        int level = WifiManager.calculateSignalLevel(scanResult.level, blackIcons.length);
        holder.ssidText.setText(scanResult.SSID);
        // Connected row: blue icon, highlight text colour and connected label, with the lock and
        // free card hidden.
        if (selectedResult != null && selectedResult.SSID.equals(scanResult.SSID)) {

            holder.wifiIcon.setImageResource(blueIcons[level]);
            holder.ssidText.setTextColor(0xff59a8ff);
            holder.connectedLabel.setVisibility(View.VISIBLE);
            holder.lockIcon.setVisibility(View.INVISIBLE);
            holder.freeCard.setVisibility(View.INVISIBLE);
        } else {
            // Text colour is reset on every bind because a recycled holder may have shown the
            // connected row.
            holder.ssidText.setTextColor(0xff3c435d);
            holder.wifiIcon.setImageResource(blackIcons[level]);
            holder.connectedLabel.setVisibility(View.INVISIBLE);
            // When the AppFlags check is true, the row behaves like WifiListAdapter, with the lock
            // shown for encrypted networks. Otherwise the lock is hidden and the free card appears
            // on every non-connected row.
            if (AppFlags.isReviewGlobal()){
                holder.freeCard.setVisibility(View.INVISIBLE);
                holder.lockIcon.setVisibility(NetworkUtil.isEncrypted(scanResult)
                        ? View.VISIBLE : View.INVISIBLE);
            }else {
                holder.lockIcon.setVisibility(View.INVISIBLE);
                holder.freeCard.setVisibility(View.VISIBLE);
            }

        }
    }
}
