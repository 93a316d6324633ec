package com.ralrobex.module_main.ui.widget;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 随所在页面关闭的 PopupWindow：显示所依附的 view 离开窗口（页面关闭）时自动 dismiss，不留下泄漏的窗口
 */
class AttachedPopupWindow extends PopupWindow {

    AttachedPopupWindow(int width, int height) {
        super(width, height);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        parent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }
}
