/*
 * Ad touch listener bound to a BubbleRewardDialogActivity; its body only keeps that activity and
 * adds no behaviour of its own.
 */
package com.beltevio.module_step.widget;

import com.provider.lib_provider.common_ad.listener.AdTouchListener;

class BubbleRewardCallback implements AdTouchListener {

    final BubbleRewardDialogActivity activity;

    BubbleRewardCallback(BubbleRewardDialogActivity bubbleRewardDialogActivity) {
        this.activity = bubbleRewardDialogActivity;
    }
}
