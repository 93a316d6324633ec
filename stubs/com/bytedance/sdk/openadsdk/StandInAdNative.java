// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: the ad loader; a load answers a blank ad, or the error a test set in StandInAds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

final class StandInAdNative implements TTAdNative {
    private final Context context;

    StandInAdNative(Context context) {
        this.context = context;
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
        final CSJAdError error = StandInAds.beginLoad();
        if (listener == null) {
            return;
        }
        if (error != null) {
            StandInAds.post(() -> listener.onSplashLoadFail(error));
            return;
        }
        final StandInSplashAd ad = new StandInSplashAd(adSlot);
        StandInAds.post(() -> {
            // render success is queued first, so it comes before a show the load callback starts
            StandInAds.post(() -> listener.onSplashRenderSuccess(ad));
            listener.onSplashLoadSuccess(ad);
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        final CSJAdError error = StandInAds.beginLoad();
        if (listener == null) {
            return;
        }
        if (error != null) {
            StandInAds.post(() -> listener.onError(error.getCode(), error.getMsg()));
            return;
        }
        final StandInRewardVideoAd ad = new StandInRewardVideoAd(adSlot);
        StandInAds.post(() -> {
            // cached is queued first, so it comes before a show the load callback starts
            StandInAds.post(() -> {
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            });
            listener.onRewardVideoAdLoad(ad);
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        final CSJAdError error = StandInAds.beginLoad();
        if (listener == null) {
            return;
        }
        if (error != null) {
            StandInAds.post(() -> listener.onError(error.getCode(), error.getMsg()));
            return;
        }
        final StandInFullScreenVideoAd ad = new StandInFullScreenVideoAd(adSlot);
        StandInAds.post(() -> {
            // cached is queued first, so it comes before a show the load callback starts
            StandInAds.post(() -> {
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            });
            listener.onFullScreenVideoAdLoad(ad);
        });
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, final FeedAdListener listener) {
        final CSJAdError error = StandInAds.beginLoad();
        if (listener == null) {
            return;
        }
        if (error != null) {
            StandInAds.post(() -> listener.onError(error.getCode(), error.getMsg()));
            return;
        }
        final List<TTFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < count(adSlot); i++) {
            ads.add(new StandInFeedAd(context, adSlot));
        }
        StandInAds.post(() -> listener.onFeedAdLoad(ads));
    }

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, final NativeExpressAdListener listener) {
        final CSJAdError error = StandInAds.beginLoad();
        if (listener == null) {
            return;
        }
        if (error != null) {
            StandInAds.post(() -> listener.onError(error.getCode(), error.getMsg()));
            return;
        }
        final List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < count(adSlot); i++) {
            ads.add(new StandInExpressAd(context, adSlot));
        }
        StandInAds.post(() -> listener.onNativeExpressAdLoad(ads));
    }

    /**
     * Banner and interstitial loads give the same blank express ad as a native express load, where
     * the real SDK loads those kinds separately.
     */
    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadNativeExpressAd(adSlot, listener);
    }

    @Override
    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadNativeExpressAd(adSlot, listener);
    }

    private static int count(AdSlot adSlot) {
        return adSlot == null ? 1 : Math.max(1, adSlot.getAdCount());
    }
}
