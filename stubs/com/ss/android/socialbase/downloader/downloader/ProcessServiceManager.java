// Stand-in for the Pangle download library (com.ss.android.socialbase.downloader), not served by Maven Central: keeps the running download service and the holder of its binding.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

public final class ProcessServiceManager {
    private static volatile Context context;
    private static volatile DownloadServiceHolder holder;

    private ProcessServiceManager() {
    }

    public static void register(DownloadService service) {
        if (service != null) {
            Context app = service.getApplicationContext();
            context = app != null ? app : service;
        }
    }

    public static void register(DownloadServiceHolder serviceHolder) {
        holder = serviceHolder;
    }

    /** The registered binding holder, or null when none was registered. */
    public static DownloadServiceHolder getService() {
        return holder;
    }

    /** The registered binding holder, registering the default one when none was. */
    public static synchronized DownloadServiceHolder getHolder() {
        if (holder == null) {
            holder = new DefaultServiceBinder();
        }
        return holder;
    }

    public static Context getContext() {
        return context;
    }
}
