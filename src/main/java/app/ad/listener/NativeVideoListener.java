/*
 * Relays the SDK's native video playback callbacks to a NativeAdSink, logging each relayed event
 * through AdLog. Start, pause, resume, completion, click and error events are passed on, while
 * init, loading, loaded, ready and stop events are ignored.
 */
package app.ad.listener;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

class NativeVideoListener implements NativeADMediaListener {
    final NativeAdSink sink;
    NativeVideoListener(NativeAdSink sink) {
        this.sink=sink;
    }
    @Override
    public void onVideoStart() {
        AdLog.log("onVideoStart") ;
        sink.onVideoStart();
    }

    @Override
    public void onVideoPause() {
        AdLog.log("onVideoPause") ;
        sink.onVideoPause();
    }

    @Override
    public void onVideoResume() {
        AdLog.log("onVideoResume") ;
        sink.onVideoResume();
    }

    @Override
    public void onVideoCompleted() {
        AdLog.log("onVideoCompleted") ;
        sink.onVideoCompleted();
    }

    /**
     * A video click calls the same sink onClicked as NativeAdListener's ad click, so the sink
     * receives both kinds of click alike.
     */
    @Override
    public void onVideoClicked() {
        AdLog.log("onVideoClicked") ;
        sink.onClicked();
    }

    @Override
    public void onVideoError(AdError adError) {
        // String concatenation turns a null adError into the text null, so logging does not throw
        // on it.
        AdLog.log("onVideoError adError = "+adError);
        sink.onError(adError);

    }

    /**
     * The int argument is dropped unused.
     */
    @Override
    public void onVideoLoaded(int i) {

    }

    @Override
    public void onVideoReady() {

    }

    @Override
    public void onVideoLoading() {

    }

    @Override
    public void onVideoInit() {

    }

    @Override
    public void onVideoStop() {

    }
}
