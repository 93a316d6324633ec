/*
 * Shows one module's reward cards in a RecyclerView. setCards supplies the list and the outer
 * module index, and each bound row loads its image through Glide and picks a reward icon. A click
 * is passed to OnCardClickListener with both the outer index and the row index. Both indices
 * travel on the row view as tags written at bind time, so the click handler never looks up the
 * list. A spacing decoration and the view holder are nested types.
 */
package com.beltevio.module_welfare.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_common.util.DensityUtil;
import com.ralrobex.lib_common.util.FormatUtils;
import com.ralrobex.beltevio_api.bean.AppIndexBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.beltevio.module_welfare.R;

import java.util.List;

/**
 * 卡片列表adapter
 */
public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardViewHolder> {
    /**
     * May be null until setCards is called, in which case getItemCount reports 0.
     */
    private List<AppIndexBean.CardInfo.Block> cards;
    /**
     * 外层位置（具体的模块卡片集合），每次{@code setCards}设置。
     */
    private int parentPosition;
    private OnCardClickListener clickListener;
    Context context;

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }

    /**
     * Only stores the two values. Rows already on screen keep their old tags until they are bound
     * again, because each bind copies parentPosition into the row.
     */
    public void setCards(List<AppIndexBean.CardInfo.Block> cards, int parentPosition) {
        this.cards = cards;
        this.parentPosition = parentPosition;
    }

    public CardListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One click handler is set per created holder. It reads the positions from tags, so a
        // recycled holder reports the row it was last bound to.
        final CardViewHolder holder = new CardViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_card_little, parent, false));
        holder.itemView.setOnClickListener(this::handleItemClick);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        // The plain tag holds the inner row index and the R.id.parent_position tag holds the outer
        // index. handleItemClick unboxes both, so both must be set before any click arrives.
        holder.itemView.setTag(position);
        holder.itemView.setTag(R.id.parent_position, parentPosition);

        AppIndexBean.CardInfo.Block block = cards.get(position);
        holder.numText.setText(FormatUtils.formatIntegerString(block.money));
        // Only awardType "1" gets the RMB icon; any other value, including null, gets the token
        // icon.
        if ("1".equals(block.awardType)) {
            holder.icon.setImageResource(R.mipmap.ic_rmb);
        }  else {
            holder.icon.setImageResource(R.mipmap.ic_token);
        }
        // If this load fails, CardImageLoadListener swaps in the default card image.
        GlideApp.with(context)
                .load(block.img)
                .apply(new RequestOptions().transforms(new CenterCrop(),
                        new RoundedCorners(context.getResources().
                                getDimensionPixelOffset(R.dimen.card_list_radius))))
                .listener(new CardImageLoadListener(this, holder))
                .into(holder.imageBackground);
    }

    /**
     * Clicks are dropped while no listener is set.
     */
    private void handleItemClick(View view) {
        if(clickListener != null) {
            clickListener.onClick(view, (Integer) view.getTag(R.id.parent_position),
                    (Integer) view.getTag());
        }
    }

    /**
     * ------------------------------------------------------------------
     * listener
     * ------------------------------------------------------------------
     */
    public interface OnCardClickListener {
        void onClick(View view, int parentPosition, int position);
    }

    public void setOnItemClickListener(OnCardClickListener l) {
        this.clickListener = l;
    }

    /**
     * ------------------------------------------------------------------
     * item decoration
     * ------------------------------------------------------------------
     */
    public static class CardItemSpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * 10 dp is converted to pixels once per decoration instance, using the application
         * context.
         */
        int spacing = DensityUtil.dp2px(BaseApplication.getInstance(), 10.0F);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Even adapter positions get the spacing on the right and odd ones on the left, so two
            // neighbours end up 10 dp apart: position 0 gets right, position 1 gets left. A view
            // with no adapter position (-1) gives -1 % 2 == -1, so it falls into the left branch.
            int pos = parent.getChildAdapterPosition(view);
            if(pos % 2 == 0) {
                outRect.right = spacing;
            } else {
                outRect.left = spacing;
            }
        }
    }

    /**
     * ------------------------------------------------------------------
     * viewholder
     * ------------------------------------------------------------------
     */
    class CardViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageBackground, icon;
        final TextView numText, yuanText;

        /**
         * Looks up the row's views once, so binds don't repeat findViewById.
         */
        public CardViewHolder(View view) {
            super(view);
            imageBackground = view.findViewById(R.id.iv_background);
            icon = view.findViewById(R.id.ic_icon);
            numText = view.findViewById(R.id.tv_num);
            yuanText = view.findViewById(R.id.tv_yuan);
        }
    }
}
