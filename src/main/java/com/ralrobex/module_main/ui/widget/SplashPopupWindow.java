package com.ralrobex.module_main.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.module_main.R;

/**
 * 新人提现加载页顶部的提示
 */
public class SplashPopupWindow extends AttachedPopupWindow {

    private final Context context;

    public SplashPopupWindow(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        initView();
    }

    private void initView() {
        setTouchable(false);
        setOutsideTouchable(false);
        setFocusable(false);
        View contentView = View.inflate(context, R.layout.module_main_pop_window_splash, null);
        setContentView(contentView);
    }
}
