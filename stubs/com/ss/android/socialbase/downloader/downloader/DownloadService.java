// Stand-in for the Pangle download library (com.ss.android.socialbase.downloader), not served by Maven Central: the download service the tree's IndependentProcessDownloadService extends; it downloads nothing.
package com.ss.android.socialbase.downloader.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {
    /** The handler of this service's binding, set by subclasses in onCreate. */
    protected DownloadServiceHolder serviceHolder;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return serviceHolder == null ? null : serviceHolder.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
