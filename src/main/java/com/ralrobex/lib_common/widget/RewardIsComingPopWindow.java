package com.ralrobex.lib_common.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralrobex.lib_common.R;

/**
 * "奖励正在赶来" 提示气泡
 */
public class RewardIsComingPopWindow extends PopupWindow {

    public RewardIsComingPopWindow(Context context) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The window is neither touchable nor focusable, so touches pass to the window underneath.
        setTouchable(false);
        setOutsideTouchable(false);
        setFocusable(false);
        View contentView = View.inflate(context, R.layout.module_luck_draw_pop_window_reward_is_coming, null);
        // An unspecified measure gives the content size before showing, which is needed for
        // positioning.
        contentView.measure(0, 0);
        setContentView(contentView);
    }

    public static PopupWindow create(Context context) {
        return new RewardIsComingPopWindow(context);
    }
}
