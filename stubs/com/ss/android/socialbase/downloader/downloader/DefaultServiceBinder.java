// Stand-in for the Pangle download library (com.ss.android.socialbase.downloader), not served by Maven Central: the default binding of a download service: a plain Binder that serves nothing.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.lang.ref.WeakReference;

public class DefaultServiceBinder extends Binder implements DownloadServiceHolder {
    private volatile WeakReference<DownloadService> service;

    @Override
    public void register(WeakReference<DownloadService> service) {
        this.service = service;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this;
    }
}
