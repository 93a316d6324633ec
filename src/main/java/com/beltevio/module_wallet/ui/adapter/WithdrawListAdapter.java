/*
 * Shows withdraw tiers in a RecyclerView through ListAdapter, so a new list is diffed by
 * WithdrawDiffCallback rather than redrawn whole. Each row shows the tier's amount with the
 * currency suffix, its coin cost, and a button whose look depends on the tier's times count. Taps
 * on the button go to a single WithdrawItemClickListener with the row's current position and bean.
 * Rows built before the listener is set still report taps once it is set, because the lambda reads
 * the field at click time.
 */
package com.beltevio.module_wallet.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrobex.beltevio_api.bean.wallet.WithdrawProgressBean;
import com.beltevio.module_wallet.R;

public class WithdrawListAdapter extends ListAdapter<WithdrawProgressBean, WithdrawListAdapter.WithdrawViewHolder> {

    /**
     * The diff callback is fixed at construction; callers supply data through submitList on
     * ListAdapter.
     */
    public WithdrawListAdapter() {
        super(new WithdrawDiffCallback());
    }

    @NonNull
    @Override
    public WithdrawViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WithdrawViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.modulw_wallet_item_withdraw_list, parent, false));
    }

    /**
     * Stays null until setItemClickListener is called; taps are dropped while it is null. Calling
     * the setter again replaces the earlier listener.
     */
    private WithdrawItemClickListener listener;

    public void setItemClickListener(WithdrawItemClickListener itemClickListener) {
        listener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull WithdrawViewHolder holder, int position) {
        WithdrawProgressBean item = getItem(position);
        final Context context = holder.itemView.getContext();
        // The amount is the bean's money followed by the R.string.rmb text; for example, money 5
        // shows as 5 then that suffix.
        holder.limitText.setText(item.money + context.getString(R.string.rmb));
        holder.coinText.setText(String.valueOf(item.coin));
        // Only a times value of exactly 0 counts as withdrawable. For example, times 0 picks the
        // enable background and the withdraw label, while times 1 or more picks the disable
        // background and the withdrawn label.
        final boolean canWithdraw = item.times == 0;
        holder.withdrawButton.setBackgroundResource(canWithdraw ? R.mipmap.module_wallet_bg_withdraw_enable : R.mipmap.module_wallet_bg_withdraw_disable);
        holder.withdrawButton.setText(canWithdraw ? R.string.module_wallet_withdraw : R.string.module_wallet_withdrawn_cash);
    }

    public class WithdrawViewHolder extends RecyclerView.ViewHolder {
        private final TextView limitText;
        private final TextView coinText;
        public final TextView withdrawButton;

        public WithdrawViewHolder(View itemView) {
            super(itemView);
            limitText = itemView.findViewById(R.id.tv_withdraw_limit);
            coinText = itemView.findViewById(R.id.tv_token);
            withdrawButton = itemView.findViewById(R.id.tv_withdraw);
            withdrawButton.setOnClickListener(v -> {
                // getAdapterPosition is NO_POSITION while the row is being removed or the data is
                // changing. The check keeps getItem from being called with -1, and the position is
                // read again so the bean matches the current list.
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onItemClick(getAdapterPosition(), getItem(getAdapterPosition()));
                }
            });
        }
    }

    public interface WithdrawItemClickListener {
        /**
         * 触发位置
         *
         * @param pos          position
         * @param progressBean 提现度信息
         */
        void onItemClick(int pos, WithdrawProgressBean progressBean);
    }
}
