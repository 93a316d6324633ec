/*
 * Shows stored health records as rows of date, height, weight and BMI text in a RecyclerView.
 * Callers hand whole lists to the inherited submitList. ListAdapter then diffs each new list
 * against the current one with BmiHistoryDiffCallback off the main thread, asks onCreateViewHolder
 * for new rows and has onBindViewHolder fill them.
 */
package com.beltevio.module_step.adapter;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrobex.lib_common.db.DBHelper.HealthRecord;
import com.beltevio.module_step.R;

public class BmiHistoryAdapter extends ListAdapter<HealthRecord.HealthRecordRow, BmiHistoryAdapter.BmiHistoryViewHolder> {

    public BmiHistoryAdapter() {
        super(new BmiHistoryDiffCallback());
    }

    /**
     * Holds the four TextViews of one row, looked up once when the row is inflated so binding does
     * no view search; static because it needs nothing from the adapter.
     */
    public static final class BmiHistoryViewHolder extends RecyclerView.ViewHolder {

        private final TextView dateView;
        private final TextView heightView;
        private final TextView weightView;
        private final TextView bmiView;

        public BmiHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date);
            heightView = itemView.findViewById(R.id.tv_height);
            weightView = itemView.findViewById(R.id.tv_weight);
            bmiView = itemView.findViewById(R.id.tv_bmi);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BmiHistoryViewHolder holder, int position) {
        HealthRecord.HealthRecordRow itemBean = getItem(position);
        holder.dateView.setText(itemBean.date);
        // Height and weight go through String.valueOf so their values are shown as text, while
        // date and bmi are handed to setText as they are.
        holder.heightView.setText(String.valueOf(itemBean.height));
        holder.weightView.setText(String.valueOf(itemBean.weight));
        holder.bmiView.setText(itemBean.bmi);
    }

    @NonNull
    @Override
    public BmiHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_step_item_bmi_history, parent, false);
        return new BmiHistoryViewHolder(itemView);
    }

}
