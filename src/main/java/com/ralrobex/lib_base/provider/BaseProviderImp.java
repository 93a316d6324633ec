package com.ralrobex.lib_base.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.InstallApkActivity;
import com.ralrobex.lib_common.util.AppHolder;
import com.provider.lib_provider.base.BaseProvider;
import com.provider.lib_provider.base.ForegroundListener;

@Route(path = "/base/baseservice")
public class BaseProviderImp implements BaseProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void removeForegroundListener(ForegroundListener foregroundListener) {
        BaseApplication.getInstance().removeForegroundListener(foregroundListener);
    }

    @Override
    public Intent createInstallIntent(String url, String name) {
        return InstallApkActivity.createIntent(AppHolder.getApplication(), url, name);
    }


    @Override
    public Activity getActivity() {
        return BaseApplication.getInstance().getActivity();
    }

    @Override
    public int getAppStatus() {
        return BaseApplication.getInstance().getAppState();
    }

    @Override
    public boolean isAppInForeground() {
        return BaseApplication.isAppInForeground();
    }

    @Override
    public Activity getPreviousActivity() {
        return BaseApplication.getInstance().getPreviousActivity();
    }

    @Override
    public boolean isCurrentActivityBase() {
        return getActivity() instanceof BaseActivity;
    }

    @Override
    public void setForceSplashAd(boolean forceSplashAd) {
        BaseApplication.getInstance().setForceSplashAd(forceSplashAd);
    }

    @Override
    public void addForegroundListener(ForegroundListener foregroundListener) {
        BaseApplication.getInstance().addForegroundListener(foregroundListener);
    }
}
