package com.provider.lib_provider.base;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 基础模块服务
 */
public interface BaseProvider extends IProvider {

    /**
     * Remove each listener with removeForegroundListener when its owner goes away.
     */
    void addForegroundListener(ForegroundListener foregroundListener);

    void removeForegroundListener(ForegroundListener foregroundListener);

    Intent createInstallIntent(String url, String name);

    Intent getFileIntent(String path, String type);

    Activity getActivity();

    Activity getPreviousActivity();

    Activity getMainActivity();

    int getAppStatus();

    boolean isAppInForeground();

    boolean isCurrentActivityBase();

    void setForceSplashAd(boolean forceSplashAd);
}
