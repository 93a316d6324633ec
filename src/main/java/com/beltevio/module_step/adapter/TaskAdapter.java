package com.beltevio.module_step.adapter;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.beltevio_api.bean.task.WelfareBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.beltevio.module_step.R;

/**
 * Welfare task list. path and type are copied into every exposure and click report built by
 * TaskReportParams.
 */
public class TaskAdapter extends ListAdapter<WelfareBean.Task, TaskAdapter.TaskViewHolder> {

    final String path;

    final String type;

    private OnTaskClickListener taskClickListener;

    public interface OnTaskClickListener {
        void onTaskClick(WelfareBean.Task task);
    }

    public TaskAdapter(String path, String type) {
        super(new TaskDiffCallback());
        this.path = path;
        this.type = type;
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView title;
        private final TextView desc;
        private final TextView reward;
        private final LinearLayout button;
        private final ImageView hotIcon;

        public TaskViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
            hotIcon = itemView.findViewById(R.id.iv_hot);
            desc = itemView.findViewById(R.id.tv_desc);
            reward = itemView.findViewById(R.id.tv_reward);
            button = itemView.findViewById(R.id.ll_btn);
            // The position is looked up at click time, and NO_POSITION clicks are ignored. A click
            // is reported only when a listener is set, and the report is sent before the listener
            // runs.
            button.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                WelfareBean.Task task = getItem(position);
                if (taskClickListener != null) {
                    ServiceLocator.getReportServiceProvider().report(new TaskReportParams(TaskAdapter.this, position, task));
                    taskClickListener.onTaskClick(task);
                }
            });
        }

    }

    /**
     * Every attach to the window is reported as an exposure with action "100", so a row that
     * scrolls out and back in is reported again.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull TaskViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        TaskReportParams params = new TaskReportParams(this, position, getItem(position));
        params.put("action", "100");
        ServiceLocator.getReportServiceProvider().report(params);
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_step_item_task, parent, false);
        return new TaskViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
        WelfareBean.Task task = getItem(position);
        // The load is bound to the holder's own ImageView, so a recycled row's earlier load is
        // replaced by this one.
        GlideApp.with(holder.icon).load(task.img).into(holder.icon);
        holder.title.setText(task.title);
        holder.desc.setText(task.info);
        holder.reward.setText(task.award);
        // Only isHot "1" shows the hot badge. Otherwise the badge is set back to GONE, because
        // holders are reused.
        holder.hotIcon.setVisibility("1".equals(task.isHot) ? View.VISIBLE : View.GONE);
    }

    public void setOnTaskClickListener(OnTaskClickListener taskClickListener) {
        this.taskClickListener = taskClickListener;
    }

}
