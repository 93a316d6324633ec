// Stand-in for the Pangle / CSJ ad SDK's GroMore mediation (com.bytedance.sdk.openadsdk.mediation), not served by Maven Central: the mediation side of a stand-in ad: network "pangle", price "0".
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import java.util.Collections;
import java.util.List;

final class StandInMediationManager implements MediationSplashManager, MediationFullScreenManager,
        MediationRewardManager, MediationNativeManager {

    /** The mediated network the stand-in names (GroMore's name for Pangle / CSJ itself). */
    static final String SDK_NAME = "pangle";
    /** Client bidding, as GroMore reports a bidding ad. */
    static final int REQ_BIDDING_TYPE = 1;

    private final MediationAdEcpmInfo ecpmInfo;
    private volatile boolean shown;
    private volatile boolean destroyed;

    StandInMediationManager(AdSlot adSlot) {
        String slotId = adSlot == null || adSlot.getCodeId() == null ? "" : adSlot.getCodeId();
        this.ecpmInfo = new MediationAdEcpmInfo(SDK_NAME, "", slotId, "0",
                StandInAds.nextRequestId(), REQ_BIDDING_TYPE);
    }

    void markShown() {
        shown = true;
    }

    boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public MediationAdEcpmInfo getShowEcpm() {
        return ecpmInfo;
    }

    @Override
    public MediationAdEcpmInfo getBestEcpm() {
        return ecpmInfo;
    }

    @Override
    public List<MediationAdEcpmInfo> getCacheList() {
        return Collections.singletonList(ecpmInfo);
    }

    @Override
    public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
        return Collections.emptyList();
    }

    @Override
    public boolean isReady() {
        return !shown && !destroyed;
    }

    @Override
    public boolean isExpress() {
        return true;
    }

    @Override
    public boolean hasDislike() {
        return true;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    /**
     * Only marks the ad as destroyed, so pending callbacks stop and isReady turns false; unlike
     * the real SDK, nothing is released.
     */
    @Override
    public void destroy() {
        destroyed = true;
    }
}
