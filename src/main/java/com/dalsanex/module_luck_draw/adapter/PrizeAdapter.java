/*
 * Lists won prizes with their time and a button whose label and color depend on status. Only
 * status "1" makes the button active: onBindViewHolder shows it in orange, and the click handler
 * passes such items to the listener after dropping repeated clicks and rows with no position.
 * Other items show a grey button whose clicks are ignored.
 */
package com.dalsanex.module_luck_draw.adapter;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrobex.lib_common.util.ClickUtils;
import com.ralrobex.beltevio_api.bean.luck_draw.PrizeCenterBean;
import com.dalsanex.module_luck_draw.R;

public class PrizeAdapter extends ListAdapter<PrizeCenterBean.Item, PrizeAdapter.PrizeViewHolder> {
    public PrizeAdapter() {
        super(new PrizeDiffCallback());
    }

    @NonNull
    @Override
    public PrizeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_luck_draw_item_prize_list, parent, false);
        return new PrizeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PrizeViewHolder holder, int position) {
        PrizeCenterBean.Item item = getItem(position);
        holder.titleView.setText(item.title);
        holder.dateView.setText(item.bonus_time);
        // status is compared as a string, and any other value, including null, takes the grey
        // branch.
        if ("1".equals(item.status)) {
            holder.btnText.setText("立即wd_21");
            // Colors are ARGB with a full alpha byte, so both backgrounds are opaque.
            holder.btnCard.setCardBackgroundColor(0xfffe7e3a);
        } else {
            holder.btnText.setText("已wd_14取");
            holder.btnCard.setCardBackgroundColor(0xffe2e2e2);
        }
    }

    public interface OnPrizeClickListener {
        void onPrizeClick(PrizeCenterBean.Item item);
    }

    public class PrizeViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView dateView;
        private final TextView btnText;
        private final CardView btnCard;

        public PrizeViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_prize_name);
            dateView = itemView.findViewById(R.id.tv_date);
            btnCard = itemView.findViewById(R.id.cv_btn);
            btnText = itemView.findViewById(R.id.tv_btn);
            btnCard.setOnClickListener(v -> {
                if (ClickUtils.isDoubleClick(v) || getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                PrizeCenterBean.Item item = getItem(getAdapterPosition());
                // The status is checked again at click time, so a grey row never reaches the
                // listener.
                if ("1".equals(item.status) && listener != null) {
                    listener.onPrizeClick(item);
                }
            });
        }
    }

    /**
     * One listener for all rows; null means active buttons do nothing.
     */
    private OnPrizeClickListener listener;

    public void setListener(OnPrizeClickListener listener) {
        this.listener = listener;
    }
}
