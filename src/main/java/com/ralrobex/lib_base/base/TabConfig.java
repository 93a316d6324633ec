package com.ralrobex.lib_base.base;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * 首页底部 tab 的配置：标题、图标和背景资源（MainActivity 按 fragment 的 path 查表）
 */
public class TabConfig {

    private final int titleRes;
    private final int iconRes;
    private final int backgroundRes;

    /**
     * Immutable holder of resource ids. Values are not checked, so a 0 id reaches the caller
     * unchanged.
     */
    public TabConfig(@StringRes int titleRes, @DrawableRes int iconRes, @DrawableRes int backgroundRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.backgroundRes = backgroundRes;
    }

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    @DrawableRes
    public int getBackgroundRes() {
        return backgroundRes;
    }
}
