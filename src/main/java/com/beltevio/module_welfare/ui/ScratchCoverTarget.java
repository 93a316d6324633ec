package com.beltevio.module_welfare.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.beltevio.module_welfare.ui.widget.ScratchView;

/**
 * 刮卡涂层图片加载完成后设置到刮卡控件，加载失败时用默认涂层
 */
class ScratchCoverTarget extends CustomTarget<Bitmap> {
    final ScratchView scratchView;

    ScratchCoverTarget(ScratchView scratchView) {
        this.scratchView = scratchView;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The loaded cover becomes the scratch layer.
        scratchView.setBitmap(resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // A failed load still calls setBitmap, with null. Per the class comment, the view then
        // uses its default cover.
        scratchView.setBitmap(null);
    }

    /**
     * Left empty; the view keeps whatever bitmap was last set.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
