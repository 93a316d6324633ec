/*
 * Shows each app's network traffic in a RecyclerView list. TrafficBean records are submitted
 * through ListAdapter and diffed by TrafficDiffCallback. Each row shows the app icon and name,
 * plus sent and received bytes together as gigabytes truncated to two decimals, or a
 * no-consumption string when that comes to zero.
 */
package com.dalsanex.module_wifi.ui.adapter;

import android.support.annotation.NonNull;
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

public class AppTrafficAdapter extends ListAdapter<TrafficBean,AppTrafficAdapter.AppTrafficViewHolder> {

    public AppTrafficAdapter() {
        super(new TrafficDiffCallback());
    }

    @NonNull
    @Override
    public AppTrafficViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_wifi_item_app_traffic, parent, false);
        return new AppTrafficViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppTrafficViewHolder holder, int position) {
        TrafficBean item = getItem(position);
        holder.appIcon.setImageDrawable(item.appIcon);
        holder.appName.setText(item.appName);

        // Sent and received bytes are summed into one total before formatting.
        long trafficSize = item.txBytes + item.rxBytes;

        // Converts bytes to GiB, multiplies by 100, truncates to int, then divides by 100f. For
        // example, 1,610,612,736 bytes gives 1.5, then 150, then "1.5G". Any total under
        // 10,737,418 bytes truncates to 0 and prints "0.0G".
        String trafficStr = (int)(trafficSize / 1024f / 1024f  / 1024f * 100)/100f +"G";
        // Matches the zero case exactly as a float prints it, so rows without measurable traffic
        // show the localized no-consumption text instead.
        if (trafficStr.equals("0.0G")){
            trafficStr =  holder.itemView.getContext().getString(R.string.module_wifi_no_consumption);
        }
        // Logs only rows with some traffic, including ones that display as no consumption.
        if (trafficSize>0){
            String info = "  ========= "+ item.appName+ "  消耗流量 ===== "+ trafficSize  + "  "+   trafficStr;
            LogUtil.debug(info);
        }
        holder.trafficText.setText(trafficStr);
    }

    static class AppTrafficViewHolder extends RecyclerView.ViewHolder {
        private final ImageView appIcon;
        private final TextView appName;
        private final TextView trafficText;
        public AppTrafficViewHolder(@NonNull View itemView) {
            super(itemView);
            appIcon = itemView.findViewById(R.id.iv_app_icon);
            appName = itemView.findViewById(R.id.tv_app_name);
            trafficText = itemView.findViewById(R.id.tv_traffic);
        }
    }
}
