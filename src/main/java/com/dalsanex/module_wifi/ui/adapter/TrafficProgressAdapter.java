/*
 * Shows one row per TrafficBean with icon, name, combined traffic in MB, and a progress bar giving
 * that traffic as a percent of the total last passed to submitWithTotal. TrafficItemDiffCallback
 * decides which rows are rebound. Lists should go in through submitWithTotal, so that the bars
 * divide by a current total.
 */
package com.dalsanex.module_wifi.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.beltevio_api.bean.wifi.TrafficBean;
import com.dalsanex.module_wifi.R;

import java.util.List;

public class TrafficProgressAdapter extends ListAdapter<TrafficBean, TrafficProgressAdapter.TrafficProgressViewHolder> {

    /**
     * This is the denominator for each row's progress. It holds the value from the latest
     * submitWithTotal and starts at 0.
     */
    private long totalBytes = 0L;

    public TrafficProgressAdapter() {
        super(new TrafficItemDiffCallback());
    }

    public void submitWithTotal(long total, @Nullable List<TrafficBean> list) {
        // The total is stored before submitList, so rows bound after this call use the new value.
        this.totalBytes = total;
        super.submitList(list);
    }

    @NonNull
    @Override
    public TrafficProgressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_wifi_item_app_traffic2, parent, false);
        return new TrafficProgressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TrafficProgressViewHolder holder, int position) {
        TrafficBean item = getItem(position);

        holder.iconView.setImageDrawable(item.appIcon);
        holder.nameView.setText(item.appName);

        long b = item.rxBytes + item.txBytes;
        // Formatted the same way as TrafficAdapter.megabytes: cut to two decimals, and 0MB below
        // 0.01 MB.
        String bs = "0MB";
        float mb = b / 1024f / 1024f;
        int kb1 = (int) (mb * 100);
        float roundedMb = kb1 / 100f;
        if (roundedMb != 0f) {
            bs = roundedMb + "MB";
        }
        if (b > 0) {
            LogUtil.debug("  ========= " + item.appName + "  消耗流量 ===== " + b + "  " + bs);
        }
        holder.trafficView.setText(bs);

        // Percent of the total, truncated: 3,000 bytes out of 12,000 gives 25.
        int progress = (int) (b * 100f / totalBytes);
        holder.progressBar.setProgress(progress);
    }

    /**
     * Caches the icon, name, traffic text and progress bar views, looked up once for each inflated
     * row.
     */
    static class TrafficProgressViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iconView;
        private final TextView nameView;
        private final TextView trafficView;
        private final ProgressBar progressBar;

        public TrafficProgressViewHolder(@NonNull View itemView) {
            super(itemView);

            this.iconView = itemView.findViewById(R.id.iv_app_icon);
            this.nameView = itemView.findViewById(R.id.tv_app_name);
            this.trafficView = itemView.findViewById(R.id.tv_traffic);
            this.progressBar = itemView.findViewById(R.id.pb_progress);
        }
    }
}
