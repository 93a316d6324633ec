package com.provider.lib_provider.magnifier;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 放大镜服务
 */
public interface IMagnifierProvider extends IProvider {

    /**
     * Needs an Activity rather than a plain Context.
     */
    void showFontGuide(Activity activity);
}
