/*
 * Shows bonus beans as image, title and message cards, loading each image with Glide on bind.
 * RewardGridDecoration spaces them as a three-column grid, putting half of a 4dp gap on each inner
 * edge.
 */
package com.dalsanex.module_luck_draw.adapter;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.DensityUtils;
import com.ralrobex.beltevio_api.bean.luck_draw.PatchBonusBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.dalsanex.module_luck_draw.R;

public class RewardAdapter extends ListAdapter<PatchBonusBean, RewardAdapter.RewardViewHolder> {
    public RewardAdapter() {
        super(new PatchBonusDiffCallback());
    }

    @Override
    public void onBindViewHolder(@NonNull RewardViewHolder holder, int position) {
        PatchBonusBean item = getItem(position);
        // Each bind issues a new Glide load into the same ImageView, so a recycled row shows the
        // current item's image.
        GlideApp.with(holder.rewardImage.getContext()).load(item.url).into(holder.rewardImage);
        holder.titleView.setText(item.title);
        holder.descView.setText(item.bonus_msg);
    }

    @NonNull
    @Override
    public RewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_luck_draw_item_newcomer_reward, parent, false);
        return new RewardViewHolder(view);
    }

    /**
     * Outer edges get no offset, and each gap between columns totals the full spacing because both
     * neighbours contribute half.
     */
    public static final class RewardGridDecoration extends RecyclerView.ItemDecoration {
        int spacing = DensityUtils.dp2px(AppHolder.getApplication(), 4.0F);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getAdapter() != null) {
                int total = parent.getAdapter().getItemCount();
                int position = parent.getChildAdapterPosition(view);
                // The column is the position modulo 3: position 4 is in the middle column and gets
                // half the spacing on both sides.
                int columnPos = position % 3;
                if (columnPos == 0) {
                    outRect.right = spacing / 2;
                } else if (columnPos == 1) {
                    outRect.right = spacing / 2;
                    outRect.left = spacing / 2;
                } else {
                    outRect.left = spacing / 2;
                }
                // With total 7, positions 0 to 3 get a bottom gap and 4, 5 and 6 do not; position
                // 6 sits alone in the last row, so positions 4 and 5 in the row above also have
                // none.
                if (position < total - 3) {
                    outRect.bottom = spacing;
                }
            }
        }
    }

    /**
     * Holds the three views found once at creation, for onBindViewHolder to fill.
     */
    class RewardViewHolder extends RecyclerView.ViewHolder {
        private ImageView rewardImage;
        private TextView titleView;
        private TextView descView;

        public RewardViewHolder(View itemView) {
            super(itemView);
            rewardImage = itemView.findViewById(R.id.iv_reward_img);
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
        }
    }
}
