package com.ralrobex.lib_common.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止滚动、可查询是否正在滚动的 NestedScrollView
 */
public class CustomNestedScrollView extends NestedScrollView {

    private boolean scrollable = true;
    private boolean scrolling;
    /**
     * This runs 100 ms after the last scroll change to mark scrolling as finished.
     */
    private final Runnable scrollStopCheck = () -> scrolling = false;

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public boolean isScrolling() {
        return scrolling;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        scrolling = true;
        // Each scroll change restarts the 100 ms wait.
        removeCallbacks(scrollStopCheck);
        postDelayed(scrollStopCheck, 100);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is disabled, touches are neither intercepted nor consumed, so children
        // and ancestors still receive them.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
