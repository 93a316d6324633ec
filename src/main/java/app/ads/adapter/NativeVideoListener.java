package app.ads.adapter;

import com.bytedance.JProtect;
import com.kwad.sdk.api.KsNativeAd;

/**
 * 广告的视频播放事件监听器
 */
class NativeVideoListener implements KsNativeAd.VideoPlayListener {

    /**
     * Every playback callback is empty, so no video event reaches the mediation layer.
     */
    private final KsNativeLoader.NativeAdHolder outer;

    /**
     * 视频监听器
     */
    NativeVideoListener(KsNativeLoader.NativeAdHolder outer) {
        this.outer = outer;
    }

    @Override
    @JProtect()
    public void onVideoPlayStart() {

    }

    @Override
    public void onVideoPlayResume() {
    }

    @Override
    @JProtect()
    public void onVideoPlayError(int errCode, int errStep) {
    }

    @Override
    public void onVideoPlayPause() {
    }

    @Override
    @JProtect()
    public void onVideoPlayComplete() {
    }

    @Override
    public void onVideoPlayReady() {
    }

}
