package com.ralrobex.module_main.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.module_main.R;

/**
 * 红包引导：铺满激励视频页面的遮罩层（不拦截点击），与 {@link CenterPopup} 一起显示
 */
public class OverlayPopup extends AttachedPopupWindow {

    private final Context context;

    public OverlayPopup(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        initView();
    }

    /**
     * Not touchable or focusable, so taps fall through to the video page beneath. With clipping
     * off, the window may extend past the screen bounds.
     */
    private void initView() {
        setTouchable(false);
        setOutsideTouchable(false);
        setFocusable(false);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = View.inflate(context, R.layout.module_main_pop_window_overlay, null);
        setContentView(contentView);
    }
}
