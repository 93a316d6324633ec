/*
 * Shows one row per TrafficBean with icon, name, and the app's combined traffic formatted by
 * megabytes. ListAdapter diffs each submitted list with TrafficDiffCallback2 and binds only new or
 * changed rows. megabytes is public and static, so other code can format a byte count the same way
 * these rows do.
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
import com.ralrobex.beltevio_api.bean.wifi.TrafficBean;
import com.dalsanex.module_wifi.R;

import java.util.List;

public class TrafficAdapter extends ListAdapter<TrafficBean, TrafficAdapter.TrafficViewHolder> {

    private long totalBytes = 0L;

    public TrafficAdapter() {
        super(new TrafficDiffCallback2());
    }

    /**
     * A null list clears the rows. The new list appears once the background diff has finished.
     */
    public void submitWithTotal(long total, @Nullable List<TrafficBean> list) {
        this.totalBytes = total;
        super.submitList(list);
    }

    @NonNull
    @Override
    public TrafficViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_wifi_item_app_traffic4, parent, false);
        return new TrafficViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TrafficViewHolder holder, int position) {
        TrafficBean item = getItem(position);

        holder.iconView.setImageDrawable(item.appIcon);
        holder.nameView.setText(item.appName);

        // The row shows the sum of rxBytes and txBytes, not either one alone.
        long b = item.rxBytes + item.txBytes;
        String bs = megabytes(b);
        if (b > 0) {
            LogUtil.debug("  ========= " + item.appName + "  消耗流量 ===== " + b + "  " + bs);
        }

        holder.trafficView.setText(bs);
    }

    /** The bytes as the rows show them: MB of 1024 × 1024 bytes, two decimals cut. */
    public static String megabytes(long b) {
        // This is returned whenever the value truncates to zero, so anything under 10,486 bytes,
        // about 0.01 MB, shows as 0MB.
        String bs = "0MB";
        float mb = b / 1024f / 1024f;
        // The cast drops decimals instead of rounding: 1,572,864 bytes is 1.5 MB, so kb1 is 150
        // and roundedMb is 1.5, giving 1.5MB. A value of 1.999 MB becomes 1.99MB.
        int kb1 = (int) (mb * 100);
        float roundedMb = kb1 / 100f;
        if (roundedMb != 0f) {
            // Float's own toString prints the number, so whole values keep a trailing .0, as in
            // 2.0MB.
            bs = roundedMb + "MB";
        }
        return bs;
    }

    /**
     * Caches the icon, name and traffic views, looked up once for each inflated row.
     */
    static class TrafficViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iconView;
        private final TextView nameView;
        private final TextView trafficView;

        public TrafficViewHolder(@NonNull View itemView) {
            super(itemView);

            this.iconView = itemView.findViewById(R.id.iv_app_icon);
            this.nameView = itemView.findViewById(R.id.tv_app_name);
            this.trafficView = itemView.findViewById(R.id.tv_traffic);
        }
    }
}
