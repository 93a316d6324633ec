/*
 * Downloads a file from a URL in a background IntentService and shows its progress as a
 * notification. download picks a target folder, and startDownload packs url, path and name into an
 * intent. onHandleIntent then shows a toast, builds the notification and hands the transfer to
 * ApiHelper.downloadFile with a DownloadFileObserver. The static list and map, shared with that
 * observer, hold the URLs in progress and their last shown percentage, so a second request for the
 * same URL only shows a toast.
 */
package com.ralrobex.lib_report.service;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.ralrobex.lib_common.util.NetworkUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.lib_report.R;
import com.ralrobex.beltevio_api.a.WebUrls;
import com.ralrobex.beltevio_api.net.ApiHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadFileService extends IntentService {
    /**
     * Holds URLs with an active download; the observer removes its URL on success or failure.
     */
    public static final List<String> downloadingUrls = new ArrayList<>();
    /**
     * Last percentage shown for each URL, which the observer uses to skip updates that do not move
     * forward.
     */
    public static final Map<String, Integer> downloadProgress = new HashMap<>();
    NotificationManager notificationManager;
    NotificationCompat.Builder notificationBuilder;
    Notification notification;

    public DownloadFileService() {
        super("DownloadFileService");
    }

    public static void download(Context context, String url) {
        if (context != null) {
            // The file name is taken from the URL by WebUrls.getFileName.
            download(context, url, WebUrls.getFileName(url));
        }
    }

    public static void download(Context context, String url, String name) {
        if (context != null) {
            String path = context.getCacheDir().getAbsolutePath();

            // The app's external Downloads folder is used when external storage is mounted or is
            // not removable. If getExternalFilesDir returns null, the internal cache directory
            // chosen above stays.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (dir != null) {
                    path = dir.getAbsolutePath();
                }
            }
            startDownload(context, url, path, name);
        }
    }


    public static void startDownload(Context context, String url, String path, String name) {
        if (context != null) {
            Intent intent = new Intent(context, DownloadFileService.class);
            intent.putExtra("url", url);
            intent.putExtra("path", path);
            intent.putExtra("name", name);
            context.startService(intent);
        }
    }

    /**
     * 该下载地址是否正在下载
     */
    private boolean isDownloading(String url) {
        return downloadingUrls.contains(url);

    }

    private void checkNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            boolean isOpen = NetworkUtil.isNotificationEnabled(context);
            if (!isOpen) {
                // Toasts must be shown from the main thread, while this code runs on the
                // IntentService worker thread.
                new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showToast(getString(R.string.open_notification)));

            }
        }

    }


    private void initNotification() {
        checkNotificationEnabled(getApplicationContext());
        String id = "download";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8 and later a notification needs a channel; the builder below uses the
            // same id "download".
            createNotificationChannel2(id, getString(R.string.download_prompt), NotificationManager.IMPORTANCE_LOW);
        }
        notificationManager = (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(getApplication(), id);
        // Starts at 0 of 100 with auto-cancel off. The observer later sets the percentage, the
        // final text, and auto-cancel on success.
        notificationBuilder.setContentTitle(getString(R.string.downloading_)).setSmallIcon(R.mipmap.ic_launcher).setDefaults(Notification.DEFAULT_LIGHTS).setPriority(Notification.PRIORITY_MAX).setAutoCancel(false).setContentText(getString(R.string.download_progress) + "0%").setProgress(100, 0, false);
        notification = notificationBuilder.build();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        String path = intent.getStringExtra("path");
        String name = intent.getStringExtra("name");

        Handler handler = new Handler(Looper.getMainLooper());
        // 该下载地址正在下载就直接提示正在下载
        if (isDownloading(url)) {
            handler.post(() -> ToastUtils.showToast(getString(R.string.downloading)));
            return;
        }
        handler.post(() -> ToastUtils.showToast(getString(R.string.download_start)));
        initNotification();

        ApiHelper.downloadFile(url, path, name, new DownloadFileObserver(DownloadFileService.this, url));
        // Marks the URL as in progress, so a repeat intent for it returns early above.
        downloadingUrls.add(url);
    }




    @TargetApi(26)
    private void createNotificationChannel2(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }


}
