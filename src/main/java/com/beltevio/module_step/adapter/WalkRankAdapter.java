/*
 * Shows a walking step ranking as rows of rank, nickname and step text, with no styling by rank.
 * Lists passed to the inherited submitList are diffed by WalkRankDiffCallback before rows are
 * created and bound.
 */
package com.beltevio.module_step.adapter;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrobex.beltevio_api.bean.step.WalkRankBean;
import com.beltevio.module_step.R;

public class WalkRankAdapter extends ListAdapter<WalkRankBean.Item, WalkRankAdapter.WalkRankViewHolder> {

    public WalkRankAdapter() {
        super(new WalkRankDiffCallback());
    }

    /**
     * Caches the three row TextViews when the row is inflated.
     */
    public class WalkRankViewHolder extends RecyclerView.ViewHolder {

        private final TextView rankView;
        private final TextView nicknameView;
        private final TextView stepView;

        public WalkRankViewHolder(View itemView) {
            super(itemView);
            rankView = itemView.findViewById(R.id.tv_no);
            nicknameView = itemView.findViewById(R.id.tv_nick);
            stepView = itemView.findViewById(R.id.tv_step);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull WalkRankViewHolder holder, int position) {
        WalkRankBean.Item itemBean = getItem(position);
        // String.valueOf is needed because an int passed to setText would be taken as a string
        // resource id.
        holder.rankView.setText(String.valueOf(itemBean.rank));
        holder.nicknameView.setText(itemBean.nickname);
        holder.stepView.setText(itemBean.walk);
    }

    @NonNull
    @Override
    public WalkRankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_step_item_step_rank, parent, false);
        return new WalkRankViewHolder(itemView);
    }

}
