/*
 * Forwards the SDK's native video playback callbacks to a NativeAd, logging each one it handles
 * through AdLog first. Start, pause, resume, completion, error and click are passed on. Init,
 * loading, ready, loaded and stop are received but trigger nothing.
 */
package app.ad.listener;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

class NativeVideoListener2 implements NativeADMediaListener {
    /**
     * Target of all forwarded events; there is no null check, so a null here would throw on the
     * first forwarded callback.
     */
    final NativeAd nativeAd;

    NativeVideoListener2(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onVideoInit() {

    }

    @Override
    public void onVideoLoading() {

    }

    @Override
    public void onVideoReady() {

    }

    @Override
    public void onVideoLoaded(int videoDuration) {

    }

    @Override
    public void onVideoStart() {
        AdLog.log("onVideoStart");
        nativeAd.onVideoStart();
    }

    @Override
    public void onVideoPause() {
        AdLog.log("onVideoPause");
        nativeAd.onVideoPause();
    }

    @Override
    public void onVideoResume() {
        AdLog.log("onVideoResume");
        nativeAd.onVideoResume();
    }

    @Override
    public void onVideoCompleted() {
        AdLog.log("onVideoCompleted");
        nativeAd.onVideoCompleted();
    }

    @Override
    public void onVideoError(AdError adError) {
        AdLog.log("onVideoError adError = " + adError);
        // The SDK's AdError is passed on as received, after being logged.
        nativeAd.onVideoError(adError);
    }

    @Override
    public void onVideoStop() {
    }

    @Override
    public void onVideoClicked() {
        AdLog.log("onVideoCompleted");
        nativeAd.onVideoClicked();
    }

}
