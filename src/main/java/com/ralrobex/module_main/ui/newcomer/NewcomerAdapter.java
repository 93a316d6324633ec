/*
 * Shows a list of newcomer entries in a RecyclerView, each row with a rounded avatar, a nickname,
 * a formatted time and an amount. onCreateViewHolder inflates every row from one layout, and
 * onBindViewHolder fills it from the item that ListAdapter holds at that position. New lists reach
 * the adapter through ListAdapter's submitList and are compared with NewcomerDiffCallback.
 */
package com.ralrobex.module_main.ui.newcomer;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_common.util.DateUtil;
import com.ralrobex.lib_common.util.ScreenUtil;
import com.ralrobex.module_main.R;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.ralrobex.beltevio_api.glide.RoundTransform;

public class NewcomerAdapter extends ListAdapter<NewcomerAdapter.NewcomerItem, NewcomerAdapter.NewcomerViewHolder> {

    public NewcomerAdapter() {
        super(new NewcomerDiffCallback());
    }

    @Override
    public void onBindViewHolder(@NonNull NewcomerViewHolder holder, int position) {
        NewcomerItem item = getItem(position);
        // Glide loads the avatar asynchronously into the view, rounding its corners by 5 dp
        // converted to pixels for the current screen.
        GlideApp.with(holder.avatarView).load(item.avatarUrl).transform(new RoundTransform(ScreenUtil.dp2px(holder.avatarView.getContext(), 5.0F))).into(holder.avatarView);
        holder.nickView.setText(item.nick);
        // date goes to DateUtil.formatTime with a pattern from year down to seconds; money is
        // already a string and is shown as given.
        holder.dateView.setText(DateUtil.formatTime(item.date, "yyyy-MM-dd HH:mm:ss"));
        holder.moneyView.setText(item.money);
        // 最后一项不显示分割线
        holder.divider.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @NonNull
    @Override
    public NewcomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_main_adapter_newcomer_received, parent, false);
        return new NewcomerViewHolder(view);
    }

    /**
     * Caches the row's child views, looked up once by id from the inflated layout so binding does
     * not search the view tree again.
     */
    public class NewcomerViewHolder extends RecyclerView.ViewHolder {
        private final ImageView avatarView;
        private final TextView nickView;
        private final TextView dateView;
        private final TextView moneyView;
        private final View divider;

        public NewcomerViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nickView = itemView.findViewById(R.id.tv_nick);
            dateView = itemView.findViewById(R.id.tv_date);
            moneyView = itemView.findViewById(R.id.tv_money);
            divider = itemView.findViewById(R.id.v_line);
        }
    }

    /**
     * Plain data for one row; date is passed to DateUtil.formatTime, and money is displayed
     * exactly as stored.
     */
    public static class NewcomerItem {
        public String avatarUrl;
        public String nick;
        public long date;
        public String money;
    }
}
