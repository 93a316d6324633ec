// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: the dislike dialog, which reports shown then cancelled.
package com.bytedance.sdk.openadsdk;

final class StandInDislike implements TTAdDislike {
    private DislikeInteractionCallback callback;

    StandInDislike(DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showDislikeDialog() {
        final DislikeInteractionCallback cb = callback;
        if (cb == null) {
            return;
        }
        StandInAds.post(() -> {
            cb.onShow();
            StandInAds.post(cb::onCancel);
        });
    }

    @Override
    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
        this.callback = callback;
    }
}
