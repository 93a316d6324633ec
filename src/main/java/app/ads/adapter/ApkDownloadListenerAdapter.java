/*
 * Forwards each download and install callback from a KsApkDownloadListener to the matching notify
 * method on an AdInfo, filling in values the callbacks do not provide.
 */
package app.ads.adapter;

import com.kwad.sdk.api.KsApkDownloadListener;

class ApkDownloadListenerAdapter implements KsApkDownloadListener {
    final AdInfo adapter;

    ApkDownloadListenerAdapter(AdInfo adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onIdle() {
        adapter.notifyOnIdel();
    }

    @Override
    public void onDownloadStarted() {
        adapter.notifyOnDownloadStarted();
    }

    @Override
    public void onProgressUpdate(int percent) {
        // This callback gives no byte counts, so -1 fills both, and the percent is passed through
        // unchanged.
        adapter.notifyOnProgressUpdate(-1L, -1L, percent, 2);
    }

    @Override
    public void onPaused(int percent) {
        // The paused percent is dropped: the call gets -1 for both counts and null for the other
        // arguments.
        adapter.notifyOnDownloadPause(-1L, -1L, null, null);
    }

    @Override
    public void onDownloadFinished() {
        adapter.notifyOnDownloadFinished(-1L, null, null);
    }

    @Override
    public void onDownloadFailed() {
        adapter.notifyOnDownloadFailed(-1L, -1L, null, null);
    }

    @Override
    public void onInstalled() {
        adapter.notifyOnInstalled(null, null);
    }
}
