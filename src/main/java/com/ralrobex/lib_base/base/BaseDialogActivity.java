package com.ralrobex.lib_base.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 以弹窗形式展示的 activity 基类（奖励弹窗、WebView 弹层等）。
 * <p>
 * 生命周期、presenter、RxBus、埋点与 {@link BaseActivity} 相同；
 * 窗口背景透明并铺满屏幕（半透明效果由清单中的主题决定），打开/关闭不做切换动画。
 */
public abstract class BaseDialogActivity<P extends Presenter<MvpView>> extends BaseActivity<P> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Turns off the enter animation; finish turns off the exit animation the same way.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Set after super.onCreate has set the content. MATCH_PARENT makes a dialog-themed window
        // fill the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void finish() {
        super.finish();
        // Must come after super.finish so it applies to this close.
        overridePendingTransition(0, 0);
    }
}
