package com.ralrobex.lib_base.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Window;

import com.ralrobex.lib_common.route.ServiceLocator;
import com.provider.lib_provider.report.ReportServiceProvider;

/**
 * 弹窗基类（DialogFragment）
 * <p>
 * 无标题、窗口背景透明（尺寸、位置、能否取消由子类在 onStart 中设置）；
 * 首次显示时上报页面（{@link #getPath()} + {@link #getRUrl()}），每次离开时上报停留时长；
 * {@link #show(FragmentManager, String)} 在页面状态已保存后也不会崩溃。
 */
public class BaseDialog extends DialogFragment {

    protected static final String RURL_KEY = "rurl";

    private long resumeTimeMillis = -1;
    /**
     * Makes sure the page view is reported once per dialog instance, even when it is resumed
     * several times.
     */
    private boolean pageReported;

    /**
     * @return 弹窗标识（埋点 path），为空时不上报
     */
    protected String getPath() {
        return "";
    }

    /**
     * 获取公共的url地址（来源页面，arguments 中的 rurl）
     */
    protected String getRUrl() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString(RURL_KEY);
        }
        return "";
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestWindowFeature must come before the content is set; onCreateDialog runs before
        // DialogFragment sets its view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background removes the default dialog frame, so only the
            // layout's own shape shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing an instance that is already added would throw, so repeated calls are ignored, as
        // is a null manager.
        if (manager == null || isAdded()) {
            return;
        }
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // onSaveInstanceState 之后不能 commit，改用 commitAllowingStateLoss
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            // With state loss allowed, the dialog may not come back if the activity is recreated.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer restarts on every resume, so each stretch of visibility is reported
        // separately.
        resumeTimeMillis = SystemClock.elapsedRealtime();
        if (!pageReported) {
            pageReported = true;
            reportPageView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        reportStayTime();
    }

    // 页面上报
    private void reportPageView() {
        String path = getPath();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        ReportServiceProvider reportServiceProvider = ServiceLocator.getReportServiceProvider();
        if (reportServiceProvider != null) {
            reportServiceProvider.reportPage(path, getRUrl());
        }
    }

    // 上报停留时间
    private void reportStayTime() {
        if (resumeTimeMillis < 0 || TextUtils.isEmpty(getPath())) {
            return;
        }
        // Whole seconds, truncated as in BaseActivity: 2700 ms becomes 2.
        long stayTime = (SystemClock.elapsedRealtime() - resumeTimeMillis) / 1000;
        resumeTimeMillis = -1;
        ReportServiceProvider reportServiceProvider = ServiceLocator.getReportServiceProvider();
        if (reportServiceProvider != null) {
            reportServiceProvider.report(new ExitAppEvent(this, stayTime));
        }
    }
}
