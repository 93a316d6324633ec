/*
 * Ties the floating views to list scrolling. When the list comes to rest they are shown and their
 * animation resumes; any other scroll state, dragging or settling, hides them and pauses it.
 */
package com.beltevio.module_welfare.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

/**
 * 列表滚动监听器
 */
class WelfareScrollListener extends RecyclerView.OnScrollListener {
    final WelfareFragment fragment;

    WelfareScrollListener(WelfareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.showFloatingViews();
            fragment.resumeFloatingAnim();
        } else {
            fragment.hideFloatingViews();
            fragment.pauseFloatingAnim();
        }
    }
}
