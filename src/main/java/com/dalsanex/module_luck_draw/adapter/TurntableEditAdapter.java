/*
 * Shows a list of ItemTurntableEditBean rows, each with a checkbox and question text, and reports
 * taps on the row, its edit view and its delete view to three optional listeners. ItemDiffCallback
 * diffs lists handed to submitList in the background. Each click handler looks up the item at the
 * holder's current adapter position when the tap happens, not the position it was bound at.
 */
package com.dalsanex.module_luck_draw.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralrobex.beltevio_api.bean.luck_draw.ItemTurntableEditBean;
import com.dalsanex.module_luck_draw.R;

import java.util.ArrayList;
import java.util.List;

public class TurntableEditAdapter extends ListAdapter<ItemTurntableEditBean, TurntableEditAdapter.QuestionViewHolder> {
    private ItemActionListener itemClickListener;
    private ItemActionListener editListener;
    private ItemActionListener deleteListener;

    public TurntableEditAdapter() {
        super(new ItemDiffCallback());
    }

    @Override
    public void submitList(@Nullable List<ItemTurntableEditBean> list) {
        // Copying gives ListAdapter a new list instance each time, so a caller that mutates and
        // resubmits the same list still gets a diff; ListAdapter skips a submit of the list it
        // already holds. A null list clears the adapter.
        super.submitList(list == null ? null : new ArrayList<>(list));
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext())
                .inflate(R.layout.module_luck_draw_item_turntable_question, group, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        // Only checked and question are bound here, though ItemDiffCallback also compares options;
        // the checkbox state follows the item on each bind.
        final ItemTurntableEditBean item = getItem(position);
        holder.checkBox.setChecked(item.checked);
        holder.questionView.setText(item.model.question);
    }

    /**
     * 设置条目点击事件
     */
    public void setItemClickListener(ItemActionListener listener) {
        this.itemClickListener = listener;
    }

    public void setEditListener(ItemActionListener listener) {
        this.editListener = listener;
    }

    public void setDeleteListener(ItemActionListener listener) {
        this.deleteListener = listener;
    }

    /**
     * Receives the adapter position at the moment of the tap and the item found at that position.
     */
    public interface ItemActionListener {
        void onItemAction(int position, ItemTurntableEditBean item);
    }

    protected class QuestionViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox checkBox;
        private final TextView questionView;
        private final TextView editView;
        private final TextView deleteView;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_check);
            questionView = itemView.findViewById(R.id.tv_question);
            deleteView = itemView.findViewById(R.id.tv_delete);
            editView = itemView.findViewById(R.id.tv_edit);

            // Listeners are read from the adapter fields when a click happens, so they can be set
            // or replaced after holders exist; a tap while the holder has no position, such as
            // during removal, is ignored.
            editView.setOnClickListener(v -> {
                final int pos = getAdapterPosition();
                if (editListener != null && pos != RecyclerView.NO_POSITION) {
                    editListener.onItemAction(pos, getItem(pos));
                }
            });
            deleteView.setOnClickListener(v -> {
                final int pos = getAdapterPosition();
                if (deleteListener != null && pos != RecyclerView.NO_POSITION) {
                    deleteListener.onItemAction(pos, getItem(pos));
                }
            });
            itemView.setOnClickListener(v -> {
                final int pos = getAdapterPosition();
                if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemAction(pos, getItem(pos));
                }
            });
        }
    }
}
