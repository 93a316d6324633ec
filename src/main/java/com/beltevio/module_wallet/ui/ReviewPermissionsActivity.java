/*
 * Lists permission rows and routes each one toward the system permission settings. The GPS row
 * appears only when start was given hasGps true. The GPS and storage rows first explain themselves
 * in a confirm dialog whose confirm button opens settings, while the other row opens settings
 * directly. openPermissionSettings uses the MIUI permission editor on Xiaomi devices and the
 * standard app details screen everywhere else.
 */
package com.beltevio.module_wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.beltevio.module_wallet.R;

import java.util.List;

public class ReviewPermissionsActivity extends BaseActivity {

    /**
     * Unlike FullProgressDialogActivity.start, there is no null check, so context must be
     * non-null.
     */
    public static void start(Context context, boolean hasGps) {
        Intent intent = new Intent(context, ReviewPermissionsActivity.class);
        intent.putExtra("hasGps", hasGps);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_wallet_activity_review_permissions;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.lib_base_permissions));
        // A missing extra defaults to false, which hides the GPS row.
        boolean hasGps = getIntent().getBooleanExtra("hasGps", false);

        ConstraintLayout clGps = findViewById(R.id.cl_gps);
        ConstraintLayout clStorage = findViewById(R.id.cl_storage);
        ConstraintLayout clOther = findViewById(R.id.cl_other);

        clGps.setVisibility(hasGps ? View.VISIBLE : View.GONE);
        clGps.setOnClickListener(v -> {
            showPermissionDialog(getString(R.string.module_wallet_permissions_gps), getString(R.string.module_wallet_permissions_gps_tips));
        });
        clStorage.setOnClickListener(v -> {
            showPermissionDialog(getString(R.string.module_wallet_permissions_storage), getString(R.string.module_wallet_permissions_storage_tips));
        });
        clOther.setOnClickListener(v -> {
            openPermissionSettings();
        });
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    private void showPermissionDialog(String title, String content) {
        ConfirmDialog.create(this)
            .setDialogTitle(title)
            .setContent(content)
            .setCancelButtonText(getString(R.string.cancel))
            .setConfirmButtonText(getString(R.string.go_setting))
            .setConfirmClickListener(v -> openPermissionSettings())
            .show();
    }

    private void openPermissionSettings() {
        // 打开权限设置页面
        if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) { // 判断是否为小米系统
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            // The editor learns which app to show from the "extra_pkgname" extra.
            intent.putExtra("extra_pkgname", getPackageName());
            startActivity(intent);
            // Returning here keeps the generic settings screen from opening as well.
            return;
        }
        Intent intent = new Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", getPackageName(), null));
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
