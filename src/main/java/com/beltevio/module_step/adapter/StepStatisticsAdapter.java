package com.beltevio.module_step.adapter;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrobex.beltevio_api.bean.step.StepStatisticsBean;
import com.beltevio.module_step.R;

/**
 * Read-only list of daily step totals. Its rows have no click handling.
 */
public class StepStatisticsAdapter extends ListAdapter<StepStatisticsBean, StepStatisticsAdapter.Holder> {

    public StepStatisticsAdapter() {
        super(new StepStatisticsDiffCallback());
    }

    public class Holder extends RecyclerView.ViewHolder {

        private final TextView dateView;
        private final TextView stepsView;
        private final TextView completeView;

        public Holder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date);
            stepsView = itemView.findViewById(R.id.tv_steps);
            completeView = itemView.findViewById(R.id.tv_complete);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StepStatisticsBean itemBean = getItem(position);
        holder.dateView.setText(itemBean.date);
        holder.stepsView.setText(String.valueOf(itemBean.steps));
        // complete selects one of two fixed labels. Each bind sets all three views, so recycled
        // rows never keep old text.
        holder.completeView.setText(itemBean.complete ? "已达标" : "未达标");
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_step_item_step_statistics, parent, false);
        return new Holder(itemView);
    }

}
