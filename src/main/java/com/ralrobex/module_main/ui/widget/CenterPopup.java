package com.ralrobex.module_main.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.module_main.R;

/**
 * 红包引导：盖在激励视频页面中间的提示（不拦截点击）
 */
public class CenterPopup extends AttachedPopupWindow {

    private final Context context;

    public CenterPopup(Context context) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        initView();
    }

    private void initView() {
        setTouchable(false);
        setOutsideTouchable(false);
        setFocusable(false);
        View contentView = View.inflate(context, R.layout.module_main_pop_window_center, null);
        setContentView(contentView);
    }
}
