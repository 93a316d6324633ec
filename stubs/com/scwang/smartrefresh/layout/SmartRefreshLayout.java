// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), not served by Maven Central: the pull-to-refresh layout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.g.d_2;

/**
 * A FrameLayout holding the content, without a pull gesture or header: {@link #autoRefresh()} starts a
 * refresh (when refresh is enabled and none is running) and calls the listener; {@code c()} finishes it.
 * {@code t(enabled)} is setEnableRefresh, {@code a(listener)} setOnRefreshListener.
 */
public class SmartRefreshLayout extends FrameLayout implements j {
    private boolean enableRefresh = true;
    private boolean refreshing;
    private d_2 refreshListener;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setEnableRefresh. */
    public j t(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    /** setOnRefreshListener. */
    public j a(d_2 listener) {
        this.refreshListener = listener;
        return this;
    }

    /** finishRefresh. */
    @Override
    public j c() {
        refreshing = false;
        return this;
    }

    /** Starts a refresh and calls the listener; false when refresh is disabled or one is running. */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing) {
            return false;
        }
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.a(this);
        }
        return true;
    }
}
