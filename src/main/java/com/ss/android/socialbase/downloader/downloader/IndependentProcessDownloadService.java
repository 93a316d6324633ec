package com.ss.android.socialbase.downloader.downloader;

import java.lang.ref.WeakReference;

public class IndependentProcessDownloadService extends DownloadService {

    @Override
    public void onCreate() {
        super.onCreate();
        ProcessServiceManager.register(this);
        // Fall back to the default binder when none has been registered yet
        if (ProcessServiceManager.getService() == null) {
            ProcessServiceManager.register(new DefaultServiceBinder());
        }
        serviceHolder = ProcessServiceManager.getHolder();
        // The holder gets only a weak reference, so it alone cannot keep this service from being
        // garbage collected.
        serviceHolder.register(new WeakReference<>(this));
    }

}
