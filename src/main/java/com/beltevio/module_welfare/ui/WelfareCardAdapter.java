/*
 * Feeds the welfare home list. Each card's style string picks one of five layouts, and a bind
 * method fills that layout from the card info and loads images with Glide. Clicks from every
 * layout, including the nested little-card lists, go through dispatchItemClick, which reads the
 * outer position and child index that binding stored as view tags. A shared seconds counter starts
 * when cards are set, and only if a rank card is present. It lets a rebound rank card subtract the
 * time already elapsed. Timers are registered with the hosting BaseActivity, so the context must
 * be one.
 */
package com.beltevio.module_welfare.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.FormatUtils;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.DensityUtil;
import com.ralrobex.beltevio_api.bean.AppIndexBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.beltevio.module_welfare.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WelfareCardAdapter extends RecyclerView.Adapter {

    /**
     * View type codes. getItemViewType maps style strings "1" through "5" onto them in this order.
     */
    public static final int TYPE_CARD = 0;
    public static final int TYPE_LITTLE = 1;
    public static final int TYPE_MULTIPLE = 2;
    public static final int TYPE_AD = 3;
    public static final int TYPE_RANK = 4;

    private Context context;
    private List<AppIndexBean.CardInfo> cards;
    private OnItemClickListener clickListener;

    /**
     * Shared by every nested little-card RecyclerView, so their child holders can be reused across
     * rows.
     */
    private RecyclerView.RecycledViewPool viewPool;
    private String rankTitle;
    /**
     * Whole seconds since the current list was set. It is reset to zero by startCountdown and read
     * by bindRankCard.
     */
    private int elapsedSeconds = 0;
    /**
     * The ticker that increments elapsedSeconds. It is disposed and replaced whenever a new
     * non-null list is set.
     */
    private Disposable countdownDisposable;


    public WelfareCardAdapter(Context context, List<AppIndexBean.CardInfo> cards) {
        this.context = context;
        this.cards = cards;
        viewPool = new RecyclerView.RecycledViewPool();

        startCountdown(cards);

    }

    // Counts the seconds since the data was set, so rank countdowns stay correct when rebound
    private void startCountdown(List<AppIndexBean.CardInfo> cards) {
        // With a null list, any earlier ticker keeps running and elapsedSeconds keeps its value.
        if (cards == null) return;

        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // Resetting before any rank card binds means a rank card bound right after setCards counts
        // down from its full tips value.
        elapsedSeconds = 0;

        for (AppIndexBean.CardInfo card : cards) {
            // One ticker serves all rank cards, so the loop stops at the first style "5" card.
            // With no rank card, no ticker runs and elapsedSeconds stays 0.
            if ("5".equals(card.style)) {
                // The first tick arrives after one second, so the count equals the whole seconds
                // that have passed.
                countdownDisposable = Observable
                        .interval(1000, TimeUnit.MILLISECONDS)
                        .subscribe(tick -> elapsedSeconds++);
                ((BaseActivity) context).addDisposable(countdownDisposable);
                break;
            }

        }
    }

    /**
     * Swaps the list and restarts the counter. It does not notify the adapter, so the caller has
     * to refresh the list.
     */
    public void setCards(List<AppIndexBean.CardInfo> cards) {
        this.cards = cards;
        startCountdown(cards);
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (cards == null) return TYPE_CARD;
        if (position > cards.size()) return TYPE_CARD;
        // A card with a null style makes this switch throw NullPointerException, because a String
        // switch calls hashCode on its value.
        String style = cards.get(position).style;
        switch (style) {
            case "1":
                return TYPE_CARD;
            case "2":
                return TYPE_LITTLE;
            case "3":
                return TYPE_MULTIPLE;
            case "4":
                return TYPE_AD;
            case "5":
                return TYPE_RANK;
            default:
                // unknown styles use the ad layout
                return TYPE_AD;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Defaults the tags to the outer position with child index -1, so dispatchItemClick
        // reports a top-level click. Nested little-card clicks overwrite both tags just before
        // dispatching.
        holder.itemView.setTag(position);
        holder.itemView.setTag(R.id.child_position, -1);

        // The type is recomputed from the same position, so each cast matches the holder class
        // that onCreateViewHolder made for that type.
        int type = getItemViewType(position);
        LogUtil.debug(" -------------- bind position " + position);
        switch (type) {
            case TYPE_CARD:
                bindCardItem((CardHolder) holder, position);
                break;
            case TYPE_LITTLE:
                bindLittleCard((LittleCardHolder) holder, position);
                break;
            case TYPE_MULTIPLE:
                bindMultipleCard((CardHolder) holder, position);
                break;
            case TYPE_AD:
                bindAdCard((AdCardHolder) holder, position);
                break;
            case TYPE_RANK:
                bindRankCard((RankCardHolder) holder, position);
                break;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Stays null only for a view type outside the five codes, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_CARD:
                holder = new CardHolder(LayoutInflater.from(context).inflate(R.layout.item_welfare_card, viewGroup, false));
                // The listener reads the tags at click time, so it always reports the position
                // from the latest bind.
                holder.itemView.setOnClickListener(view -> dispatchItemClick(view));
                break;
            case TYPE_LITTLE:
                // Little-card rows get no row click listener. Their clicks come from the nested
                // CardListAdapter, wired in bindLittleCard.
                LittleCardHolder littleHolder = new LittleCardHolder(LayoutInflater.from(context).inflate(R.layout.item_welfare_card_little, viewGroup, false));
                holder = littleHolder;

                littleHolder.recyclerView.setRecycledViewPool(viewPool);
                // The nested adapter and spacing decoration are attached once per holder and
                // reused on every rebind. Adding the decoration in bind would stack extra spacing.
                littleHolder.recyclerView.setAdapter(new CardListAdapter(context));
                littleHolder.recyclerView.addItemDecoration(new CardListAdapter.CardItemSpacingDecoration());
                break;
            case TYPE_MULTIPLE:
                holder = new CardHolder(LayoutInflater.from(context).inflate(R.layout.item_welfare_card_multiple, viewGroup, false));
                holder.itemView.setOnClickListener(view -> dispatchItemClick(view));
                break;
            case TYPE_AD:
                holder = new AdCardHolder(LayoutInflater.from(context).inflate(R.layout.item_welfare_card_ad, viewGroup, false));
                holder.itemView.setOnClickListener(view -> dispatchItemClick(view));
                break;
            case TYPE_RANK:
                holder = new RankCardHolder(LayoutInflater.from(context).inflate(R.layout.item_welfare_card_rank, viewGroup, false));
                holder.itemView.setOnClickListener(view -> dispatchItemClick(view));
                break;
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Skips holders that no longer map to an adapter position, so the cards.get below never
        // sees NO_POSITION.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;

        AppIndexBean.CardInfo cardInfo = cards.get(holder.getAdapterPosition());
        if (holder instanceof AdCardHolder) {
            // Only ad-style cards are reported, once per attach, so a card scrolled out and back
            // in is reported again.
            ServiceLocator.getReportServiceProvider().report(new CardClickStats(this, cardInfo));
        }

    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        LogUtil.debug(" ---------------- view recycled " + holder);
        // Stops a recycled rank holder's timer so it no longer writes countdown text into a view
        // that will show another card.
        if (holder instanceof RankCardHolder) {
            if (((RankCardHolder) holder).countdown != null) {
                ((RankCardHolder) holder).countdown.dispose();
            }
        }
    }

    /**
     * Read only when a rank card binds, so rows already on screen keep the old title until they
     * are rebound.
     */
    public void setRankTitle(String rankTitle) {
        this.rankTitle = rankTitle;
    }

    private void bindCardItem(CardHolder holder, int position) {
        AppIndexBean.CardInfo cardInfo = cards.get(position);
        holder.desc.setText(cardInfo.name);

        holder.num.setText(FormatUtils.formatIntegerString(cardInfo.money));
        // "0" means unlocked. Any other value, including null, takes the locked branch, because
        // "0".equals(null) is false.
        if (!"0".equals(cardInfo.isLock)) {
            String tips;
            // Lock state "5" formats the lock count and progress. For example, unlockNum 2 and
            // lockNum 5 pass "5" and "2/5" to the string resource.
            if ("5".equals(cardInfo.isLock)) {
                tips = String.format(context.getString(R.string.unlock_after_scratching), String.valueOf(cardInfo.lockNum),
                        cardInfo.unlockNum + "/" + cardInfo.lockNum);
            } else {
                tips = cardInfo.tips;
            }

            // A stored style of "1" passes the tips through translateSpecialChars. When nothing is
            // stored, the default "0" leaves them as they are.
            String personalStyle = SpHelper.getString(context, "sp_scrap_style", "0");
            if ("1".equals(personalStyle)) {
                tips = FormatUtils.translateSpecialChars(tips);
            }
            holder.lockDesc.setText(tips);

            // Both branches set the text, the top background and the drawable, so a reused holder
            // keeps nothing from its previous card.
            holder.backgroundTop.setVisibility(View.VISIBLE);
            holder.lockDesc.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_lock), null, null, null);
        } else {
            holder.lockDesc.setText("");
            holder.backgroundTop.setVisibility(View.GONE);
            holder.lockDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Award type "1" shows the yuan label and the rmb icon. Any other value hides the label
        // and uses the token icon.
        if ("1".equals(cardInfo.awardType)) {
            holder.yuan.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.mipmap.ic_rmb);
        } else {
            holder.yuan.setVisibility(View.GONE);
            holder.icon.setImageResource(R.mipmap.ic_token);
        }

        // Glide applies CenterCrop before RoundedCorners, so the corners are cut on the cropped
        // image and line up with the view's edges.
        GlideApp.with(context)
                .load(cardInfo.img)
                .placeholder(R.mipmap.ic_card_def)
                .apply(
                    new RequestOptions()
                    .transforms(
                        new CenterCrop(),
                        new RoundedCorners(context.getResources().getDimensionPixelOffset(R.dimen.card_list_radius))
                    )
                )
                .into(holder.background);

    }

    private void bindMultipleCard(CardHolder holder, int position) {
        AppIndexBean.CardInfo cardInfo = cards.get(position);
        // Only the first block is shown, so blocks must be non-null and non-empty, or this line
        // throws. The text comes from the block, while the lock state comes from the outer card.
        AppIndexBean.CardInfo.Block block = cardInfo.blocks.get(0);
        holder.lockDesc.setText(block.tips);
        holder.desc.setText(block.name);
        holder.num.setText(FormatUtils.formatIntegerString(block.money));
        if (!"0".equals(cardInfo.isLock)) {
            holder.lockDesc.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_lock), null, null, null);
        } else {
            holder.lockDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        if ("1".equals(block.awardType)) {
            holder.yuan.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.mipmap.ic_rmb);
        } else {
            holder.yuan.setVisibility(View.GONE);
            holder.icon.setImageResource(R.mipmap.ic_token);
        }

        GlideApp.with(context)
                .load(block.img)
                .placeholder(R.mipmap.ic_card_def)
                .apply(new RequestOptions()
                        .transforms(
                                new CenterCrop(),
                                new RoundedCorners(context.getResources().getDimensionPixelOffset(R.dimen.card_list_radius))
                        )
                ).into(holder.background);
    }

    private void bindLittleCard(LittleCardHolder holder, int position) {
        RecyclerView.Adapter adapter = holder.recyclerView.getAdapter();
        if (adapter instanceof CardListAdapter) {
            CardListAdapter cardListAdapter = (CardListAdapter) adapter;
            AppIndexBean.CardInfo info = cards.get(position);
            // Passes the outer position along, so the nested adapter can hand it back as position1
            // in its click callback.
            cardListAdapter.setCards(info.blocks, position);
            // Replaced on every bind so the lambda captures this holder and the current row.
            cardListAdapter.setOnItemClickListener(((view, position1, index) -> {
                LogUtil.debug(" ----------- little click " + position1 + "  "+ index + " ------------- " + position);
                // Sets the tags right before dispatching. Tapping the second block of row 3, for
                // example, reaches the listener as (view, 3, 1).
                holder.itemView.setTag(position1);
                holder.itemView.setTag(R.id.child_position, index);

                dispatchItemClick(holder.itemView);
            }));
            // Refreshes the nested list once both its data and its listener have been swapped.
            adapter.notifyDataSetChanged();
        }
    }

    private void bindAdCard(AdCardHolder holder, int position) {
        AppIndexBean.CardInfo cardInfo = cards.get(position);
        // A null or empty name hides the label. Otherwise the label is made visible again, because
        // a reused holder may have hidden it.
        if (TextUtils.isEmpty(cardInfo.name)) {
            holder.desc.setVisibility(View.GONE);
        } else {
            holder.desc.setText(cardInfo.name);
            holder.desc.setVisibility(View.VISIBLE);
        }

        GlideApp.with(context)
                .load(cardInfo.img)
                .placeholder(R.mipmap.ic_card_def)
                .apply(new RequestOptions()
                        .transforms(
                                new CenterCrop(),
                                new RoundedCorners(context.getResources().getDimensionPixelOffset(R.dimen.card_list_radius))
                        )
                ).into(holder.background);
    }

    private void bindRankCard(RankCardHolder holder, int position) {
        LogUtil.debug(" -------- 初始化好运榜view ------- ");
        AppIndexBean.CardInfo cardInfo = cards.get(position);
        // If setRankTitle has not been called yet, String.format inserts the text "null".
        holder.rewardText.setText(String.format(context.getString(R.string.module_welfare_rank_reward), rankTitle));

        int countdownSec = 0;
        try {
            // The tips field holds the remaining seconds. Null or non-numeric tips are caught and
            // leave the countdown at 0.
            countdownSec = Integer.parseInt(cardInfo.tips);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Subtracts the seconds counted since the list was set. For example, tips 3600 with
        // elapsedSeconds 125 gives 3475. Negative results are clamped to 0 below.
        countdownSec -= elapsedSeconds;
        // A holder can be rebound without first being recycled, so the old timer is stopped here
        // to keep two timers from writing the same text.
        if (holder.countdown != null) {
            holder.countdown.dispose();
        }
        // A separate variable that is never reassigned, so the lambda can capture it. countdownSec
        // itself is reassigned and could not be captured.
        int countdown = countdownSec < 0 ? 0 : countdownSec;
        // Emits ticks 0 to countdown-1, the first one at once and then one per second, so the text
        // runs from countdown down to 1. With a countdown of 0 nothing is emitted and the text is
        // left as it was.
        holder.countdown = Observable
                .intervalRange(0, countdown, 0, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    holder.countdownText.setText(String.format(context.getString(R.string.this_settlement),
                            DensityUtil.formatTime(countdown - tick)));
                });

        ((BaseActivity) context).addDisposable(holder.countdown);

        // Crops the avatar to a circle, showing a default head image while it loads.
        GlideApp.with(context)
                .load(cardInfo.img)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.mipmap.ic_header_def)
                .into(holder.headImage);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void dispatchItemClick(View itemView) {
        if (clickListener != null) {
            // Both tags are boxed Integers set during binding. Unboxing a tag that was never set
            // would throw NullPointerException.
            clickListener.onItemClick(itemView, (int) itemView.getTag(), (int) itemView.getTag(R.id.child_position));
        }
    }

    /**
     * Adds a 30dp gap above the first item only. The pixel value is computed once for each
     * decoration instance, from the application context.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        int topOffset= DensityUtil.dp2px(AppHolder.getApplication(), 30.0F);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Other items keep the zero offsets set by the base implementation.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = topOffset;
            }
        }
    }

    /**
     * Shared by the card and multiple layouts, so both layouts are looked up for the same view
     * ids.
     */
    class CardHolder extends RecyclerView.ViewHolder {
        final ImageView background,
                icon,
                backgroundTop,
                backgroundBottom;

        final TextView num,
                yuan,
                desc,
                lockDesc;

        public CardHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.iv_background);
            icon = itemView.findViewById(R.id.ic_icon);
            num = itemView.findViewById(R.id.tv_num);
            yuan = itemView.findViewById(R.id.tv_yuan);
            desc = itemView.findViewById(R.id.tv_desc);
            lockDesc = itemView.findViewById(R.id.tv_lock_desc);
            backgroundTop = itemView.findViewById(R.id.iv_background_top);
            backgroundBottom = itemView.findViewById(R.id.iv_background_bottom);
        }
    }

    class LittleCardHolder extends RecyclerView.ViewHolder {
        final RecyclerView recyclerView;

        public LittleCardHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_card_little);
        }
    }

    class AdCardHolder extends RecyclerView.ViewHolder {
        final ImageView background;

        final TextView desc;

        public AdCardHolder(View itemView) {
            super(itemView);

            background = itemView.findViewById(R.id.iv_background);
            desc = itemView.findViewById(R.id.tv_desc);
        }
    }

    class RankCardHolder extends RecyclerView.ViewHolder {
        final ImageView headImage;

        final TextView countdownText;
        final TextView rewardText;

        /**
         * The holder's current rank timer. It is replaced on each bind and disposed when the
         * holder is recycled.
         */
        Disposable countdown;

        public RankCardHolder(View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.iv_head);
            countdownText = itemView.findViewById(R.id.tv_countdown);
            rewardText = itemView.findViewById(R.id.tv_rank_Reward);
        }
    }

    public interface OnItemClickListener {
        /**
         * pos is the outer row position. index is the tapped block inside a little-card row, or -1
         * for a top-level card.
         */
        void onItemClick(View itemView, int pos, int index);
    }
}
