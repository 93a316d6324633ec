/*
 * Passes the ad SDK's native ad exposure and click events to a NativeAdSink, logging each one
 * through AdLog first.
 */
package app.ad.listener;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

class NativeAdListener implements NativeADEventListener {
    final NativeAdSink sink;
    NativeAdListener( NativeAdSink sink) {
        this.sink=sink;
    }
    @Override
    public void onADExposed() {
        AdLog.log("onADExposed");
        sink.onExposed();
    }

    @Override
    public void onADClicked() {
        AdLog.log("onADClicked");
        sink.onClicked();
    }

    /**
     * Ad errors and status changes are neither logged nor passed on to the sink here.
     */
    @Override
    public void onADError(AdError adError) {

    }

    @Override
    public void onADStatusChanged() {

    }
}
