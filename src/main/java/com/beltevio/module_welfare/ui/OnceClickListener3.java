/*
 * Forwards only the first click to the activity's handleCardClick. The flag flips atomically from
 * true to false, so every later click on this listener instance does nothing.
 */
package com.beltevio.module_welfare.ui;

import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p><b>说明：</b>只执行一次点击事件
 */
class OnceClickListener3 implements View.OnClickListener {
    final GuideScratchCardActivity3 activity;
    AtomicBoolean clicked;

    OnceClickListener3(GuideScratchCardActivity3 activity) {
        this.activity = activity;
        clicked = new AtomicBoolean(true);
    }

    @Override
    public void onClick(View v) {
        if(clicked.compareAndSet(true, false)) {
            activity.handleCardClick();
        }
    }
}
