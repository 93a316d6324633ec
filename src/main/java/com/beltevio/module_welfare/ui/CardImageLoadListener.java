/*
 * Replaces a failed card image with the bundled default card art, using the same center-crop and
 * rounded-corner transforms as the adapter's normal load.
 */
package com.beltevio.module_welfare.ui;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.beltevio.module_welfare.R;

/**
 * A new instance is attached on each bind by CardListAdapter; it keeps the holder so that the
 * fallback image goes into the same background view.
 */
class CardImageLoadListener implements RequestListener<Drawable> {
    final CardListAdapter adapter;
    final CardListAdapter.CardViewHolder holder;

    CardImageLoadListener(CardListAdapter adapter, CardListAdapter.CardViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Posting to the view defers the fallback load until this callback has returned, because Glide
     * does not allow a new load into a target to start from inside a request listener callback.
     */
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // 加载失败时显示默认卡片背景
        holder.imageBackground.post(() ->
                GlideApp.with(adapter.context)
                        .load(R.mipmap.ic_card_little_def)
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(adapter.context.getResources().
                                getDimensionPixelOffset(R.dimen.card_list_radius))))
                        .into(holder.imageBackground));
        // Returning false lets Glide go on with its own failure handling for the original request.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false leaves Glide to put the loaded drawable into the target as usual.
        return false;
    }
}
