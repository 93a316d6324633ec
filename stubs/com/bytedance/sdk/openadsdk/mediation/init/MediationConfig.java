// Stand-in for the Pangle / CSJ ad SDK's GroMore mediation (com.bytedance.sdk.openadsdk.mediation), not served by Maven Central: mediation init settings (kept, not acted on).
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

public class MediationConfig {
    private JSONObject customLocalConfig;
    private String publisherDid;
    private String opensdkVer;
    private String wxAppId;
    private boolean wxInstalled;
    private boolean openAdnTest;
    private boolean https;
    private boolean supportH265;
    private boolean supportSplashZoomout;

    private MediationConfig() {
    }

    public JSONObject getCustomLocalConfig() {
        return customLocalConfig;
    }

    public String getPublisherDid() {
        return publisherDid;
    }

    public static class Builder {
        private final MediationConfig config = new MediationConfig();

        public Builder setCustomLocalConfig(JSONObject customLocalConfig) {
            config.customLocalConfig = customLocalConfig;
            return this;
        }

        public Builder setPublisherDid(String publisherDid) {
            config.publisherDid = publisherDid;
            return this;
        }

        public Builder setOpensdkVer(String opensdkVer) {
            config.opensdkVer = opensdkVer;
            return this;
        }

        public Builder setWxAppId(String wxAppId) {
            config.wxAppId = wxAppId;
            return this;
        }

        public Builder setWxInstalled(boolean wxInstalled) {
            config.wxInstalled = wxInstalled;
            return this;
        }

        public Builder setOpenAdnTest(boolean openAdnTest) {
            config.openAdnTest = openAdnTest;
            return this;
        }

        public Builder setHttps(boolean https) {
            config.https = https;
            return this;
        }

        public Builder setSupportH265(boolean supportH265) {
            config.supportH265 = supportH265;
            return this;
        }

        public Builder setSupportSplashZoomout(boolean supportSplashZoomout) {
            config.supportSplashZoomout = supportSplashZoomout;
            return this;
        }

        public MediationConfig build() {
            return config;
        }
    }
}
