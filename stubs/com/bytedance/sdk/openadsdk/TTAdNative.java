// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: the ad loader and its load listeners.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {

    interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        @Deprecated
        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        @Deprecated
        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /** Answers onSplashLoadSuccess then onSplashRenderSuccess, or onSplashLoadFail. */
    void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout);

    /** Answers onRewardVideoAdLoad then both onRewardVideoCached, or onError. */
    void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener);

    /** Answers onFullScreenVideoAdLoad then both onFullScreenVideoCached, or onError. */
    void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener);

    /** Answers onFeedAdLoad with AdSlot.getAdCount() ads (at least one), or onError. */
    void loadFeedAd(AdSlot adSlot, FeedAdListener listener);

    /** Answers onNativeExpressAdLoad with AdSlot.getAdCount() ads (at least one), or onError. */
    void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    /** As {@link #loadNativeExpressAd}. */
    void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    /** As {@link #loadNativeExpressAd}. */
    @Deprecated
    void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener);
}
