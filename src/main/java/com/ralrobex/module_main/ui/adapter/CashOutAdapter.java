package com.ralrobex.module_main.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrobex.module_main.R;

/**
 * 新人提现档位：每一项是一个金额（元），如 "0.3"
 */
public class CashOutAdapter extends ListAdapter<String, CashOutAdapter.CashOutViewHolder> {

    public CashOutAdapter() {
        super(new CashOutDiffCallback());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // 布局里没有指定 layoutManager 时按三列网格排
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        }
    }

    @NonNull
    @Override
    public CashOutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_main_adapter_cash_out, parent, false);
        return new CashOutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CashOutViewHolder holder, int position) {
        holder.moneyView.setText(String.format("%s元", getItem(position)));
    }

    public static class CashOutViewHolder extends RecyclerView.ViewHolder {
        private final TextView moneyView;

        public CashOutViewHolder(View itemView) {
            super(itemView);
            moneyView = itemView.findViewById(R.id.tv_money);
        }
    }

    static class CashOutDiffCallback extends DiffUtil.ItemCallback<String> {
        @Override
        public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }
    }
}
