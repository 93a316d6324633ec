/*
 * Runs a forced in-app update in a full-width dialog that ignores outside touches and the back
 * key. It downloads an APK from the url given to create, shows the percentage in its title and
 * progress bar, and on success launches the package installer, dismisses itself and finishes all
 * activities. onViewCreated reads the url, checks storage, picks the download directory and starts
 * the first download. A failed download shows a retry label that reports an event and starts the
 * download again. Each download callback that touches the UI posts its changes through tvTitle and
 * returns early once the dialog has no context.
 */
package com.ralrobex.lib_base.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.ApkInstaller;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.a.WebUrls;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import java.io.File;
import java.util.HashMap;

public class UpdateDialog extends BaseDialog {

    private TextView tvTitle;
    private TextView tvRetry;
    private ProgressBar pbProgressBar;

    private String url;

    private File filePath;

    /**
     * The url travels in the fragment arguments, so it is still there when onViewCreated reads it
     * after the dialog is recreated.
     */
    public static UpdateDialog create(String url) {
        UpdateDialog dialog = new UpdateDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_update, container, false);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCanceledOnTouchOutside(false);
            // swallow the back key so the update cannot be dismissed
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);

            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Stretches the dialog window to the screen width; this is applied before
            // super.onStart shows the dialog.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        url = getArguments().getString("url");
        // Without a url or a context there is nothing to download, so the dialog closes at once.
        if (TextUtils.isEmpty(url) || getContext() == null) {
            dismiss();
            return;
        }
        tvTitle = view.findViewById(R.id.tv_title);
        tvRetry = view.findViewById(R.id.tv_retry);
        pbProgressBar = view.findViewById(R.id.pb_progressBar);

        // Retry reports an update_again event, hides itself and restarts the download into the
        // same filePath that is chosen below.
        tvRetry.setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new HashMap<String, String>() {{
                put("path", "origin");
                put("slot_id", "update_again");
            }});
            tvRetry.setVisibility(View.INVISIBLE);
            startDownload();
        });
        // A removable external card that is not mounted stops the update with a toast.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
            ToastUtils.showToast(getString(R.string.please_check_memory_card));
            dismiss();
            return;
        }
        if (getContext() == null)
            return;
        filePath = getFilePath();
        LogUtil.debug(" ------------- " + filePath);
        startDownload();
    }

    private File getFilePath() {
        File cacheDir;
        // Uses the app-specific external Downloads directory when storage is usable, and the
        // internal cache directory otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            cacheDir = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        } else {
            cacheDir = getContext().getCacheDir();
        }
        return cacheDir;
    }

    private void installApk(Context context, File apkPath) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri apkUri = ApkInstaller.getUriForFile(context, apkPath);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // On Android N and later, the installer is granted read access to the Uri that
        // ApkInstaller returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        context.startActivity(intent);
    }

    private void startDownload() {
        if (getContext() == null)
            return;
        // setPassIfAlreadyCompleted(false) downloads again even if a completed file already
        // exists, and progress callbacks come at most every 200 ms.
        DownloadTask task = new DownloadTask.Builder(url, filePath)
                .setFilename(WebUrls.getFileName(url))
                .setMinIntervalMillisCallbackProcess(200)
                .setPassIfAlreadyCompleted(false)
                .build();

        task.enqueue(new DownloadListener1() {
            @Override
            public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
                if (getContext() == null)
                    return;
                tvTitle.post(() -> tvTitle.setText(getString(R.string.updating)));
            }

            @Override
            public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                LogUtil.debug(" ----------- connected");
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                // Integer percent done: 3,000,000 of 12,000,000 bytes gives 25.
                long progress = currentOffset * 100 / totalLength;
                LogUtil.debug(" ----------- progress   " + progress);
                // The views may be gone after dismiss, so progress is dropped when there is no
                // context or title.
                if (getContext() == null || tvTitle == null)
                    return;
                tvTitle.post(() -> {
                    tvTitle.setText(getString(R.string.updating) + " " + progress + "%");
                    pbProgressBar.setProgress((int) progress);
                });
            }

            @Override
            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
                LogUtil.debug(" ----------- retry");
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause,
                    @NonNull Listener1Assist.Listener1Model model) {
                if (getContext() == null || tvTitle == null)
                    return;
                // On success the installer opens first, then the dialog closes and all activities
                // finish; any other end cause shows the failure text and the retry label.
                if (cause == EndCause.COMPLETED) {
                    LogUtil.debug(" ---------- 下载完成");
                    tvTitle.post(() -> {
                        installApk(getContext(), task.getFile());
                        dismiss();
                        BaseApplication.getInstance().finishAllActivities();
                    });
                } else {
                    LogUtil.debug(" ----------- 下载失败");
                    tvTitle.post(() -> {
                        tvTitle.setText(getString(R.string.download_failed));
                        tvRetry.setVisibility(View.VISIBLE);
                    });
                }
            }
        });
    }
}
