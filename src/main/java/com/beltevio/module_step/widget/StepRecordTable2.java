/*
 * Chart view that shows five column labels above a RecyclerView of per-record progress bars.
 * setData labels the columns from the first item's maximum and submits the list to a ListAdapter.
 * The adapter works out changes with RecordItemCallback and binds each RecordItem's title and bar
 * values into a row.
 */
package com.beltevio.module_step.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beltevio.module_step.R;

import java.util.List;

public class StepRecordTable2 extends ConstraintLayout {
    private TextView[] colTexts;
    private RecordAdapter adapter;

    public StepRecordTable2(Context context) {
        super(context);
        initViews(context);
    }

    public StepRecordTable2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public StepRecordTable2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.module_step_step_record_table2, this);

        colTexts = new TextView[5];
        colTexts[0] = findViewById(R.id.tv_col1);
        colTexts[1] = findViewById(R.id.tv_col2);
        colTexts[2] = findViewById(R.id.tv_col3);
        colTexts[3] = findViewById(R.id.tv_col4);
        colTexts[4] = findViewById(R.id.tv_col5);

        RecyclerView recyclerView = findViewById(R.id.rv_progress);
        // Removing the item animator means rows update in place, with no change animation, when a
        // new list is submitted.
        recyclerView.setItemAnimator(null);
        adapter = new RecordAdapter();
        recyclerView.setAdapter(adapter);
    }

    // Column headers split the first item's maximum into quarters.
    public void setData(List<RecordItem> items) {
        // An empty list throws here, so callers must pass at least one item; the other items'
        // maxValue do not affect the headers.
        int maxValue = items.get(0).maxValue;
        for (int i = 0; i < colTexts.length; i++) {
            // Multiplying before dividing keeps precision: with maxValue 10000 the headers read 0,
            // 2500, 5000, 7500 and 10000, while i * (maxValue / 4) would lose the remainder for
            // maxValue 10002.
            colTexts[i].setText(String.valueOf(i * maxValue / 4));
        }
        // ListAdapter diffs the new list against the current one through its AsyncListDiffer and
        // then updates only the rows that changed.
        adapter.submitList(items);
    }


    /**
     * Row adapter whose diff rules come from RecordItemCallback, built with a reference to the
     * enclosing table.
     */
    class RecordAdapter extends ListAdapter<RecordItem, RecordAdapter.RecordViewHolder> {
        RecordAdapter() {
            super(new RecordItemCallback(StepRecordTable2.this));
        }

        @Override
        public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
            RecordItem data = getItem(position);
            holder.titleView.setText(data.title);
            // Both bars share maxValue, so barProgress and progressValue are drawn on the same
            // scale and their lengths can be compared.
            holder.backgroundBar.setMax(data.maxValue);
            holder.backgroundBar.setProgress(data.barProgress);
            holder.progressBar.setMax(data.maxValue);
            holder.progressBar.setProgress(data.progressValue);
            // The foreground bar carries two values: progressValue as primary progress and
            // secondaryProgress as secondary progress.
            holder.progressBar.setSecondaryProgress(data.secondaryProgress);
        }

        @NonNull
        @Override
        public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.module_step_item_step_record_table2, parent, false);
            return new RecordViewHolder(itemView);
        }

        private class RecordViewHolder extends RecyclerView.ViewHolder {
            private final TextView titleView;
            private final ProgressBar backgroundBar;
            private final ProgressBar progressBar;

            public RecordViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_title);
                backgroundBar = itemView.findViewById(R.id.pb_background);
                progressBar = itemView.findViewById(R.id.pb_progress);
            }
        }
    }

    /**
     * Plain mutable data holder for one row; the adapter reads these fields directly when it binds
     * the row.
     */
    public static class RecordItem {
        public int maxValue;
        public String title;
        public int barProgress;
        public int progressValue;
        public int secondaryProgress;
    }


}
