/*
 * Adapts the banner SDK's callbacks to a BannerAd: each callback is logged, no-ad and receive
 * events go to the banner's own handlers, and the remaining events are passed to the banner's
 * listener when one is set.
 */
package app.ad.listener;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

class BannerAdListener implements UnifiedBannerADListener {
    final BannerAd banner;
    BannerAdListener(BannerAd banner){
        this.banner = banner;
    }
    @Override
    public void onNoAD(AdError adError) {
        AdLog.log("onNoAD adError = "+adError);
        banner.handleNoAd(adError);
    }

    @Override
    public void onADReceive() {
        AdLog.log("onADReceive");
        banner.onReceive();
    }

    @Override
    public void onADExposure() {
        AdLog.log("onADExposure ");
        // The listener is optional, so every forwarding callback checks it for null and otherwise
        // drops the event after logging.
        if (banner.listener != null) {
            banner.listener.onExposure();
        }
    }

    @Override
    public void onADClosed() {
        AdLog.log("onADClosed ");
        if (banner.listener != null) {
            banner.listener.onClosed();
        }
    }

    @Override
    public void onADClicked() {
        AdLog.log("onADClicked ");
        if (banner.listener != null) {
            banner.listener.onClicked();
        }
    }

    @Override
    public void onADLeftApplication() {
        AdLog.log("onADLeftApplication ");
        if (banner.listener != null) {
            banner.listener.onLeftApplication();
        }
    }
}
