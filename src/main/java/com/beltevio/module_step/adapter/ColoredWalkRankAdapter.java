/*
 * Shows a walking step ranking, one row per entry with its rank, nickname and step text, and
 * colors the rank badge by rank. Lists come in through the inherited submitList and are diffed by
 * ColoredWalkRankDiffCallback before rows are created in onCreateViewHolder and filled in
 * onBindViewHolder.
 */
package com.beltevio.module_step.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrobex.beltevio_api.bean.step.WalkRankBean;
import com.beltevio.module_step.R;

public class ColoredWalkRankAdapter extends ListAdapter<WalkRankBean.Item, ColoredWalkRankAdapter.ColoredWalkRankViewHolder> {

    public ColoredWalkRankAdapter() {
        super(new ColoredWalkRankDiffCallback());
    }

    public class ColoredWalkRankViewHolder extends RecyclerView.ViewHolder {

        private final TextView rankView;
        private final TextView nicknameView;
        private final TextView stepView;

        public ColoredWalkRankViewHolder(View itemView) {
            super(itemView);
            rankView = itemView.findViewById(R.id.tv_no);
            nicknameView = itemView.findViewById(R.id.tv_nick);
            stepView = itemView.findViewById(R.id.tv_step);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ColoredWalkRankViewHolder holder, int position) {
        WalkRankBean.Item itemBean = getItem(position);
        // The rank is turned into text first, because an int passed straight to setText would be
        // read as a string resource id.
        holder.rankView.setText(String.valueOf(itemBean.rank));
        holder.nicknameView.setText(itemBean.nickname);
        holder.stepView.setText(itemBean.walk);
        // Ranks 1, 2 and 3 each get their own text color and badge tint, and every other rank
        // shares a fourth pair. Every branch sets both values because a recycled row keeps the
        // colors of the entry it showed before, so a row that once held rank 1 would otherwise
        // stay colored when it later shows rank 7.
        if (1 == itemBean.rank) {
            holder.rankView.setTextColor(0xFFDBAD37);
            holder.rankView.setBackgroundTintList(ColorStateList.valueOf(0xFFFFE6A6));
        } else if (2 == itemBean.rank) {
            holder.rankView.setTextColor(0xFF86C6DB);
            holder.rankView.setBackgroundTintList(ColorStateList.valueOf(0xFFC7F1FF));
        } else if (3 == itemBean.rank) {
            holder.rankView.setTextColor(0xFFB89B53);
            holder.rankView.setBackgroundTintList(ColorStateList.valueOf(0xFFEBCCB7));
        } else {
            holder.rankView.setTextColor(0xFFABB6B9);
            holder.rankView.setBackgroundTintList(ColorStateList.valueOf(0xFFE9F0F2));
        }
    }

    @NonNull
    @Override
    public ColoredWalkRankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_step_item_step_rank, parent, false);
        return new ColoredWalkRankViewHolder(itemView);
    }

}
