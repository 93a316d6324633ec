/*
 * Adapts the SDK's unified interstitial callbacks to an InterstitialAd. Load-phase events (ad
 * received, video cached, no ad) go straight to that object. Exposure, click and close go to its
 * listener field, but only if one is set. Each handled event is logged through AdLog before it is
 * passed on.
 */
package app.ad.listener;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

class InterstitialListener implements UnifiedInterstitialADListener {
    /**
     * The ad every callback reports to; it is set once at construction.
     */
    final InterstitialAd interstitial;

    InterstitialListener(InterstitialAd interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void onADReceive() {
        AdLog.log("adn onADReceive");
        interstitial.onAdReceive();
    }

    @Override
    public void onVideoCached() {
        AdLog.log("adn onVideoCached");
        interstitial.onVideoCached();
    }

    @Override
    public void onNoAD(AdError adError) {
        AdLog.log("adnOnError adError = " + adError);
        // A no-ad result is reported as an error, with the SDK's AdError passed unchanged.
        interstitial.onError(adError);
    }

    @Override
    public void onADOpened() {

    }

    @Override
    public void onADExposure() {
        AdLog.log("onADExposure");
        // The listener field may be null, so exposure, click and close are dropped when no
        // listener is set.
        if (interstitial.listener != null) {
            interstitial.listener.exposed();
        }
    }

    @Override
    public void onADClicked() {
        AdLog.log("onADClicked");
        if (interstitial.listener != null) {
            interstitial.listener.clicked();
        }
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADClosed() {
        AdLog.log("onADClose");
        if (interstitial.listener != null) {
            interstitial.listener.closed();
        }
    }

    @Override
    public void onRenderSuccess() {

    }

    @Override
    public void onRenderFail() {

    }
}
