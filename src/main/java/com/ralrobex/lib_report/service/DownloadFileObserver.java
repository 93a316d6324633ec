/*
 * Drives the download notification for one URL and clears that URL's entries in
 * DownloadFileService's shared static list and progress map when the download ends. It writes into
 * the service's notificationBuilder, notification and notificationManager fields, so the service
 * must run initNotification before this observer receives events. On success it attaches an intent
 * that opens the file and, for APK URLs, starts installation; on failure it only updates the text.
 */
package com.ralrobex.lib_report.service;

import android.app.PendingIntent;

import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.ApkInstaller;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_report.R;
import com.ralrobex.beltevio_api.a.WebUrls;
import com.ralrobex.beltevio_api.net.FileDownLoadObserver;
import com.provider.lib_provider.base.BaseProvider;

import java.io.File;
import java.util.Random;

class DownloadFileObserver extends FileDownLoadObserver<File> {
    DownloadFileObserver(DownloadFileService mService, String mUrl) {
        super();
        this.service = mService;
        this.url = mUrl;

    }

    final DownloadFileService service;
    final String url;

    /**
     * Random id fixed for each observer; every update for this download reuses it, so each update
     * replaces the same notification instead of adding a new one.
     */
    private int notificationId = new Random().nextInt();

    @Override
    public void onDownLoadSuccess(File file) {
        LogUtil.info("DownloadFileService onDownLoadSuccess");
        // Removing the URL lets a later request for the same address start a fresh download
        // instead of showing the already-downloading toast.
        DownloadFileService.downloadingUrls.remove(url);
        DownloadFileService.downloadProgress.remove(url);
        service.notificationBuilder.setProgress(100, 100, false);
        service.notificationBuilder.setContentTitle(service.getString(R.string.download_success));
        service.notificationBuilder.setContentText(service.getString(R.string.download_success));
        service.notificationBuilder.setAutoCancel(true);
        BaseProvider baseProvider = ServiceLocator.getBaseProvider();
        String type = "";
        // The empty type is passed to the base provider's getFileIntent. FLAG_CANCEL_CURRENT
        // replaces any pending intent with request code 0 that an earlier download created.
        PendingIntent pendingIntent = PendingIntent.getActivity(service.getApplicationContext(), 0, baseProvider.getFileIntent(file.toString(), type), PendingIntent.FLAG_CANCEL_CURRENT);

        service.notificationBuilder.setContentIntent(pendingIntent);
        service.notification = service.notificationBuilder.build();
        service.notificationManager.notify(notificationId, service.notification);
        if (WebUrls.isApkUrl(file.toString())) {
            ApkInstaller.install(file, service.getApplicationContext());
        }
    }

    @Override
    public void onDownLoadFail(Throwable throwable) {
        LogUtil.info("DownloadFileService onDownLoadFail throwable " + throwable.getMessage());
        DownloadFileService.downloadingUrls.remove(url);
        DownloadFileService.downloadProgress.remove(url);
        service.notificationBuilder.setContentText(service.getString(R.string.download_failed_));
        service.notification = service.notificationBuilder.build();
        service.notificationManager.notify(notificationId, service.notification);
        LogUtil.info("DownloadFileService onDownLoadFail notify ");

    }

    @Override
    public void onProgress(int progress, long total) {
        LogUtil.info("DownloadFileService onProgress progress " + progress + " total " + total);

        // Only forward progress updates the notification, which limits notify calls. For example,
        // with 40 stored, a repeated 40 is skipped and 41 redraws. The first event for a URL
        // always passes because no entry exists yet.
        if (!DownloadFileService.downloadProgress.containsKey(url) || progress > DownloadFileService.downloadProgress.get(url)) {
            service.notificationBuilder.setProgress(100, progress, false);
            service.notificationBuilder.setContentText(service.getString(R.string.download_progress) + progress + "%");
            service.notification = service.notificationBuilder.build();
            service.notificationManager.notify(notificationId, service.notification);
            DownloadFileService.downloadProgress.put(url, progress);
        }

    }
}
