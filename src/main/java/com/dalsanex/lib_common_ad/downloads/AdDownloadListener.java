/*
 * Adapts the download callbacks of the ad SDK into report events, attaching the ad's scene,
 * platform, type, ad id and video id to each one. Every callback builds a map event and hands it
 * to the report service. Progress is throttled to one report per second, and finished and
 * installed are reported at most once per listener. Failed and paused are reported on each call.
 */
package com.dalsanex.lib_common_ad.downloads;

import android.os.SystemClock;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdDownloadListener implements TTAppDownloadListener {

    /**
     * Read directly by the download event classes in this package, which copy these five values
     * into every report.
     */
    String sceneId;
    String platform;
    String adType;
    String adId;
    String videoId;

    //下载进度最多每1000毫秒上报一次
    private long lastProgressTime = 0;
    //防止事件重复
    private final AtomicBoolean finished = new AtomicBoolean(false);
    private final AtomicBoolean installed = new AtomicBoolean(false);

    public AdDownloadListener(String sceneId, String platform, String adType, String adId, String videoId) {
        this.sceneId = sceneId;
        this.platform = platform;
        this.adType = adType;
        this.adId = adId;
        this.videoId = videoId;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // With updates at 5000, 5400 and 6100 ms of elapsed realtime, the first is reported, 5400
        // is dropped because only 400 ms passed, and 6100 is reported after 1100 ms.
        if (SystemClock.elapsedRealtime() - lastProgressTime >= 1000) {
            lastProgressTime = SystemClock.elapsedRealtime();
            ServiceLocator.getReportServiceProvider().report(new DownloadProgressEvent(this, totalBytes, currBytes, fileName, appName));
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        ServiceLocator.getReportServiceProvider().report(new DownloadFailedEvent(this, totalBytes, currBytes, fileName, appName));
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        // The flag is never reset, so a repeated finish callback on the same listener is ignored.
        if (finished.compareAndSet(false, true)) {
            ServiceLocator.getReportServiceProvider().report(new DownloadFinishedEvent(this, totalBytes, fileName, appName));
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        ServiceLocator.getReportServiceProvider().report(new DownloadPausedEvent(this, totalBytes, currBytes, fileName, appName));
    }

    @Override
    public void onIdle() {
        LogUtil.debug(" tt download onIdle");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (installed.compareAndSet(false, true)) {
            ServiceLocator.getReportServiceProvider().report(new DownloadInstalledEvent(this, fileName, appName));
        }
    }
}
