/*
 * Lists welfare tasks with an icon, title, description, reward and hot badge. The constructor's
 * path and type are kept for the report maps built by OperationsTaskParams and TaskClickParams.
 * Each row sends an operations report whenever it is attached to the window, and the first row's
 * button runs a scale animation while attached. A button click reports and forwards the task only
 * when a listener is set.
 */
package com.dalsanex.module_wifi.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.beltevio_api.bean.task.WelfareBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.dalsanex.module_wifi.R;

public class WelfareTaskAdapter extends ListAdapter<WelfareBean.Task, WelfareTaskAdapter.WelfareTaskViewHolder> {

    /**
     * Report values given to the constructor; TaskClickParams reads them through
     * WelfareTaskViewHolder.outer, and OperationsTaskParams receives this adapter.
     */
    String path;

    String type;

    public WelfareTaskAdapter(String path, String type) {
        super(new WelfareTaskDiffCallback());
        this.path = path;
        this.type = type;
    }

    public interface OnTaskClickListener{
        void onTaskClick(WelfareBean.Task task);
    }

    private OnTaskClickListener taskClickListener;

    @Override
    public void onViewDetachedFromWindow(@NonNull WelfareTaskViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops the animation started on attach, so a recycled holder later bound to another
        // position does not keep scaling.
        holder.button.clearAnimation();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull WelfareTaskViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // The position can be NO_POSITION while an update is pending; such a holder gets neither
        // the animation nor a report.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        // Only the item at index 0 gets the guide animation.
        if (position==0){
            Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.module_wifi_guide_task_scale_anim);
            holder.button.startAnimation(animation);
        }

        WelfareBean.Task task = getItem(position);
        // Runs on every attach, so a row scrolled off and back on is reported again.
        ServiceLocator.getReportServiceProvider().report(new OperationsTaskParams(this, position, task));
    }

    @NonNull
    @Override
    public WelfareTaskViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.module_wifi_item_task2, viewGroup, false);
        return new WelfareTaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WelfareTaskViewHolder viewHolder, int i) {
        WelfareBean.Task task = getItem(i);
        GlideApp.with(viewHolder.icon)
                .load(task.img)
                .into(viewHolder.icon);
        viewHolder.title.setText(task.title);
        viewHolder.desc.setText(task.info);
        viewHolder.reward.setText(task.award);
        // The badge shows only when isHot is exactly the string "1"; null or any other value hides
        // it.
        viewHolder.hotIcon.setVisibility("1".equals(task.isHot)?View.VISIBLE:View.GONE);

    }

    /**
     * Declared inner, not static, so the click lambda can call getItem and read taskClickListener
     * of the enclosing adapter.
     */
    class WelfareTaskViewHolder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView title;
        private final TextView desc;
        private final TextView reward;
        private final LinearLayout button;
        private final ImageView hotIcon;
        // enclosing adapter, read by TaskClickParams
        final WelfareTaskAdapter outer = WelfareTaskAdapter.this;

        public WelfareTaskViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
            hotIcon = itemView.findViewById(R.id.iv_hot);
            desc = itemView.findViewById(R.id.tv_desc);
            reward = itemView.findViewById(R.id.tv_reward);
            button = itemView.findViewById(R.id.ll_btn);
            button.setOnClickListener(o -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                WelfareBean.Task task = getItem(position);
                // Without a listener the click is ignored entirely, including the report.
                if (taskClickListener != null) {
                    // The report is sent before the listener runs.
                    ServiceLocator.getReportServiceProvider().report(new TaskClickParams(this, position, task));
                    taskClickListener.onTaskClick(task);
                }
            });
        }

    }

    public void setOnTaskClickListener(OnTaskClickListener taskClickListener) {
        this.taskClickListener = taskClickListener;
    }
}
