// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: a blank splash ad that shows and counts down at once.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import java.util.Collections;
import java.util.Map;

final class StandInSplashAd implements CSJSplashAd {
    private final StandInMediationManager manager;
    private volatile SplashAdListener listener;
    private View splashView;
    private boolean shown;

    StandInSplashAd(AdSlot adSlot) {
        this.manager = new StandInMediationManager(adSlot);
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void showSplashView(ViewGroup container) {
        if (container == null || shown || manager.isDestroyed()) {
            return;
        }
        shown = true;
        manager.markShown();
        StandInAds.countShow();
        splashView = new FrameLayout(container.getContext());
        splashView.setContentDescription("stand-in splash ad");
        container.addView(splashView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StandInAds.post(() -> {
            SplashAdListener l = listener;
            if (l == null || manager.isDestroyed()) {
                return;
            }
            l.onSplashAdShow(this);
            // Closes as COUNT_DOWN_OVER right after showing, where the real splash counts down
            // first or is skipped by the user.
            StandInAds.post(() -> {
                SplashAdListener l2 = listener;
                if (l2 != null && !manager.isDestroyed()) {
                    l2.onSplashAdClose(this, CSJSplashCloseType.COUNT_DOWN_OVER);
                }
            });
        });
    }

    @Override
    public View getSplashView() {
        return splashView;
    }

    @Override
    public void hideSkipButton() {
    }

    @Override
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return Collections.emptyMap();
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    @Override
    public MediationSplashManager getMediationManager() {
        return manager;
    }
}
