/*
 * Screen that installs an APK and then closes itself. createIntent packs the file path into the
 * intent, and initView reads it back, passes the file to ApkInstaller, then finishes.
 */
package com.ralrobex.lib_base.base;

import android.content.Context;
import android.content.Intent;

import com.ralrobex.lib_common.util.ApkInstaller;

import java.io.File;
import java.util.List;

/**
 * apk 安装界面
 */
public class InstallApkActivity extends BaseActivity {

    public static Intent createIntent(Context context, String apkFile,
                                      String rurl) {
        Intent intent = new Intent(context, InstallApkActivity.class);
        intent.putExtra("apkFile", apkFile);
        intent.putExtra("rurl", rurl);
        return intent;
    }

    @Override
    protected void initView() {
        // Precondition: the intent must carry apkFile, because new File rejects a null path.
        String apkFile = getIntent().getStringExtra("apkFile");
        ApkInstaller.install(new File(apkFile), this);
        // Finishes right after handing off the install, so this screen never remains as a visible
        // page.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return android.R.layout.test_list_item;
    }

    @Override
    protected List initPresenter() {
        return null;
    }
}
