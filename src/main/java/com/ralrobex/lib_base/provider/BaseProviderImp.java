/*
 * Implements the BaseProvider service, registered as an ARouter route, so other modules can reach
 * base-module features without depending on its classes. Most methods forward to the
 * BaseApplication singleton, which holds the foreground listeners, the current, main and previous
 * activities, the app state and the forced splash ad flag. The remaining methods build Intents for
 * installing an APK or opening a local file. The class keeps no fields, so any instance behaves
 * the same.
 */
package com.ralrobex.lib_base.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.InstallApkActivity;
import com.ralrobex.lib_common.util.ApkInstaller;
import com.ralrobex.lib_common.util.AppHolder;
import com.provider.lib_provider.base.BaseProvider;
import com.provider.lib_provider.base.ForegroundListener;

import java.io.File;

@Route(path = "/base/baseservice")
public class BaseProviderImp implements BaseProvider {

    /**
     * Nothing is prepared here; each method does its work when it is called.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void removeForegroundListener(ForegroundListener foregroundListener) {
        BaseApplication.getInstance().removeForegroundListener(foregroundListener);
    }

    @Override
    public Intent createInstallIntent(String url, String name) {
        // Uses the application context from AppHolder, so callers do not have to supply one.
        return InstallApkActivity.createIntent(AppHolder.getApplication(), url, name);
    }


    @Override
    public Intent getFileIntent(String path, String type) {
        // When no MIME type is given, it is guessed from the path's extension. For example,
        // "/sdcard/a.pdf" gives "pdf" and then "application/pdf". An unknown extension leaves type
        // null.
        if (TextUtils.isEmpty(type)) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file is passed as a content URI built by ApkInstaller, not as a raw file path.
        intent.setDataAndType(ApkInstaller.getUriForFile(AppHolder.getApplication(), new File(path)), type);
        // NEW_TASK lets the intent start from a non-activity context, and the read grant lets the
        // receiving app open the URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    @Override
    public Activity getMainActivity() {
        return BaseApplication.getInstance().getMainActivity();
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
        // True only when the current activity extends BaseActivity; a null current activity gives
        // false.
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
