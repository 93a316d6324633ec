// Stand-in for the Pangle / CSJ ad SDK's GroMore mediation (com.bytedance.sdk.openadsdk.mediation), not served by Maven Central: the mediation part of an ad request.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot {
    private boolean bidNotify;
    private boolean muted;
    private float volume;
    private String scenarioId;
    private String rewardName = "";
    private int rewardAmount;
    private boolean splashPreLoad;
    private boolean splashShakeButton;
    private boolean useSurfaceView;
    private Map<String, Object> extraObject = new HashMap<>();

    private MediationAdSlot() {
    }

    public boolean isBidNotify() {
        return bidNotify;
    }

    public boolean isMuted() {
        return muted;
    }

    public float getVolume() {
        return volume;
    }

    public String getScenarioId() {
        return scenarioId;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public boolean isSplashPreLoad() {
        return splashPreLoad;
    }

    public boolean isSplashShakeButton() {
        return splashShakeButton;
    }

    public boolean isUseSurfaceView() {
        return useSurfaceView;
    }

    public Map<String, Object> getExtraObject() {
        return extraObject;
    }

    public static class Builder {
        private boolean bidNotify;
        private boolean muted;
        private float volume;
        private String scenarioId;
        private String rewardName = "";
        private int rewardAmount;
        private boolean splashPreLoad;
        private boolean splashShakeButton;
        private boolean useSurfaceView;
        private final Map<String, Object> extraObject = new HashMap<>();

        public Builder setBidNotify(boolean bidNotify) {
            this.bidNotify = bidNotify;
            return this;
        }

        public Builder setExtraObject(String key, Object value) {
            extraObject.put(key, value);
            return this;
        }

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            this.volume = volume;
            return this;
        }

        public Builder setScenarioId(String scenarioId) {
            this.scenarioId = scenarioId;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setSplashPreLoad(boolean splashPreLoad) {
            this.splashPreLoad = splashPreLoad;
            return this;
        }

        public Builder setSplashShakeButton(boolean splashShakeButton) {
            this.splashShakeButton = splashShakeButton;
            return this;
        }

        public Builder setUseSurfaceView(boolean useSurfaceView) {
            this.useSurfaceView = useSurfaceView;
            return this;
        }

        public MediationAdSlot build() {
            MediationAdSlot slot = new MediationAdSlot();
            slot.bidNotify = bidNotify;
            slot.muted = muted;
            slot.volume = volume;
            slot.scenarioId = scenarioId;
            slot.rewardName = rewardName;
            slot.rewardAmount = rewardAmount;
            slot.splashPreLoad = splashPreLoad;
            slot.splashShakeButton = splashShakeButton;
            slot.useSurfaceView = useSurfaceView;
            slot.extraObject = new HashMap<>(extraObject);
            return slot;
        }
    }
}
