package com.beltevio.module_step.adapter;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrobex.beltevio_api.bean.step.PunchInTodayBean;
import com.beltevio.module_step.R;

import java.util.Locale;

/**
 * Lists today's punch-in entries. Only the status label is clickable, and its clicks go to the
 * listener set by setOnItemClickListener.
 */
public class PunchInTodayAdapter extends ListAdapter<PunchInTodayBean, PunchInTodayAdapter.PunchInTodayViewHolder> {

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(PunchInTodayBean bean);
    }

    public PunchInTodayAdapter() {
        super(new PunchInTodayDiffCallback());
    }

    public final class PunchInTodayViewHolder extends RecyclerView.ViewHolder {

        private final TextView stepsView;
        private final TextView statusView;

        public PunchInTodayViewHolder(@NonNull View itemView) {
            super(itemView);
            stepsView = itemView.findViewById(R.id.tv_steps);
            statusView = itemView.findViewById(R.id.tv_status);
            // The position is read when the click happens, so the item matches the current list
            // after diffs. NO_POSITION means the holder has no place in the current list, and such
            // clicks are dropped.
            statusView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (null != listener && position != RecyclerView.NO_POSITION) listener.onItemClick(getItem(position));
            });
        }

    }

    @NonNull
    @Override
    public PunchInTodayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_step_item_punch_in_today, parent, false);
        return new PunchInTodayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PunchInTodayViewHolder holder, int position) {
        PunchInTodayBean bean = getItem(position);
        // The step count is formatted with the default locale, e.g. steps 3000 shows "3000步".
        holder.stepsView.setText(String.format(Locale.getDefault(), "%d步", bean.steps));
        // "2": can punch in, "1": already punched in, otherwise not reached
        if ("1".equals(bean.punchInStatus)) {
            holder.statusView.setText("已打卡");
        } else if ("2".equals(bean.punchInStatus)) {
            holder.statusView.setText("打卡");
        } else {
            holder.statusView.setText("未达标");
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
