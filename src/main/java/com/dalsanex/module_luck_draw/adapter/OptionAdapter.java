/*
 * Shows an editable list of text options followed, while fewer than eight exist, by an add row.
 * submitList appends a sentinel entry with id -1, which getItemViewType turns into the add layout
 * while every other entry gets an option row. Option rows report deletes and focus-loss edits
 * through the listeners given to the setters, and the add row forwards its click; with no listener
 * set, the event is dropped. Because the sentinel always sits last, a reported position equals the
 * option's index in the list passed to submitList.
 */
package com.dalsanex.module_luck_draw.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsanex.module_luck_draw.R;

import java.util.ArrayList;
import java.util.List;

public class OptionAdapter extends ListAdapter<OptionAdapter.EditableOption, RecyclerView.ViewHolder> {
    public OptionAdapter() {
        super(new SlotOptionDiffCallback());
    }

    public interface OnOptionEventListener {
        void onEvent(int position, String text);
    }

    /**
     * One option row's data; id -1 is reserved for the add entry, and text is overwritten in place
     * when the row's field loses focus.
     */
    public static class EditableOption {
        public int id;
        public String text;

        public EditableOption(int id, String string) {
            this.id = id;
            this.text = string;
        }

        @Override
        public String toString() {
            return "WarpString{" +
                    "id=" + id +
                    ", text='" + text + '\'' +
                    '}';
        }
    }

    private final static int TYPE_OPTION = 0;
    private final static int TYPE_ADD = 1;

    @Override
    public int getItemViewType(int position) {
        EditableOption entry = getItem(position);
        // The sentinel id alone decides the layout, so a real option must not use -1.
        return entry.id == -1 ? TYPE_ADD : TYPE_OPTION;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only option rows carry data; the add row's layout needs no binding.
        if (holder instanceof OptionViewHolder) {
            EditableOption entry = getItem(position);
            ((OptionViewHolder) holder).optionEdit.setText(entry.text);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_luck_draw_item_turntable_option_add, parent, false);
            return new AddOptionViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_luck_draw_item_turntable_option, parent, false);
            return new OptionViewHolder(view);
        }
    }

    @Override
    public void submitList(@Nullable List<EditableOption> list) {
        // The caller's list is copied so the sentinel is never added to it; 3 options give 4 rows
        // with the add row last, while 8 options give 8 rows and no add row.
        ArrayList<EditableOption> newDataList = new ArrayList<>(list);
        // Below the limit of 8 options an "add" entry is appended
        if (newDataList.size() < 8) {
            newDataList.add(new EditableOption(-1, ""));
        }
        super.submitList(newDataList);
    }

    protected class AddOptionViewHolder extends RecyclerView.ViewHolder {
        public AddOptionViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.ll_add).setOnClickListener(v -> {
                if (addClickListener != null) {
                    addClickListener.onClick(v);
                }
            });
        }
    }

    protected class OptionViewHolder extends RecyclerView.ViewHolder {
        private final EditText optionEdit;
        private final TextView deleteView;

        public OptionViewHolder(View itemView) {
            super(itemView);
            optionEdit = itemView.findViewById(R.id.et_option);
            deleteView = itemView.findViewById(R.id.tv_delete);

            deleteView.setOnClickListener(v -> {
                if (deleteListener != null) {
                    // A row that is being removed or not yet laid out has no adapter position, and
                    // the click is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    deleteListener.onEvent(position, getItem(position).text);
                }
            });

            optionEdit.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus && editListener != null) {
                    int position = getAdapterPosition();
                    String text = ((EditText) v).getText().toString();
                    // Writing the text back into the held item keeps the edit when the row is
                    // rebound later, since binding reads entry.text.
                    getItem(position).text = text;
                    editListener.onEvent(position, text);
                }
            });
        }
    }

    /**
     * Null until set; each holder reads these fields at event time, so setting them after rows
     * exist still takes effect.
     */
    private OnOptionEventListener deleteListener;
    private OnOptionEventListener editListener;
    private View.OnClickListener addClickListener;

    public void setOnDeleteListener(OnOptionEventListener listener) {
        this.deleteListener = listener;
    }

    public void setOnEditListener(OnOptionEventListener listener) {
        this.editListener = listener;
    }

    public void setAddClickListener(View.OnClickListener listener) {
        this.addClickListener = listener;
    }
}
