// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: a blank reward video that is watched to the end, verifies its reward and closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import java.util.Collections;
import java.util.Map;

final class StandInRewardVideoAd implements TTRewardVideoAd {
    private final StandInMediationManager manager;
    private final String rewardName;
    private final int rewardAmount;
    private final long expiration = System.currentTimeMillis() + 60L * 60L * 1000L;
    private volatile RewardAdInteractionListener listener;
    private boolean shown;

    StandInRewardVideoAd(AdSlot adSlot) {
        this.manager = new StandInMediationManager(adSlot);
        String name = adSlot == null ? "" : adSlot.getRewardName();
        int amount = adSlot == null ? 0 : adSlot.getRewardAmount();
        MediationAdSlot mediation = adSlot == null ? null : adSlot.getMediationAdSlot();
        if (mediation != null) {
            if (name == null || name.isEmpty()) {
                name = mediation.getRewardName();
            }
            if (amount == 0) {
                amount = mediation.getRewardAmount();
            }
        }
        this.rewardName = name == null ? "" : name;
        this.rewardAmount = amount;
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
        // no "watch again" offer in the stand-in
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        if (shown || manager.isDestroyed()) {
            return;
        }
        shown = true;
        manager.markShown();
        StandInAds.countShow();
        // No video plays here. Show, complete, reward and close come one after another in separate
        // posts, where a real reward video lasts as long as its video.
        StandInAds.post(() -> {
            RewardAdInteractionListener l = listener;
            if (l == null || manager.isDestroyed()) {
                return;
            }
            l.onAdShow();
            StandInAds.post(() -> {
                RewardAdInteractionListener l2 = listener;
                if (l2 == null || manager.isDestroyed()) {
                    return;
                }
                l2.onVideoComplete();
                StandInAds.post(() -> {
                    RewardAdInteractionListener l3 = listener;
                    if (l3 == null || manager.isDestroyed()) {
                        return;
                    }
                    // The reward is always reported valid and never verified by a server, where
                    // the real SDK can report a failed verification.
                    l3.onRewardVerify(true, rewardAmount, rewardName, 0, "");
                    l3.onRewardArrived(true, REWARD_TYPE_DEFAULT, rewardExtra());
                    StandInAds.post(() -> {
                        RewardAdInteractionListener l4 = listener;
                        if (l4 != null && !manager.isDestroyed()) {
                            l4.onAdClose();
                        }
                    });
                });
            });
        });
    }

    private Bundle rewardExtra() {
        Bundle extra = new Bundle();
        extra.putString(REWARD_EXTRA_KEY_REWARD_NAME, rewardName);
        extra.putInt(REWARD_EXTRA_KEY_REWARD_AMOUNT, rewardAmount);
        extra.putInt(REWARD_EXTRA_KEY_ERROR_CODE, 0);
        extra.putString(REWARD_EXTRA_KEY_ERROR_MSG, "");
        extra.putBoolean(REWARD_EXTRA_KEY_IS_SERVER_VERIFY, false);
        extra.putBoolean(REWARD_EXTRA_KEY_HAS_VIDEO_COMPLETE_REWARD, true);
        return extra;
    }

    @Override
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes ritScenes, String scenes) {
        showRewardVideoAd(activity);
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    @Override
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    @Override
    public int getRewardVideoAdType() {
        return 0;
    }

    @Override
    public long getExpirationTimestamp() {
        return expiration;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return Collections.emptyMap();
    }

    @Override
    public MediationRewardManager getMediationManager() {
        return manager;
    }
}
