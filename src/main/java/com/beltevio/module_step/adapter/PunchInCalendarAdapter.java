/*
 * Shows a month of calendar cells for punch-in records, each giving the day number and how many
 * times that date was punched in. It highlights the current day and hides days outside the month.
 * Lists come in through the inherited submitList and are diffed by PunchInCalendarDiffCallback,
 * and a tap on a cell goes to the listener set with setOnDateClickListener.
 */
package com.beltevio.module_step.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.beltevio_api.bean.step.PunchInCalendarBean;
import com.beltevio.module_step.R;

import java.util.Locale;

public class PunchInCalendarAdapter extends ListAdapter<PunchInCalendarBean, PunchInCalendarAdapter.PunchInCalendarViewHolder> {

    /**
     * Null until setOnDateClickListener runs. It is read at tap time, so setting it later also
     * covers rows that already exist.
     */
    private OnDateClickListener listener;

    public interface OnDateClickListener {
        void onDateClick(PunchInCalendarBean bean);
    }

    public PunchInCalendarAdapter() {
        super(new PunchInCalendarDiffCallback());
    }

    public final class PunchInCalendarViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout contentLayout;
        private final TextView dayView;
        private final TextView punchInCountView;

        public PunchInCalendarViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.ll_content);
            dayView = itemView.findViewById(R.id.tv_day);
            punchInCountView = itemView.findViewById(R.id.tv_punch_in_count);
            contentLayout.setOnClickListener(v -> {
                // A tap does nothing when no listener is set or the row has no adapter position.
                // Otherwise the entry now at that position is passed, not the one bound earlier.
                if (null != listener && getAdapterPosition() != RecyclerView.NO_POSITION) listener.onDateClick(getItem(getAdapterPosition()));
            });
        }

    }

    @NonNull
    @Override
    public PunchInCalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_step_item_punch_in_date, parent, false);
        return new PunchInCalendarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PunchInCalendarViewHolder holder, int position) {
        PunchInCalendarBean bean = getItem(position);
        // The date must hold at least three '-'-separated parts, and the third is shown unchanged
        // as the day, so a zero-padded day such as 07 keeps its zero.
        String[] arr = bean.date.split("-");
        // INVISIBLE rather than GONE keeps the cell's space, so other cells do not shift into its
        // slot.
        holder.itemView.setVisibility(bean.isCurrentMonth ? View.VISIBLE : View.INVISIBLE);
        holder.dayView.setText(arr[2]);
        // A count of zero or less sets empty text, which also clears a count left by a recycled
        // cell; a count of 3 fills 3 into the format.
        holder.punchInCountView.setText(bean.punchInCount > 0 ?
                String.format(Locale.getDefault(), "打卡%d次", bean.punchInCount) : "");
        // Both branches set the day color, count color and background, so a recycled cell that was
        // once today does not keep its highlight.
        if (bean.isCurrentDay) {
            holder.dayView.setTextColor(holder.itemView.getContext().getColor(R.color.module_step_calendar_today));
            holder.punchInCountView.setTextColor(holder.itemView.getContext().getColor(R.color.module_step_calendar_today_punch_in));
            holder.contentLayout.setBackgroundResource(R.drawable.module_step_bg_item_date);
        } else {
            holder.dayView.setTextColor(0xFFFFFFFF);
            holder.punchInCountView.setTextColor(0x80FFFFFF);
            holder.contentLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.listener = listener;
    }

}
