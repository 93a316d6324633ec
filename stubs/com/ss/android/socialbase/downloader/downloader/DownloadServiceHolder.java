// Stand-in for the Pangle download library (com.ss.android.socialbase.downloader), not served by Maven Central: what a download service hands its binding to.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Intent;
import android.os.IBinder;

import java.lang.ref.WeakReference;

public interface DownloadServiceHolder {
    void register(WeakReference<DownloadService> service);

    IBinder onBind(Intent intent);
}
