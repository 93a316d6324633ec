/*
 * Implements the mediation video report interface for an AdInfo, passing only start and finish on
 * to its native ad; other events are ignored and no video URL is supplied.
 */
package app.ads.adapter;

import com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo;

class VideoReportListener implements IMediationCustomizeVideo {
    final AdInfo owner;

    VideoReportListener(AdInfo owner) {
        this.owner = owner;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public void reportVideoStart() {
        // The native ad may not be set yet, so a start event before it exists is dropped rather
        // than throwing.
        if (owner.nativeAd != null) {
            owner.nativeAd.reportAdVideoPlayStart();
        }
    }

    @Override
    public void reportVideoContinue(long currentPosition) {

    }

    @Override
    public void reportVideoPause(long currentPosition) {

    }

    @Override
    public void reportVideoError(long currentPosition, int errorCode, int extra) {

    }

    @Override
    public void reportVideoStartError(int errorCode, int extra) {

    }

    @Override
    public void reportVideoBreak(long currentPosition) {

    }

    @Override
    public void reportVideoAutoStart() {

    }

    @Override
    public void reportVideoFinish() {
        // Same guard as at start: finish is reported only when the owner holds a native ad.
        if (owner.nativeAd != null) {
            owner.nativeAd.reportAdVideoPlayEnd();
        }
    }
}
