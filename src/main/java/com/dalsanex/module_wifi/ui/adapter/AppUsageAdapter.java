/*
 * Shows one row per AppUsageBean with the app's icon, name and how long it was used, as hours and
 * minutes. ListAdapter diffs each submitted list with AppUsageDiffCallback and calls
 * onCreateViewHolder and onBindViewHolder only for rows that are new or changed. submitWithTotal
 * records a total and then hands the list to that diff.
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
import android.widget.TextView;

import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.beltevio_api.bean.wifi.AppUsageBean;
import com.dalsanex.module_wifi.R;

import java.util.List;

public class AppUsageAdapter extends ListAdapter<AppUsageBean, AppUsageAdapter.AppUsageViewHolder> {

    private long totalBytes = 0L;

    public AppUsageAdapter() {
        super(new AppUsageDiffCallback());
    }

    /**
     * A null list clears every row, as with ListAdapter.submitList. The diff runs off the main
     * thread, and the new rows appear when it finishes.
     */
    public void submitWithTotal(long totalBytes, @Nullable List<AppUsageBean> list) {
        this.totalBytes = totalBytes;
        super.submitList(list);
    }

    @NonNull
    @Override
    public AppUsageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_wifi_item_app_usage3, parent, false);
        return new AppUsageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppUsageViewHolder holder, int position) {
        AppUsageBean item = getItem(position);

        holder.iconView.setImageDrawable(item.appIcon);
        holder.nameView.setText(item.appName);

        // 单位毫秒：
        long d = item.duration;

        // 单位小时
        long hour = (d / 1000) / 60 / 60;

        // 单位分钟
        long minute = (d / 1000) / 60 % 60;

        // Only rows with some usage are logged, so apps with zero duration leave no debug line.
        if (d > 0) {
            LogUtil.debug("  ========= " + item.appName + "  使用时长 ===== " + hour + "  " + minute + "  " + item.duration);
        }

        // Hours are not capped at 24, and minutes are the remainder after whole hours: 5,430,000
        // ms is 5,430 s, so 1 hour and 30 minutes, shown as 1小时30分钟. Anything under a minute shows
        // 0小时0分钟.
        holder.usageView.setText(String.format("%s小时%s分钟", hour, minute));
    }

    /**
     * Looks up the three views once for each inflated row, so later binds reuse them without
     * calling findViewById again.
     */
    static class AppUsageViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iconView;
        private final TextView nameView;
        private final TextView usageView;

        public AppUsageViewHolder(@NonNull View itemView) {
            super(itemView);

            this.iconView = itemView.findViewById(R.id.iv_app_icon);
            this.nameView = itemView.findViewById(R.id.tv_app_name);
            this.usageView = itemView.findViewById(R.id.tv_usage);
        }
    }
}
