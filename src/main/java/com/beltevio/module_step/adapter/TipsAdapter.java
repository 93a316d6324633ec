package com.beltevio.module_step.adapter;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.beltevio_api.bean.step.TipsBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.beltevio.module_step.R;

/**
 * Tips list. Tapping a row opens the tip's url in the web view.
 */
public class TipsAdapter extends ListAdapter<TipsBean, TipsAdapter.TipsViewHolder> {

    public TipsAdapter() {
        super(new TipsDiffCallback());
    }

    public class TipsViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final ImageView imageView;

        public TipsViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            imageView = itemView.findViewById(R.id.image);
            // The whole row is the click target. The position is read at click time, and
            // NO_POSITION is rejected so getItem never receives -1.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                TipsBean itemBean = getItem(position);
                RouteNavigator.navigateToWebView(itemBean.url, "", "");
            });
        }

    }

    @Override
    public void onBindViewHolder(@NonNull TipsViewHolder holder, int position) {
        TipsBean itemBean = getItem(position);
        holder.titleView.setText(itemBean.title);
        // The image is loaded again on every bind, because a holder may be showing a different
        // tip.
        GlideApp.with(holder.imageView).load(itemBean.img).into(holder.imageView);
    }

    @NonNull
    @Override
    public TipsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_step_item_tips, parent, false);
        return new TipsViewHolder(itemView);
    }

}
