/*
 * Lists exercise records as rows of date, start time, stop time and duration text. New lists go
 * through the inherited submitList and are diffed by ExerciseRecordDiffCallback, and the visible
 * rows are built by onCreateViewHolder and filled by onBindViewHolder.
 */
package com.beltevio.module_step.adapter;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrobex.beltevio_api.bean.step.ExerciseRecordBean;
import com.beltevio.module_step.R;

public class ExerciseRecordAdapter extends ListAdapter<ExerciseRecordBean, ExerciseRecordAdapter.ExerciseRecordViewHolder> {

    public ExerciseRecordAdapter() {
        super(new ExerciseRecordDiffCallback());
    }

    /**
     * Caches the row's four TextViews at inflation, so each bind only sets text.
     */
    public class ExerciseRecordViewHolder extends RecyclerView.ViewHolder {

        private final TextView dateView;
        private final TextView startTimeView;
        private final TextView stopTimeView;
        private final TextView durationView;

        public ExerciseRecordViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date);
            startTimeView = itemView.findViewById(R.id.tv_start_time);
            stopTimeView = itemView.findViewById(R.id.tv_stop_time);
            durationView = itemView.findViewById(R.id.tv_duration);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ExerciseRecordAdapter.ExerciseRecordViewHolder viewHolder, int index) {
        // All four fields go to setText unchanged, so they arrive as ready text. index is the
        // position RecyclerView asks to show in the list submitted last.
        ExerciseRecordBean itemBean = getItem(index);
        viewHolder.dateView.setText(itemBean.date);
        viewHolder.startTimeView.setText(itemBean.startTime);
        viewHolder.stopTimeView.setText(itemBean.stopTime);
        viewHolder.durationView.setText(itemBean.duration);
    }

    @NonNull
    @Override
    public ExerciseRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_step_item_exercise_record, parent, false);
        return new ExerciseRecordViewHolder(view);
    }

}
