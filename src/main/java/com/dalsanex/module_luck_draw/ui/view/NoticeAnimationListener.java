/*
 * Keeps the notice ticker looping: when a scroll ends, it moves the view's index on by one and
 * calls startScrolling again, which wraps the index.
 */
package com.dalsanex.module_luck_draw.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class NoticeAnimationListener extends AnimatorListenerAdapter {

    final NoticeView noticeView;

    NoticeAnimationListener(NoticeView view) {
        this.noticeView = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        noticeView.index++;
        noticeView.startScrolling();
    }
}
