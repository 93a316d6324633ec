/*
 * Shows one row per AppUsageBean with icon, name, duration in hours and minutes, and a progress
 * bar. The bar shows the row's duration as a percent of the value last passed to submitWithTotal.
 * Lists should go in through submitWithTotal rather than plain submitList, so that the percent
 * uses a current total. AppUsageProgressDiffCallback decides which rows get rebound.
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
import com.ralrobex.beltevio_api.bean.wifi.AppUsageBean;
import com.dalsanex.module_wifi.R;

import java.util.List;

public class AppUsageProgressAdapter extends ListAdapter<AppUsageBean, AppUsageProgressAdapter.AppUsageProgressViewHolder> {

    /**
     * This is the denominator for every row's progress. It holds whatever submitWithTotal last
     * received and starts at 0.
     */
    private long totalBytes = 0L;

    public AppUsageProgressAdapter() {
        super(new AppUsageProgressDiffCallback());
    }

    public void submitWithTotal(long totalBytes, @Nullable List<AppUsageBean> list) {
        // The total is stored before submitList, so rows bound after this call divide by the new
        // total.
        this.totalBytes = totalBytes;
        super.submitList(list);
    }

    @NonNull
    @Override
    public AppUsageProgressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_wifi_item_app_usage, parent, false);
        return new AppUsageProgressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppUsageProgressViewHolder holder, int position) {
        AppUsageBean item = getItem(position);

        holder.iconView.setImageDrawable(item.appIcon);
        holder.nameView.setText(item.appName);

        // 单位毫秒：
        long d = item.duration;

        // 单位小时
        long hour = (d / 1000) / 60 / 60;

        // 单位分钟
        long minute = (d / 1000) / 60 % 60;

        if (d > 0) {
            LogUtil.debug("  ========= " + item.appName + "  使用时长 ===== " + hour + "  " + minute + "  " + item.duration);
        }

        // Same split as the plain usage rows: 5,430,000 ms shows as 1小时30分钟.
        holder.usageView.setText(String.format("%s小时%s分钟", hour, minute));

        // Multiplying by 100f makes the division float, and the cast then truncates: 1,800,000 ms
        // out of a total of 7,200,000 gives 25.
        int p = (int) (item.duration * 100f / totalBytes);
        holder.progressBar.setProgress(p);
    }

    /**
     * Caches the icon, name, usage text and progress bar views, looked up once for each inflated
     * row.
     */
    static class AppUsageProgressViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iconView;
        private final TextView nameView;
        private final TextView usageView;
        private final ProgressBar progressBar;

        public AppUsageProgressViewHolder(@NonNull View itemView) {
            super(itemView);

            this.iconView = itemView.findViewById(R.id.iv_app_icon);
            this.nameView = itemView.findViewById(R.id.tv_app_name);
            this.usageView = itemView.findViewById(R.id.tv_usage);
            this.progressBar = itemView.findViewById(R.id.pb_progress);
        }
    }
}
