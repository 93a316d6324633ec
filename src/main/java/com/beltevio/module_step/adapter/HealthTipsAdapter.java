/*
 * Shows health tip cards, each a title and a bundled image, and opens the tip's detail route when
 * its image is tapped. Lists pass through the inherited submitList and HealthTipsDiffCallback, and
 * onBindViewHolder fills rows created by onCreateViewHolder.
 */
package com.beltevio.module_step.adapter;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.beltevio_api.bean.step.HealthTipsBean;
import com.beltevio.module_step.R;

public class HealthTipsAdapter extends ListAdapter<HealthTipsBean, HealthTipsAdapter.HealthTipsViewHolder> {

    public HealthTipsAdapter() {
        super(new HealthTipsDiffCallback());
    }

    /**
     * Non-static, so the click handler can reach the enclosing adapter's getItem.
     */
    public class HealthTipsViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final ImageView imageView;

        public HealthTipsViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            imageView = itemView.findViewById(R.id.image);
            imageView.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind time, so the tap
                // resolves the entry now shown in that row. NO_POSITION means the row is being
                // removed or its data is pending, and the tap is then dropped.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                HealthTipsBean itemBean = getItem(getAdapterPosition());
                RouteNavigator.navigateToHealthTips(itemBean.title, itemBean.type, "");
            });
        }

    }

    @Override
    public void onBindViewHolder(@NonNull HealthTipsViewHolder holder, int position) {
        HealthTipsBean itemBean = getItem(position);
        holder.titleView.setText(itemBean.title);
        holder.imageView.setImageResource(itemBean.imageResId);
    }

    @NonNull
    @Override
    public HealthTipsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_step_item_health_tips, parent, false);
        return new HealthTipsViewHolder(itemView);
    }

}
