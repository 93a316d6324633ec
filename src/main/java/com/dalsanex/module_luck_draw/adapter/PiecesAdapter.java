/*
 * Binds lottery items into cards that show four piece slots, the remaining stock, the price and
 * either a draw or a redeem button. onBindViewHolder scans patch_list once to decide whether every
 * piece is held and to build the missing-piece text, and that one flag drives the mantles, the
 * description and which button is visible. Clicks go through the holder: the detail card sends a
 * report and opens the detail screen, and the two buttons call the single PieceClickListener.
 * PieceItemDecoration spaces the cards as a two-column grid.
 */
package com.dalsanex.module_luck_draw.adapter;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.DensityUtils;
import com.ralrobex.beltevio_api.bean.luck_draw.LuckDrawIndexBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.dalsanex.module_luck_draw.R;
import com.dalsanex.module_luck_draw.ui.PiecesDetailActivity;

public class PiecesAdapter extends ListAdapter<LuckDrawIndexBean.Item, PiecesAdapter.PieceViewHolder> {
    public PiecesAdapter() {
        super(new LuckDrawItemDiffCallback());
    }

    @NonNull
    @Override
    public PieceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_luck_draw_item_pieces, parent, false);
        return new PieceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PieceViewHolder holder, int position) {
        LuckDrawIndexBean.Item item = getItem(position);
        holder.remainNumberView.setText(String.format("剩余%s份", item.number));
        GlideApp.with(holder.rewardImage.getContext()).load(item.url).into(holder.rewardImage);
        boolean enough = true;
        StringBuffer missingPiecesBuffer = new StringBuffer("缺失碎片：");
        // A count of zero or less marks piece i+1 as missing; for patch_list {1, 0, 2, 0} the text
        // names pieces 2 and 4.
        for (int i = 0; i < item.patch_list.length; i++) {
            if (item.patch_list[i] <= 0) {
                enough = false;
                missingPiecesBuffer.append(i + 1);
                missingPiecesBuffer.append("号、");
            }
        }
        if (!enough) {
            // Drops the separator appended after the last missing piece, so the example ends with
            // piece 4 and no trailing separator.
            missingPiecesBuffer.deleteCharAt(missingPiecesBuffer.length() - 1);
        }
        // A mantle covers each piece that is still missing
        for (int i = 0; i < holder.mantleImages.length; i++) {
            // When every piece is held, the short-circuit hides all mantles without reading
            // patch_list; otherwise each mantle follows its own count.
            boolean collected = enough || item.patch_list[i] > 0;
            holder.mantleImages[i].setVisibility(collected ? View.INVISIBLE : View.VISIBLE);
        }
        holder.titleView.setText(item.title);
        holder.descView.setText(enough ? "碎片收集完成，快去wd_21!" : missingPiecesBuffer);
        holder.moneyView.setText(String.format("¥%s", item.money));

        // INVISIBLE keeps both buttons' space, so the card layout does not shift between states;
        // exactly one of the two is visible.
        holder.luckDrawCard.setVisibility(enough ? View.INVISIBLE : View.VISIBLE);
        holder.redeemCard.setVisibility(enough ? View.VISIBLE : View.INVISIBLE);
    }

    public interface PieceClickListener {
        void onLuckDraw(LuckDrawIndexBean.Item item);

        void onRedeemNow(LuckDrawIndexBean.Item item);
    }

    /**
     * Looks up views once and installs click handlers that resolve the item from the current
     * adapter position, so they act on whichever item the holder is bound to at click time.
     */
    public class PieceViewHolder extends RecyclerView.ViewHolder {
        private final TextView remainNumberView;
        private final ImageView rewardImage;
        private final ImageView[] mantleImages = new ImageView[4];
        private final TextView titleView;
        private final TextView descView;
        private final TextView moneyView;
        private final CardView luckDrawCard;
        private final CardView redeemCard;

        public PieceViewHolder(View itemView) {
            super(itemView);
            remainNumberView = itemView.findViewById(R.id.tv_remain_number);
            rewardImage = itemView.findViewById(R.id.iv_reward_img);
            mantleImages[0] = itemView.findViewById(R.id.iv_mantle1);
            mantleImages[1] = itemView.findViewById(R.id.iv_mantle2);
            mantleImages[2] = itemView.findViewById(R.id.iv_mantle3);
            mantleImages[3] = itemView.findViewById(R.id.iv_mantle4);
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
            moneyView = itemView.findViewById(R.id.tv_money);
            luckDrawCard = itemView.findViewById(R.id.cv_luck_draw);
            redeemCard = itemView.findViewById(R.id.cv_redeem_now);

            itemView.findViewById(R.id.cv_detail).setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                LuckDrawIndexBean.Item item = getItem(position);
                // The report is sent before the detail screen starts, which gets an empty first
                // argument and the item's id.
                ServiceLocator.getReportServiceProvider().report(new PieceGotParams(PieceViewHolder.this, item));
                PiecesDetailActivity.start(v.getContext(), "", item.item_id);
            });

            luckDrawCard.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                LuckDrawIndexBean.Item item = getItem(getAdapterPosition());
                if (listener != null) {
                    listener.onLuckDraw(item);
                }
            });

            redeemCard.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                LuckDrawIndexBean.Item item = getItem(getAdapterPosition());
                if (listener != null) {
                    listener.onRedeemNow(item);
                }
            });

        }
    }

    /**
     * Single listener shared by all holders; with none set, button clicks do nothing.
     */
    private PieceClickListener listener;

    public void setListener(PieceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Gives each card half the spacing on its inner side, so the two columns are separated by the
     * full 8dp, and adds a bottom gap to all positions before the final two.
     */
    public static final class PieceItemDecoration extends RecyclerView.ItemDecoration {
        int spacing = DensityUtils.dp2px(AppHolder.getApplication(), 8.0F);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getAdapter() != null) {
                int total = parent.getAdapter().getItemCount();
                int position = parent.getChildAdapterPosition(view);
                // Even positions are in the left column and get the half gap on their right; odd
                // positions are in the right column and get it on their left.
                if (position % 2 == 0) {
                    outRect.right = spacing / 2;
                } else {
                    outRect.left = spacing / 2;
                }
                // With total 6, positions 0 to 3 get the bottom gap, and 4 and 5, the last row, do
                // not.
                if (position < total - 2) {
                    outRect.bottom = spacing;
                }
            }
        }
    }
}
